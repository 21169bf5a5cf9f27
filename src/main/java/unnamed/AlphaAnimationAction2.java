/*
 * Applies an animated alpha to a layer's graphics properties. In portrait it fades the layer and,
 * while closing, also scales it. Otherwise it slides the layer horizontally at full opacity. All
 * captured fields must be set before invoke.
 */
package unnamed;

public final class AlphaAnimationAction2 implements Function1 {
    public AnimatedValue $alpha;
    public boolean $closing;
    public ParcelableMutableIntState $closingContentSize;
    public float $density;
    public boolean $isPortrait;
    public SizeSource $shape;

    @Override
    public final Object invoke(Object obj) {
        AnimatedValue animatedValue = this.$alpha;
        boolean z = this.$isPortrait;
        boolean z2 = this.$closing;
        ParcelableMutableIntState parcelableMutableIntState = this.$closingContentSize;
        float f = this.$density;
        SizeSource sizeSource = this.$shape;
        MeasureBox fillMaxSize = (MeasureBox) obj;
        float floatValue = ((Number) animatedValue.getValue()).floatValue();
        if (z) {
            float f2 = 1.0f;
            if (z2) {
                // Maps alpha linearly onto a scale from 0.8 to 1: alpha 0.5 gives 0.9 and alpha 0
                // gives 0.8. When not closing, the scale stays 1.
                f2 = (floatValue * 0.2f) + 0.8f;
            }
            fillMaxSize.setScaleX(f2);
            fillMaxSize.setScaleY(f2);
            fillMaxSize.setAlpha(floatValue);
        } else {
            int intValue = parcelableMutableIntState.getIntValue();
            float f3 = intValue;
            // With no recorded closing size, or when not closing, the slide distance is the
            // shape's packed width in dp times the layer density.
            if (!z2 || intValue <= 0) {
                f3 = PackedDp.packedWidth(((PackedSizeSource) sizeSource).getPackedSize()) * fillMaxSize.getDensity();
            } else {
                // Otherwise the recorded size is widened by $density dp converted to pixels. For
                // example, size 300, layer density 2 and $density 8 give 316.
                f3 += fillMaxSize.getDensity() * f;
            }
            // The offset shrinks to 0 as alpha reaches 1: an offset of 316 at alpha 0.25 gives
            // translationX 237.
            fillMaxSize.setTranslationX(f3 * (1.0f - floatValue));
            fillMaxSize.setAlpha(1.0f);
        }
        return Unit.INSTANCE;
    }
}
