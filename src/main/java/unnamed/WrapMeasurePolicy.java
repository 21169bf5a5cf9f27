/*
 * Measure policy that stacks children along one axis, using each placeable's e as that child's
 * extent, until the limit is reached. Between two neighbouring children that both carry a
 * SliderSegment, it inserts a spacer. During measure it records each kept segment's start and end,
 * and it collects spacer offsets keyed by the index of the preceding segment. It writes both into
 * the shared NeighborAnimator before returning the placement data. intrinsicMainSize applies the
 * same spacer rule to intrinsic sizes to estimate the total without measuring.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WrapMeasurePolicy implements pn1 {
    public NeighborAnimator wrapState;

    /**
     * Returns the largest u0(size) among at most the first eight measurables, so later items are
     * never consulted; an empty list gives 0.
     */
    public static int maxIntrinsicSize(int size, List measurables) {
        int min = Math.min(8, measurables.size());
        int i = 0;
        int maxSize = 0;
        while (i < min) {
            MeasureScope2 measurable = (MeasureScope2) measurables.get(i);
            int intrinsic = measurable.u0(size);
            if (intrinsic > maxSize) {
                maxSize = intrinsic;
            }
            i++;
        }
        return maxSize;
    }

    @Override
    public final qn1 measure(ConstraintsReceiver receiver, List items, long constraints) {

        items.getClass();

        int horizontalGap = receiver.p0(Samples.j);
        int verticalGap = receiver.p0(Samples.k);

        int totalWidth = maxIntrinsicSize(ConstraintUtils.h(constraints), items);

        int minWidth = ConstraintUtils.k(constraints);
        int maxWidth = ConstraintUtils.i(constraints);

        // For example, verticalGap 200, minWidth 0 and maxWidth 150 make containerWidth 150 at
        // this point.
        int containerWidth = Math.max(verticalGap, minWidth);
        containerWidth = containerWidth <= maxWidth ? containerWidth : maxWidth;

        // This second value is horizontalGap raised to at least minWidth and then held at or below
        // containerWidth; with horizontalGap 100 in the example above, it stays at 100.
        int rows = Math.max(horizontalGap, minWidth);
        rows = rows > containerWidth ? containerWidth : rows;
        containerWidth = MathUtils.C(totalWidth, rows, containerWidth);

        int intrinsicHeight = ConstraintUtils.h(constraints);

        AnimationSpec2 animSpec = wi1.a;
        float animScale = 0.33f;
        // The spacer size is receiver.K(0.33f) truncated to an int, with a floor of 1 so that a
        // spacer never has zero size.
        int estimatedCenterWidth = (int) receiver.K(animScale);
        if (estimatedCenterWidth < 1) {
            estimatedCenterWidth = 1;
        }

        // The same childConstraints is reused for every child in the loop below.
        long childConstraints = ConstraintUtils.b(constraints, containerWidth, containerWidth, 0, 0, 8);

        final ArrayList measuredItems =
                new ArrayList(items.size());
        final ArrayList itemPositions =
                new ArrayList(items.size());
        final ArrayList segmentRefs =
                new ArrayList(items.size());
        // A LinkedHashMap keeps the spacer offsets in the order of the children, which is the
        // order they are later put into the animator.
        final Map segmentOffsetMap = new LinkedHashMap();

        int currentMainAxisSize = 0;
        boolean hasPrevSegment = false;

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            MeasureScope2 measurable = (MeasureScope2) iterator.next();

            Object parentData = measurable.m();
            SliderSegment seg = null;
            if (parentData instanceof SegmentHolder) {
                seg = ((SegmentHolder) parentData).segment;
            }
            boolean hasCurrentSegment = seg != null;

            // A spacer goes only between two consecutive segment children: segment, plain, segment
            // gets none, while segment, segment gets one.
            int gap = hasCurrentSegment && hasPrevSegment ? estimatedCenterWidth : 0;

            // The child is measured before the fit test because its extent is needed for that
            // test; a child that fails the test is measured but not kept.
            LayoutPlaceable placeable = measurable.e(childConstraints);
            int w = placeable.e;

            // stop before the first item that no longer fits, but keep at least one
            if (currentMainAxisSize + gap + w > intrinsicHeight && !measuredItems.isEmpty()) {
                break;
            }

            if (gap > 0) {
                // The key is the index in segmentRefs of the previous segment, and the value is
                // where that segment ends, which is where the spacer begins. For example, two
                // segments of extent 40 with a spacer of 10 store 0 -> 40.0.
                int beforeIndex = segmentRefs.size() - 1;
                float offset = (float) currentMainAxisSize;
                segmentOffsetMap.put(beforeIndex, offset);
            }

            itemPositions.add(currentMainAxisSize + gap);
            measuredItems.add(placeable);

            if (seg != null) {
                // start and end are written into the shared SliderSegment objects, so any holder
                // of those objects sees the new positions.
                seg.start = (currentMainAxisSize + gap);
                seg.end = ((currentMainAxisSize + gap) + placeable.e);
                segmentRefs.add(seg);
            }

            // After the loop, this is the total extent of the kept children and spacers, and it is
            // reported as the second size.
            currentMainAxisSize += gap + placeable.e;
            hasPrevSegment = hasCurrentSegment;
        }

        // The animator's list is replaced and its map is cleared before refilling, so entries from
        // children dropped in this pass do not remain.
        NeighborAnimator state = wrapState;
        state.items = segmentRefs;
        state.animatables.clear();
        state.animatables.putAll(segmentOffsetMap);

        PlacementResult placementBlock = new PlacementResult(0);
        placementBlock.placeables = measuredItems;
        placementBlock.positions = itemPositions;

        // The fence orders the writes to placementBlock before it is handed to receiver.I0.
        VarHandle.storeStoreFence();

        return receiver.I0(containerWidth, currentMainAxisSize, LayoutDirectionDefault.d, placementBlock);
    }

    @Override
    public final int intrinsicMainSize(IntrinsicScope scope, List items, int crossAxisSize) {

        scope.getClass();

        int horizontalGap = scope.p0(Samples.j);
        int verticalGap = scope.p0(Samples.k);

        // Unlike measure, this adds up every child's extent with no fit limit, but the width input
        // still comes from at most the first eight children.
        int contentWidth = maxIntrinsicSize(Integer.MAX_VALUE, items);

        int barWidth = MathUtils.C(contentWidth, horizontalGap, verticalGap);

        AnimationSpec2 animSpec = wi1.a;
        float animScale = 0.33f;
        int estimatedCenterWidth = (int) scope.K(animScale);
        if (estimatedCenterWidth < 1) {
            estimatedCenterWidth = 1;
        }

        int estimatedHeight = 0;
        boolean hasPrevSegment = false;

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            MeasureScope2 measurable = (MeasureScope2) iterator.next();

            Object parentData = measurable.m();
            SegmentHolder t = parentData instanceof SegmentHolder ? (SegmentHolder) parentData : null;
            SliderSegment seg = t != null ? t.segment : null;

            boolean hasCurrentSegment = seg != null;

            // The spacer rule is the same as in measure, so the estimate matches measure's total
            // whenever every child fits and w0 agrees with the measured extent.
            int gap = hasCurrentSegment && hasPrevSegment ? estimatedCenterWidth : 0;
            estimatedHeight += gap;
            estimatedHeight += measurable.w0(barWidth);
            hasPrevSegment = hasCurrentSegment;
        }

        return estimatedHeight;
    }
}
