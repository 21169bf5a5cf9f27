/*
 * A DrawScope that forwards drawing and unit conversion to a shared DrawScopeImpl while tracking
 * which DrawNode is drawing. drawNodeWithScope points the repository's canvas context, layout
 * direction, render context, size and record at one node. It then runs that node's drawSelf with
 * this scope and restores the earlier values, so nested node draws can reuse the same scope
 * object. drawContentInternal lets the current node draw whatever lies beneath it. It walks the
 * modifier chain for the next draw-capable nodes and draws each through its owner's shared scope.
 * If it finds none, it asks the coordinator to draw the wrapped content.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class DelegatingDrawScope implements DrawScope {
    /**
     * The node whose drawSelf is running. drawContentInternal refuses to run while this is null,
     * and recordContent captures it for later playback.
     */
    public DrawNode drawNode;
    /**
     * Receives every forwarded call. Its repository holds the per-draw state that
     * drawNodeWithScope swaps in and out.
     */
    public DrawScopeImpl drawScope;

    @Override
    public final void drawArc(long j, float f, float f2, long j2, long j3, ObjectUtils objectUtils) {
        this.drawScope.drawArc(j, f, f2, j2, j3, objectUtils);
    }

    @Override
    public final void drawRectFill(long j, long j2, long j3, long j4, ObjectUtils objectUtils, float f) {
        this.drawScope.drawRectFill(j, j2, j3, j4, objectUtils, f);
    }

    @Override
    public final long toPackedSize(long j) {
        return this.drawScope.toPackedSize(j);
    }

    @Override
    public final void drawPath(PathSource pathSource, long j, float f, ObjectUtils objectUtils) {
        this.drawScope.drawPath(pathSource, j, f, objectUtils);
    }

    @Override
    public final float toDpSize(long j) {
        return this.drawScope.toDpSize(j);
    }

    @Override
    public final long toPackedDp(float f) {
        return this.drawScope.toPackedDp(f);
    }

    @Override
    public final long toPackedPx(long j) {
        return this.drawScope.toPackedPx(j);
    }

    @Override
    public final float toPx(float f) {
        // Computed here from density instead of being forwarded: 10 at density 2.5 gives 25.
        return this.drawScope.getDensity() * f;
    }

    @Override
    public final void drawLine(long j, long j2, long j3, float f, int i, float f2) {
        this.drawScope.drawLine(j, j2, j3, f, i, f2);
    }

    @Override
    public final void drawImage(ImageSource imageSource, long j, float f, DrawStyle drawStyle, int i) {
        this.drawScope.drawImage(imageSource, j, f, drawStyle, i);
    }

    @Override
    public final long toPackedFloat(float f) {
        return this.drawScope.toPackedFloat(f);
    }

    @Override
    public final void drawCircle(long j, float f, long j2, float f2, ObjectUtils objectUtils) {
        this.drawScope.drawCircle(j, f, j2, f2, objectUtils);
    }

    @Override // unnamed.DrawScope
    public final FeatureRepository getRepository() {
        return this.drawScope.repository;
    }

    @Override
    public final float toPxInt(int i) {
        return this.drawScope.toPxInt(i);
    }

    @Override
    public final long getSize() {
        return this.drawScope.getSize();
    }

    @Override
    public final float toDp(float f) {
        // The inverse of toPx: 25 at density 2.5 gives 10.
        return f / this.drawScope.getDensity();
    }

    @Override
    public final float getDensity() {
        return this.drawScope.getDensity();
    }

    @Override
    public final void recordContent(DrawRecord drawRecord, long j, Function1 callback) {
        // The current node and callback are captured in a RecordAction so that playback of the
        // record can draw with them later, after this call has returned.
        DrawNode drawNode = this.drawNode;
        LayoutDirection layoutDirection = getLayoutDirection();
        RecordAction recordAction = new RecordAction(8);
        recordAction.owner = this;
        recordAction.node = drawNode;
        recordAction.callback = callback;
        // Publishes the action's fields before play can hand it to other code.
        VarHandle.storeStoreFence();
        drawRecord.play(this, layoutDirection, j, recordAction);
    }

    public final void drawNodeWithScope(RenderContext renderContext, long j, CameraState cameraState, DrawNode drawNode, DrawRecord drawRecord) {
        // The previous node is kept so an enclosing draw gets its own node back once this nested
        // one finishes.
        DrawNode drawNode2 = this.drawNode;
        this.drawNode = drawNode;
        DrawScopeImpl drawScopeImpl = this.drawScope;
        // The layout direction comes from the camera state's owner, not from the values already in
        // the repository.
        LayoutDirection layoutDirection = cameraState.owner.layoutDirection;
        FeatureRepository featureRepository = drawScopeImpl.repository;
        // These five values are saved so the finally block can put them back even if drawSelf
        // throws.
        CanvasContext canvasContextNative = featureRepository.getCanvasContext();
        LayoutDirection layoutDirection2 = featureRepository.getLayoutDirection();
        RenderContext renderContext2 = featureRepository.getRenderContext();
        long sizePacked = featureRepository.getSizePacked();
        DrawRecord drawRecord2 = (DrawRecord) featureRepository.record;
        featureRepository.setCanvasContext(cameraState);
        featureRepository.setLayoutDirection(layoutDirection);
        featureRepository.setRenderContext(renderContext);
        featureRepository.setSizePacked(j);
        featureRepository.record = drawRecord;
        // save and restore bracket drawSelf, so transform or clip changes the node makes on the
        // canvas do not carry over to later draws.
        renderContext.save();
        try {
            drawNode.drawSelf(this);
        } finally {
            renderContext.restore();
            featureRepository.setCanvasContext(canvasContextNative);
            featureRepository.setLayoutDirection(layoutDirection2);
            featureRepository.setRenderContext(renderContext2);
            featureRepository.setSizePacked(sizePacked);
            featureRepository.record = drawRecord2;
        }
        // Restored after the repository state, so an enclosing drawContentInternal sees its own
        // node again.
        this.drawNode = drawNode2;
    }

    @Override
    public final void drawBitmap(BitmapSource bitmapSource, float f, long j, ObjectUtils objectUtils) {
        this.drawScope.drawBitmap(bitmapSource, f, j, objectUtils);
    }

    @Override
    public final void drawRectStyled(long j, long j2, long j3, float f, ObjectUtils objectUtils, DrawStyle drawStyle, int i) {
        this.drawScope.drawRectStyled(j, j2, j3, f, objectUtils, drawStyle, i);
    }

    @Override
    public final float toFloatPacked(long j) {
        return this.drawScope.toFloatPacked(j);
    }

    @Override
    public final void drawPlaced(Placement placement, long j, long j2, float f, ObjectUtils objectUtils, int i) {
        this.drawScope.drawPlaced(placement, j, j2, f, objectUtils, i);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawScope.drawContext.layoutDirection;
    }

    @Override
    public final void drawImageRect(ImageSource imageSource, long j, long j2, long j3, long j4, float f, DrawStyle drawStyle, int i) {
        this.drawScope.drawImageRect(imageSource, j, j2, j3, j4, f, drawStyle, i);
    }

    @Override
    public final void drawSweepGradient(SweepGradientBrush sweepGradientBrush, long j, long j2, ObjectUtils objectUtils) {
        this.drawScope.drawSweepGradient(sweepGradientBrush, j, j2, objectUtils);
    }

    @Override
    public final void drawPathPlaced(PathSource pathSource, Placement placement, float f, ObjectUtils objectUtils, int i) {
        this.drawScope.drawPathPlaced(pathSource, placement, f, objectUtils, i);
    }

    @Override
    public final int toPxRound(float f) {
        return this.drawScope.toPxRound(f);
    }

    @Override
    public final float getFontScale() {
        return this.drawScope.getFontScale();
    }

    @Override
    public final long getCenterPacked() {
        return this.drawScope.getCenterPacked();
    }

    public final void drawQuad(Placement placement, long j, long j2, long j3, float f, ObjectUtils objectUtils) {
        DrawScopeImpl drawScopeImpl = this.drawScope;
        RenderContext canvas = drawScopeImpl.drawContext.canvas;
        // j holds two floats, one in its high 32 bits and one in its low 32 bits; j2 and j3 are
        // packed the same way. The second rect corner is j plus j2: j = (10, 20) and j2 = (30, 40)
        // give the rect 10, 20, 40, 60.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        canvas.drawArcInRect(intBitsToFloat, intBitsToFloat2, Float.intBitsToFloat((int) (j2 >> 32)) + intBitsToFloat, Float.intBitsToFloat((int) (j2 & 4294967295L)) + intBitsToFloat2, Float.intBitsToFloat((int) (j3 >> 32)), Float.intBitsToFloat((int) (j3 & 4294967295L)), drawScopeImpl.createPaint(placement, objectUtils, f, null, 3, 1));
    }

    public final void drawContentInternal() {
        DrawScopeImpl drawScopeImpl = this.drawScope;
        FeatureRepository featureRepository = drawScopeImpl.repository;
        RenderContext renderContext = drawScopeImpl.repository.getRenderContext();
        DrawNode drawNode = this.drawNode;
        if (drawNode == null) {
            // Thrown when no node is active, which happens when this is called outside
            // drawNodeWithScope.
            throw ErrorFactory.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ModifierNode node = (ModifierNode) drawNode;
        // Next draw node in the child chain, stopping at the first layout node.
        ModifierNode modifierNode = node.node.child;
        search:
        {
            // The scan runs only when the child's aggregateFlags has bit 4 set. It keeps the first
            // node with kind bit 4, but gives up if a node with kind bit 2 comes first.
            if (modifierNode != null && (modifierNode.aggregateFlags & 4) != 0) {
                for (; modifierNode != null; modifierNode = modifierNode.child) {
                    int kindFlags = modifierNode.kindFlags;
                    if ((kindFlags & 2) != 0) {
                        break;
                    }
                    if ((kindFlags & 4) != 0) {
                        break search;
                    }
                }
            }
            // Reached when no qualifying node was found, so the coordinator path below is taken.
            modifierNode = null;
        }
        if (modifierNode != null) {
            ObjectList objectList = null;
            // A depth-first walk. objectList is a stack of pending nodes, created only when a
            // delegating node has more than one delegate with bit 4 set.
            while (modifierNode != null) {
                if (modifierNode instanceof DrawNode) {
                    DrawNode drawNode4 = (DrawNode) modifierNode;
                    DrawRecord drawRecord = (DrawRecord) featureRepository.record;
                    // Each DrawNode found is drawn through its owner's shared scope, using its own
                    // coordinator's size, so its draw state is set up afresh.
                    CameraState cameraState = NodeTraversal.findCoordinator(drawNode4, 4);
                    long floatPairToRawBits = CommonUtils.floatPairToRawBits(cameraState.packedSize);
                    LayoutOwner layoutOwner = cameraState.owner;
                    Objects.requireNonNull(layoutOwner);
                    ((KeyHandler) OwnerLookup.findOwner(layoutOwner)).getSharedDrawScope().drawNodeWithScope(renderContext, floatPairToRawBits, cameraState, drawNode4, drawRecord);
                } else if ((modifierNode.kindFlags & 4) != 0 && modifierNode instanceof BaseModifierNode) {
                    // Only delegates with bit 4 are visited. With delegates A and B both flagged,
                    // A is moved onto the stack when B is found and B is pushed after it. B is
                    // then popped and handled before A.
                    ModifierNode delegate = ((BaseModifierNode) modifierNode).delegate;
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindFlags & 4) != 0) {
                            if (++count == 1) {
                                modifierNode = delegate;
                            } else {
                                if (objectList == null) {
                                    objectList = new ObjectList(new ModifierNode[16]);
                                }
                                if (modifierNode != null) {
                                    objectList.add(modifierNode);
                                    modifierNode = null;
                                }
                                objectList.add(delegate);
                            }
                        }
                    }
                    // A single flagged delegate is followed directly without touching the stack.
                    // With none, the code falls through to pop the next pending node.
                    if (count == 1) {
                        continue;
                    }
                }
                // Pops the most recently pushed pending node. The loop ends once this yields null.
                modifierNode = NodeTraversal.removeLastNode(objectList);
            }
            return;
        }
        // With no draw nodes beneath, the coordinator that owns this node draws the wrapped
        // content into the current record.
        CameraState cameraState = NodeTraversal.findCoordinator(drawNode, 4);
        // When the coordinator's own node is this node, its parent coordinator is used instead,
        // and that parent must exist.
        if (cameraState.getNode() == node.node) {
            cameraState = cameraState.parent;
            Objects.requireNonNull(cameraState);
        }
        cameraState.drawWithRecord(renderContext, (DrawRecord) featureRepository.record);
    }
}
