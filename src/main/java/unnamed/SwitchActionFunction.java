package unnamed;

/**
 * Dispatches on `kind` to one of several callbacks driven by the value of `provider`. Some
 * branches only invoke the provider, some scale a layer or blur an effect by the provider's float,
 * and some return a packed offset or an ElapsedTime. Kinds 0, 5 and 6 ignore the argument apart
 * from a cast. Kind 7, like any other unlisted kind, falls to the default branch.
 */
public final class SwitchActionFunction implements ContinuationCallback {
    public ActionFunction provider;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            case 6:
                ((Boolean) obj).booleanValue();
                this.provider.invoke();
                break;
            case 1:
                LayerScope layerScope = (LayerScope) obj;
                layerScope.getClass();
                float floatValue = ((Number) this.provider.invoke()).floatValue();
                // The upper scale is density * 14.4 / width + 1. With density 2 and a width of 288
                // px this gives 28.8 / 288 + 1 = 1.1, so the provider's fraction blends the scale
                // between 1 and 1.1.
                float scale = AnimateKt.lerp(1.0f, layerScope.getDensity() * 14.4f / Float.intBitsToFloat((int) (layerScope.getSize() >> 32)) + 1.0f, floatValue);
                layerScope.setScaleX(scale);
                layerScope.setScaleY(scale);
                break;
            case 2:
                EffectScope effectScope = (EffectScope) obj;
                effectScope.getClass();
                float floatValue2 = ((Number) this.provider.invoke()).floatValue();
                float density = effectScope.density;
                // Both blur radii grow linearly with the provider's float and with density. At
                // density 2 and a float of 1 they are 20 and 28.
                Objects2.applyBlur(effectScope, 10.0f * density * floatValue2, density * 14.0f * floatValue2, 4);
                break;
            case 3:
                LayerScope layerScope2 = (LayerScope) obj;
                layerScope2.getClass();
                float floatValue3 = ((Number) this.provider.invoke()).floatValue();
                layerScope2.setScaleX(floatValue3);
                layerScope2.setScaleY(floatValue3);
                break;
            case 4:
                EffectScope effectScope2 = (EffectScope) obj;
                effectScope2.getClass();
                float floatValue4 = ((Number) this.provider.invoke()).floatValue();
                // Grayscale is applied before the blur. Both radii are 24 * density * float, so
                // density 3 and a float of 0.5 give 36.
                GrayscaleFilters.applyGrayscale(effectScope2);
                float density2 = effectScope2.density;
                Objects2.applyBlur(effectScope2, density2 * 24.0f * floatValue4, density2 * 24.0f * floatValue4, 12);
                break;
            case 5:
                this.provider.invoke();
                break;
            case 8:
                CanvasContext canvasContext = (CanvasContext) obj;
                canvasContext.getClass();
                // Masking to the low 32 bits puts the rounded pixel value in y and leaves x at 0.
                return IntOffsetKt.a(canvasContext.roundToPx(((FloatUtils) this.provider.invoke()).value) & 4294967295L);
            case 9:
                CanvasContext canvasContext2 = (CanvasContext) obj;
                canvasContext2.getClass();
                float floatValue5 = ((Number) this.provider.invoke()).floatValue();
                // Shifting left by 32 puts the value in x with y at 0. A spacing of 16 px and a
                // float of 0.5 give x = 8.
                return IntOffsetKt.a(((long) WallpaperUi.roundToIntSafe(canvasContext2.toPx(Dimensions.spacing) * floatValue5)) << 32);
            default:
                // Returns the provider's result cast to ElapsedTime instead of Unit. The cast
                // throws if the provider returns another type.
                return (ElapsedTime) this.provider.invoke();
        }
        return Unit.a;
    }

    public SwitchActionFunction(int i) {
        this.kind = i;
    }
}
