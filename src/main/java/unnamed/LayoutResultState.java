/*
 * Measure result whose size, alignment lines and rulers are read straight from fields, and whose
 * placeChildren runs the stored callback in the owner node's placement scope. Height reads count
 * and width reads firstIndex.
 */
package unnamed;

import java.util.Map;

public final class LayoutResultState implements MeasureResult {
    public ContinuationCallback callback;
    public int count;
    public ContinuationCallback source;
    public OwnerState owner;
    public int firstIndex;
    public PrefetchState prefetcher;
    public Map extras;

    @Override
    public final void placeChildren() {
        ContinuationCallback function1 = this.callback;
        LayoutOwner layoutOwner = owner.node;
        // While looking ahead, placement uses the lookahead delegate's scope when one exists.
        // Otherwise, or when there is no delegate, it falls back to the outer coordinator's scope.
        if (prefetcher.isLookingAhead()) {
            IntrinsicRequest measurePassDelegate = layoutOwner.nodes.outerCoordinator.lookaheadDelegate;
            if (measurePassDelegate != null) {
                function1.invoke(measurePassDelegate.placementScope);
                return;
            }
        }
        function1.invoke(layoutOwner.nodes.outerCoordinator.placementScope);
    }

    @Override
    public final Map getAlignmentLines() {
        return extras;
    }

    @Override
    public final int getHeight() {
        return count;
    }

    @Override
    public final ContinuationCallback getRulers() {
        return source;
    }

    @Override
    public final int getWidth() {
        return firstIndex;
    }
}
