/*
 * Captures every argument of a listItem call and replays the call with the composition context it
 * is given, so the same item can be drawn again with the same inputs.
 */
package unnamed;

public final class ReplayEffectLambda implements SuspendFunction2 {
    public int $$changed;
    public ComposeModifierChain $modifier;
    public SuspendFunction2 $onClick;
    public int $content;
    public NodeKey $footer;
    public SuspendFunction2 $headline;
    public SuspendFunction2 $icon;
    public ComposableLambda2 $shape;
    public long $trailingIconColor;
    public SuspendFunction2 $trailingIconContent;
    public ComposableLambda2 $colors;
    public int $tonalElevation;
    public SuspendFunction2 $onLongClick;

    @Override // unnamed.SuspendFunction2
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // obj is the composition context and obj2 is unused. The value from
        // AppUtils.interleaveBits(49) is recomputed on each call, while the captured $$changed
        // goes in a different argument position.
        MathUtils.listItem(this.$modifier, this.$colors, this.$onClick, this.$onLongClick, this.$tonalElevation, this.$headline, this.$$changed, this.$icon, this.$trailingIconContent, this.$trailingIconColor, this.$footer, this.$shape, (ComposeContext) obj, AppUtils.interleaveBits(49), this.$content);
        return w93.a;
    }
}
