/*
 * Bundles the six arguments of one ComposeKt.Surface call so the call can be replayed. invoke
 * casts its first argument to the composer and requires the second to be an Integer, whose value
 * it ignores. It then forwards the stored fields, with changedFlags given bit 0 and passed through
 * StateFlags.interleaveBits.
 */
package unnamed;

public final class BorderDrawLambda implements Lambda2 {
    public long brushColor;
    public long borderColor;
    public Modifier3 modifier;
    public float borderWidth;
    public ContentConfig shape;
    public int changedFlags;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        long brushColor = this.brushColor;
        long borderColor = this.borderColor;
        Modifier3 modifier3 = this.modifier;
        float borderWidth = this.borderWidth;
        ContentConfig shape = this.shape;
        int changedFlags = this.changedFlags;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        ComposeKt.Surface(brushColor, borderColor, modifier3, borderWidth, shape, composer, StateFlags.interleaveBits(changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
