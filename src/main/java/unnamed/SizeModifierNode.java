/*
 * Layout node applying optional minimum and maximum width and height, with NaN meaning unset and
 * set values rounded to pixels by the receiver. constraintsFor turns these bounds into packed
 * constraints; measure merges them with the incoming constraints and measures the child, and the
 * four intrinsic queries also start from them. isReversed switches measure to a single
 * ConstraintPacker.constrain of incoming against the node's own constraints, and passes the
 * intrinsic extent to the child unclamped.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SizeModifierNode extends UiNode implements IntrinsicMeasurable2 {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean isReversed;

    @Override
    public final LayoutResult measure(ConstraintsReceiver constraintsReceiver, MeasureScope2 measureScope, long incoming) {
        int minW;
        int maxW;
        int minH;
        int maxH;
        long constraints = constraintsFor(constraintsReceiver);
        if (this.isReversed) {
            constraints = ConstraintPacker.constrain(incoming, constraints);
        } else {
            // A set minimum uses the node's own minimum; an unset one keeps the incoming minimum
            // capped at the node's maximum, e.g. incoming min 300 with own max 200 gives 200.
            if (!Float.isNaN(this.minWidth)) {
                minW = ConstraintUtils.minWidth(constraints);
            } else {
                minW = ConstraintUtils.minWidth(incoming);
                int limit = ConstraintUtils.maxWidth(constraints);
                if (minW > limit) {
                    minW = limit;
                }
            }
            // An unset maximum keeps the incoming maximum raised to the node's minimum, e.g.
            // incoming max 80 with own min 100 gives 100.
            if (!Float.isNaN(this.maxWidth)) {
                maxW = ConstraintUtils.maxWidth(constraints);
            } else {
                maxW = ConstraintUtils.maxWidth(incoming);
                int limit = ConstraintUtils.minWidth(constraints);
                if (maxW < limit) {
                    maxW = limit;
                }
            }
            // Height follows the same rules as width.
            if (!Float.isNaN(this.minHeight)) {
                minH = ConstraintUtils.minHeight(constraints);
            } else {
                minH = ConstraintUtils.minHeight(incoming);
                int limit = ConstraintUtils.maxHeight(constraints);
                if (minH > limit) {
                    minH = limit;
                }
            }
            if (!Float.isNaN(this.maxHeight)) {
                maxH = ConstraintUtils.maxHeight(constraints);
            } else {
                maxH = ConstraintUtils.maxHeight(incoming);
                int limit = ConstraintUtils.minHeight(constraints);
                if (maxH < limit) {
                    maxH = limit;
                }
            }
            constraints = ConstraintPacker.create(minW, maxW, minH, maxH);
        }
        LayoutPlaceable placeable = measureScope.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        // PlaceableAction variant 9 is given the measured child, and the layout reports the
        // child's width and height unchanged.
        PlaceableAction placeableAction = new PlaceableAction(9);
        placeableAction.placeable = placeable;
        VarHandle.storeStoreFence();
        return constraintsReceiver.layout(width, height, LayoutDirectionDefault.NONE, placeableAction);
    }

    // Unset (NaN) bounds become 0 for minimums and Integer.MAX_VALUE for maximums; minimums never exceed maximums.
    public final long constraintsFor(ConstraintsReceiver constraintsReceiver) {
        // A negative rounded maximum clamps to 0, e.g. a maxWidth rounding to -3 gives 0.
        int roundedMaxWidth = Float.isNaN(this.maxWidth) ? Integer.MAX_VALUE : constraintsReceiver.roundToPx(this.maxWidth);
        int maxW = roundedMaxWidth < 0 ? 0 : roundedMaxWidth;
        int roundedMaxHeight = Float.isNaN(this.maxHeight) ? Integer.MAX_VALUE : constraintsReceiver.roundToPx(this.maxHeight);
        int maxH = roundedMaxHeight < 0 ? 0 : roundedMaxHeight;
        int minW = 0;
        if (!Float.isNaN(this.minWidth)) {
            int roundedMinWidth = constraintsReceiver.roundToPx(this.minWidth);
            if (roundedMinWidth < 0) {
                roundedMinWidth = 0;
            }
            // A minimum above the maximum is lowered to it, e.g. min 250 with max 200 gives 200; a
            // result equal to Integer.MAX_VALUE becomes 0.
            minW = roundedMinWidth <= maxW ? roundedMinWidth : maxW;
            if (minW == Integer.MAX_VALUE) {
                minW = 0;
            }
        }
        int minH = 0;
        if (!Float.isNaN(this.minHeight)) {
            int roundedMinHeight = constraintsReceiver.roundToPx(this.minHeight);
            if (roundedMinHeight < 0) {
                roundedMinHeight = 0;
            }
            // Same clamp as width, arranged so a clamped value of Integer.MAX_VALUE leaves minH at
            // 0.
            int clamped = roundedMinHeight <= maxH ? roundedMinHeight : maxH;
            if (clamped != Integer.MAX_VALUE) {
                minH = clamped;
            }
        }
        return ConstraintPacker.create(minW, maxW, minH, maxH);
    }

    /**
     * If the constraints report a fixed height, their max height is returned without asking the
     * child; otherwise the child's minIntrinsicWidth is asked with extent, clamped by
     * constrainWidth unless isReversed, and its answer is clamped by constrainHeight.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope, int extent) {
        long constraints = constraintsFor(intrinsicRequest);
        return ConstraintUtils.hasFixedHeight(constraints) ? ConstraintUtils.maxHeight(constraints) : ConstraintPacker.constrainHeight(constraints, measureScope.minIntrinsicWidth(!this.isReversed ? ConstraintPacker.constrainWidth(constraints, extent) : extent));
    }

    /**
     * Same flow as minIntrinsicWidth, asking the child's maxIntrinsicWidth.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope, int extent) {
        long constraints = constraintsFor(intrinsicRequest);
        return ConstraintUtils.hasFixedHeight(constraints) ? ConstraintUtils.maxHeight(constraints) : ConstraintPacker.constrainHeight(constraints, measureScope.maxIntrinsicWidth(!this.isReversed ? ConstraintPacker.constrainWidth(constraints, extent) : extent));
    }

    /**
     * A fixed width returns the max width; otherwise extent is clamped by constrainHeight unless
     * isReversed, and the child's minIntrinsicHeight is clamped by constrainWidth.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope, int extent) {
        long constraints = constraintsFor(intrinsicRequest);
        return ConstraintUtils.hasFixedWidth(constraints) ? ConstraintUtils.maxWidth(constraints) : ConstraintPacker.constrainWidth(constraints, measureScope.minIntrinsicHeight(!this.isReversed ? ConstraintPacker.constrainHeight(constraints, extent) : extent));
    }

    /**
     * Same flow as minIntrinsicHeight, asking the child's maxIntrinsicHeight.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope, int extent) {
        long constraints = constraintsFor(intrinsicRequest);
        return ConstraintUtils.hasFixedWidth(constraints) ? ConstraintUtils.maxWidth(constraints) : ConstraintPacker.constrainWidth(constraints, measureScope.maxIntrinsicHeight(!this.isReversed ? ConstraintPacker.constrainHeight(constraints, extent) : extent));
    }
}
