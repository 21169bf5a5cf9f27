/*
 * Two-argument function that re-runs one of three composables with captured arguments, chosen by
 * variant: 0 calls ContentBlock, 1 calls LiveTextSection, and any other value calls SwitchItem.
 * The first argument is the composition context; the second is an Integer that is unboxed but not
 * otherwise used. first and second are cast to the types the chosen composable takes, so what is
 * stored in them must match the variant.
 */
package unnamed;

public final class ComposeLambda4 implements SuspendFunction2 {
    public final int variant;
    public int changedFlags;
    public int defaultFlags;
    public Object first;
    public FunctionBase second;
    public boolean flag;

    public ComposeLambda4(int i) {
        this.variant = i;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.flag;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // changedFlags gets its lowest bit set before interleaveBits transforms it.
                // Variant 1 instead passes changedFlags and defaultFlags as ordinary arguments and
                // a fixed value to interleaveBits.
                ContentComposables.ContentBlock(z, (ActionFunction) this.first, (ContentConfig) this.second, (ComposeContext) obj, AppUtils.interleaveBits(this.changedFlags | 1), this.defaultFlags);
                return unit;
            case 1:
                ((Integer) obj2).intValue();
                CommonUtils.LiveTextSection(z, this.changedFlags, this.defaultFlags, (ActionFunction) this.first, (SuspendFunction2) this.second, (ComposeContext) obj, AppUtils.interleaveBits(224257));
                return unit;
            default:
                ((Integer) obj2).intValue();
                BooleanState.SwitchItem((String) this.first, (ContinuationCallback) this.second, z, (ComposeContext) obj, AppUtils.interleaveBits(this.changedFlags | 1), this.defaultFlags);
                return unit;
        }
    }
}
