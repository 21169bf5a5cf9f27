/*
 * Forwards the nine fields, which must be set before invoke, to FloatMath.draw along with the
 * composition context from p1. p2 is only cast and null-checked and is never read as flags.
 */
package unnamed;

public final class ComposableContent implements SuspendFunction2 {

    public ImageSource sheetState;
    public String sheetTitle;
    public ComposeModifierChain iconColor;
    public Combiner accentColor;
    public ComposeEmpty callback;
    public float shadowElevation;
    public ColorFilterSpec content;
    public int versionCode;
    public int versionName;

    @Override
    public Object invoke(Object p1, Object p2) {
        ImageSource sheetState = this.sheetState;
        String sheetTitle = this.sheetTitle;
        ComposeModifierChain iconColor = this.iconColor;
        Combiner accentColor = this.accentColor;
        ComposeEmpty callback = this.callback;
        float shadowElevation = this.shadowElevation;
        ColorFilterSpec content = this.content;
        int versionCode = this.versionCode;
        int versionName = this.versionName;
        ComposeContext ctx = (ComposeContext) p1;

        ((Integer) p2).getClass();
        // versionCode is ORed with 1 before AppUtils.interleaveBits, so bit 0 is always set in the
        // value draw receives. For example, 4 becomes 5 and 5 stays 5.
        FloatMath.draw(sheetState, sheetTitle, iconColor, accentColor, callback, shadowElevation,
                content, ctx, AppUtils.interleaveBits(versionCode | 1), versionName);
        return Unit.INSTANCE;
    }
}
