/*
 * Layout modifier node that lets its child grow without limit along one axis and clips its own
 * size to the incoming constraints. It records the resulting scroll range and sizes in a shared
 * DownloadStateHolder. measure writes the range and sizes, then places the child through a
 * PlacementAction that holds the range. onTouch publishes an axis range built from two suppliers
 * bound to this node. The intrinsic methods relax the same axis that measure leaves unbounded.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScrollableSizeNode extends ModifierNode implements IntrinsicMeasurable2, TouchHandler {
    public DownloadStateHolder state;
    public boolean vertical;

    @Override
    public final void onTouch(PointerEvent pointerEvent) {
        // Both suppliers are bound to this node and differ only by kind: 0 is passed as the value
        // and 1 as the maximum to ScrollAxisRange. Each fence orders the node store before that
        // supplier is handed on.
        PointerValidation.checkEvent(pointerEvent);
        FloatProgressSupplier valueSupplier = new FloatProgressSupplier(0);
        valueSupplier.node = this;
        VarHandle.storeStoreFence();
        FloatProgressSupplier maxValueSupplier = new FloatProgressSupplier(1);
        maxValueSupplier.node = this;
        VarHandle.storeStoreFence();
        ScrollAxisRange scrollAxisRange = new ScrollAxisRange(valueSupplier, maxValueSupplier);
        // Only one key is set per event, vertical or horizontal, matching the node's axis.
        if (this.vertical) {
            PropertyKey verticalKey = Keys.verticalKey;
            PropertyRef property = PointerValidation.properties[13];
            verticalKey.getClass();
            pointerEvent.set(verticalKey, scrollAxisRange);
            return;
        }
        PropertyKey horizontalKey = Keys.horizontalKey;
        PropertyRef property = PointerValidation.properties[12];
        horizontalKey.getClass();
        pointerEvent.set(horizontalKey, scrollAxisRange);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicRequest intrinsicRequest, MeasureScope2 measurable, int i) {
        // For a horizontal node the child is asked with unbounded width, matching the width
        // measure gives it.
        return measurable.minIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final MeasureResult measure(ConstraintsReceiver receiver, MeasureScope2 measurable, long constraints) {
        // The orientation check runs on the incoming constraints before the child is measured.
        Attribute.requireOrientation(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        int childMaxHeight = this.vertical ? Integer.MAX_VALUE : ConstraintUtils.maxHeight(constraints);
        // The child gets an unbounded maximum along the scroll axis and the incoming maximum on
        // the other axis. For example, a vertical node with a 300×500 maximum measures its child
        // with max width 300 and unlimited height.
        LayoutPlaceable placeable = measurable.measure(ConstraintUtils.createConstraints(constraints, 0, this.vertical ? ConstraintUtils.maxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5));
        int width = placeable.width;
        int maxWidth = ConstraintUtils.maxWidth(constraints);
        // The node's own size is the child's size clamped to the incoming maxima.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintUtils.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The scroll range is the child's overflow along the axis. For example, a 1200-high child
        // in a 500-high box gives 700, and a child that fits gives 0.
        int scrollRange = placeable.height - height;
        int horizontalRange = placeable.width - width;
        if (!this.vertical) {
            scrollRange = horizontalRange;
        }
        DownloadStateHolder downloadStateHolder = this.state;
        ParcelableMutableIntState parcelableMutableIntState = downloadStateHolder.minimum;
        ParcelableMutableIntState parcelableMutableIntState2 = downloadStateHolder.initial;
        parcelableMutableIntState.setIntValue(scrollRange);
        Snapshot snapshotCurrentSnapshot = Objects2.currentSnapshot();
        ContinuationCallback readObserver;
        if (snapshotCurrentSnapshot != null) {
            readObserver = snapshotCurrentSnapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        Snapshot snapshotTakeNestedSnapshot = Objects2.takeNestedSnapshot(snapshotCurrentSnapshot);
        try {
            // initial is pulled down to the new range if it is larger, so 900 becomes 700, for
            // example; this happens inside a nested snapshot. The finally block restores the
            // previous snapshot and read observer even if the update throws.
            if (parcelableMutableIntState2.getIntValue() > scrollRange) {
                parcelableMutableIntState2.setIntValue(scrollRange);
            }
        } finally {
            Objects2.restoreSnapshot(snapshotCurrentSnapshot, snapshotTakeNestedSnapshot, readObserver);
        }
        // activeCount gets the visible extent and pendingCount gets the child's full extent along
        // the axis, for example 500 and 1200.
        this.state.activeCount.setIntValue(this.vertical ? height : width);
        this.state.pendingCount.setIntValue(this.vertical ? placeable.height : placeable.width);
        this.state.flag.setValue(Boolean.FALSE);
        // The placement action carries this node, the range and the placeable, and receiver.layout
        // uses it to position the child.
        PlacementAction placement = new PlacementAction(1);
        placement.node = this;
        placement.offset = scrollRange;
        placement.placeable = placeable;
        VarHandle.storeStoreFence();
        return receiver.layout(width, height, LayoutDirectionDefault.LTR, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicRequest intrinsicRequest, MeasureScope2 measurable, int i) {
        // For a vertical node the child is asked with unbounded height, matching the height
        // measure gives it.
        return measurable.minIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicRequest intrinsicRequest, MeasureScope2 measurable, int i) {
        return measurable.maxIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicRequest intrinsicRequest, MeasureScope2 measurable, int i) {
        return measurable.maxIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
    }
}
