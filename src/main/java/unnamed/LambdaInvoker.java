/*
 * Two-argument lambda that replays a stored composable call with captured fields, using the
 * composer passed as the first argument. Kind 0 calls ContentConfig.render, and any other kind
 * calls IntentLauncher.compose. The second argument is only cast and unboxed, and the changed
 * flags come from the captured flags field.
 */
package unnamed;

public final class LambdaInvoker implements Lambda2 {
    public final int kind;
    public Object receiver;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public int flags;

    public LambdaInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ContentConfig contentConfig = (ContentConfig) this.receiver;
                Integer num = (Integer) this.arg1;
                Boolean bool = (Boolean) this.arg2;
                Object obj3 = this.arg3;
                Object obj4 = this.arg4;
                int i = this.flags;
                // The composer is the only invoke argument that is used.
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed in after interleaveBits here, while the other branch ORs it into
                // flags before interleaving, so the two kinds pass different flag words for the
                // same flags.
                contentConfig.render(num, bool, obj3, obj4, composer, ChangedFlags.interleaveBits(i) | 1);
                return VoidResult.INSTANCE;
            default:
                LayoutSpec spec = (LayoutSpec) this.receiver;
                LayoutState layoutState = (LayoutState) this.arg1;
                Float f = (Float) this.arg2;
                Float f2 = (Float) this.arg3;
                CompositeMarker compositeMarker = (CompositeMarker) this.arg4;
                int i2 = this.flags;
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // Every captured field must be set and hold the cast type before invoke runs.
                IntentLauncher.compose(spec, layoutState, f, f2, compositeMarker, composer2, ChangedFlags.interleaveBits(i2 | 1));
                return VoidResult.INSTANCE;
        }
    }
}
