/*
 * Places a measured child during layout. It adds an optional animated offset, the alignment of the
 * content size inside the container size, and a fixed extra offset, then places the child on the
 * given layer at z-index 0. While the node's lookahead tracker is active, it also stores the
 * animated offset there.
 */
package unnamed;

public final class OffsetPlacementLambda extends LambdaBase implements ContinuationCallback {

    public final AnimatedSizeNode node;

    public final State offsetState;

    public final long contentSize;

    public final long containerSize;

    public final LayoutPlaceable placeable;

    public final long extraOffset;

    public final PlacementLayer layer;

    /**
     * The third long argument is not stored. Sizes and offsets are packed longs, with x or width
     * in the high 32 bits.
     */
    public OffsetPlacementLambda(AnimatedSizeNode animatedSizeNode, DelegatedState offsetState, long ignored, long contentSize, long containerSize, LayoutPlaceable placeable, long extraOffset, PlacementLayer layer) {
        super(1);
        this.node = animatedSizeNode;
        this.offsetState = offsetState;
        this.contentSize = contentSize;
        this.containerSize = containerSize;
        this.placeable = placeable;
        this.extraOffset = extraOffset;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object obj) {
        AbstractOffsetModifier scope = (AbstractOffsetModifier) obj;
        AnimatedSizeNode animatedContentMeasurePolicy = this.node;
        LookaheadTracker lookaheadScopeImpl = animatedContentMeasurePolicy.lookaheadTracker;
        long l = 0L;
        State delegatedState = this.offsetState;
        // A null offset state counts as a zero offset.
        long offset = delegatedState != null ? ((IntOffset) delegatedState.getValue()).packedValue : 0L;
        lookaheadScopeImpl.isActive();
        if (lookaheadScopeImpl.isActive()) {
            lookaheadScopeImpl.layoutNode.getClass();
        }
        long j = IntOffset.plus(offset, 0L);
        // The tracker keeps the offset only while it is active.
        if (lookaheadScopeImpl.isActive()) {
            lookaheadScopeImpl.lastOffset = j;
        }

        Combiner alignmentCallback = animatedContentMeasurePolicy.contentAlignment;
        if (alignmentCallback != null) {
            long space = this.containerSize;
            LayoutDirection direction = LayoutDirection.Ltr;
            // Alignment is always computed with Ltr, whatever the real layout direction. Without a
            // contentAlignment, the alignment offset stays 0.
            l = alignmentCallback.align(this.contentSize, space, direction);
        }
        long j2 = IntOffset.plus(l, j);
        // Example: an aligned offset of (10, 20) plus an extra offset of (3, -5) places the child
        // at (13, 15) before apparentToRealOffset is added.
        long j3 = this.extraOffset;
        LayoutPlaceable placeable = this.placeable;
        scope.applyMirror(placeable);
        // Adds the extra offset component-wise: x in the high 32 bits, y in the low 32 bits.
        placeable.placeWithLayer(IntOffset.plus((long) ((int) (j2 >> 32) + (int) (j3 >> 32)) << 32
                | (int) (j2 & 0xffffffffL) + (int) (j3 & 0xffffffffL) & 0xffffffffL, placeable.apparentToRealOffset), 0.0F, this.layer);
        return Unit.INSTANCE;
    }
}
