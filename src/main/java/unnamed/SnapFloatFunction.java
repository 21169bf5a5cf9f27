/*
 * One-argument function with two variants that share threshold, range, steps and a generic anchors
 * slot. Variant 0 maps a fraction into the range, snapping to step positions when steps is
 * positive, or else to the nearest anchor within the threshold. Any other variant writes a slider
 * configuration and a range/state event into a pointer event.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SnapFloatFunction implements ContinuationCallback {
    public float threshold;
    public FloatRange range;
    public int steps;
    /**
     * Holds a float array for variant 0 and a MutableState for every other variant.
     */
    public Object anchors;
    public final int variant;

    public SnapFloatFunction(int i) {
        this.variant = i;
    }

    @Override // unnamed.ContinuationCallback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                FloatRange range = this.range;
                int i2 = this.steps;
                float[] fArr = (float[]) this.anchors;
                float threshold = this.threshold;
                // The input is clamped to [0, 1] first, so an input of 1.4 behaves like 1.0.
                float fClamp = MathUtils.clamp((Float) obj, 0.0f, 1.0f);
                float f = range.start;
                float f2 = range.end;
                float fLerp = AnimateKt.lerp(f, f2, fClamp);
                // With steps of 0 or less and an empty anchor array, the plain interpolated value
                // is returned.
                if (i2 > 0) {
                    // snap to one of (steps + 1) evenly spaced positions
                    int i = i2 + 1;
                    // The scaled fraction is turned into an int by roundToIntSafe, clamped to [0,
                    // i] and divided by i, all in double. With range 0..10, steps 4 (i = 5) and a
                    // step count of 2, the result is 0 + 10*2/5 = 4.
                    double d = f;
                    fLerp = (float) ((f2 - d) * MathUtils.clamp(WallpaperUi.roundToIntSafe(fClamp * i), 0, i) / i + d);
                } else if (fArr.length != 0) {
                    // snap to the nearest anchor when it is close enough
                    float f3 = fArr[0];
                    // Anchors are compared with the clamped fraction, not with the mapped value.
                    // Because the comparison is strict, a tie keeps the earlier anchor.
                    float fAbs = Math.abs(f3 - fClamp);
                    int length = fArr.length;
                    for (int i5 = 1; i5 < length; i5++) {
                        float f5 = fArr[i5];
                        float fAbs2 = Math.abs(f5 - fClamp);
                        if (fAbs2 < fAbs) {
                            f3 = f5;
                            fAbs = fAbs2;
                        }
                    }
                    // With anchors {0.25, 0.5}, a fraction of 0.45 and a threshold of 0.1, the
                    // nearest anchor is 0.5 at distance 0.05, so the value becomes the range point
                    // at 0.5. A distance equal to the threshold does not snap.
                    if (fAbs < threshold) {
                        fLerp = AnimateKt.lerp(f, f2, f3);
                    }
                }
                return fLerp;
            }
            default: {
                float threshold = this.threshold;
                FloatRange floatRange = this.range;
                int steps = this.steps;
                MutableState state = (MutableState) this.anchors;
                PointerEvent pointerEvent = (PointerEvent) obj;
                // A negative steps value is passed on as 0, and the range ends are packed into one
                // value by packFloatPair.
                SliderConfig sliderConfig = new SliderConfig(threshold, MathUtils.packFloatPair(floatRange.start, floatRange.end), steps > 0 ? steps : 0);
                pointerEvent.put(Keys.sliderConfig, sliderConfig);
                RangeHolder rangeHolder = new RangeHolder(20);
                rangeHolder.range = floatRange;
                rangeHolder.state = state;
                // The fence publishes the range and state on the holder before it is wrapped in
                // the keyed event.
                VarHandle.storeStoreFence();
                pointerEvent.put(ValueKeys.eventKey, new KeyedEvent(null, rangeHolder));
                return Unit.INSTANCE;
            }
        }
    }
}
