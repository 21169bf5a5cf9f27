/*
 * Exposes a CurveSegment as a function on doubles, and $transform must be set before apply. Kind 0
 * applies the forward transform and then clamps the result into [lower, upper]. Any other kind
 * clamps the input first and then applies the inverse.
 */
package unnamed;

public final class CurveAdapter implements DoubleUnaryFunction {
    public CurveSegment $transform;
    public final int kind;

    public CurveAdapter(int i) {
        this.kind = i;
    }

    @Override // unnamed.DoubleUnaryFunction
    public final double apply(double d) {
        switch (this.kind) {
            case 0:
                CurveSegment curveSegment = this.$transform;
                // With bounds 0 to 1, a forward result of 1.2 is returned as 1.
                return MathUtils.clamp(curveSegment.forward.apply(d), curveSegment.lower, curveSegment.upper);
            default:
                CurveSegment curveSegment2 = this.$transform;
                return curveSegment2.inverse.apply(MathUtils.clamp(d, curveSegment2.lower, curveSegment2.upper));
        }
    }
}
