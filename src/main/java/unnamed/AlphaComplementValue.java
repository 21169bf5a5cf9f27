/*
 * Computes a float from two animatables on each invoke: the start value's current value times one
 * minus the end value's current value, boxed as a Float.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

public final class AlphaComplementValue implements kotlin.jvm.functions.Function0 {
    public Animatable startValue;
    public Animatable endValue;
    public final int tag;

    public AlphaComplementValue(int i) {
        this.tag = i;
    }

    @Override
    public final Object invoke() {
        // Both tags use the same formula; for example, start 0.8 and end 0.25 give 0.8 × 0.75 =
        // 0.6. Both fields must be set before invoke, and each current value must be a Number or
        // the cast fails.
        switch (this.tag) {
            case 0:
                Animatable animatedValue = this.startValue;
                Animatable animatedValue2 = this.endValue;
                return Float.valueOf(((Number) animatedValue.getValue()).floatValue() * (1.0f - ((Number) animatedValue2.getValue()).floatValue()));
            default:
                Animatable animatedValue3 = this.startValue;
                Animatable animatedValue4 = this.endValue;
                return Float.valueOf(((Number) animatedValue3.getValue()).floatValue() * (1.0f - ((Number) animatedValue4.getValue()).floatValue()));
        }
    }
}
