/*
 * Sizes content to its child's intrinsic width. The intrinsicSize field selects whether the
 * child's minimum or maximum intrinsic width is used, both for intrinsic queries and for the
 * constraints produced in measure.
 */
package unnamed;

public final class IntrinsicSizeModifier2 extends IntrinsicModifierBase {
    public IntrinsicSize intrinsicSize;
    public boolean enforceIncoming;

    @Override
    public final int minIntrinsicWidth(IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope2, int i) {
        return this.intrinsicSize == IntrinsicSize.Min ? measureScope2.minIntrinsicWidth(i) : measureScope2.maxIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope2, int i) {
        return this.intrinsicSize == IntrinsicSize.Min ? measureScope2.minIntrinsicWidth(i) : measureScope2.maxIntrinsicWidth(i);
    }

    @Override
    public final long measure(MeasureScope2 measureScope2, long j) {
        // The width comes from the child's intrinsic width at the incoming height, and a negative
        // result is clamped to zero.
        int maxIntrinsicWidth = this.intrinsicSize == IntrinsicSize.Min ? measureScope2.minIntrinsicWidth(ConstraintUtils.heightOf(j)) : measureScope2.maxIntrinsicWidth(ConstraintUtils.heightOf(j));
        if (maxIntrinsicWidth < 0) {
            maxIntrinsicWidth = 0;
        }
        if (maxIntrinsicWidth < 0) {
            ArgumentChecks.fail("width must be >= 0");
        }
        // Both width bounds are the same value, so the width is fixed. For example, an intrinsic
        // width of 48 gives width 48..48 and height 0..Integer.MAX_VALUE.
        return ConstraintPacker.fromBounds(maxIntrinsicWidth, maxIntrinsicWidth, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean isEnforceIncoming() {
        return this.enforceIncoming;
    }

    public IntrinsicSizeModifier2(int i) {
        super(i);
    }
}
