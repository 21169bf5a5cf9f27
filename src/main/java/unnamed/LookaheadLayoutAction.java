/*
 * Runs one of three lookahead layout steps for lookaheadDelegate, chosen by $kind. Kind 0 marks
 * every layout node's index as unassigned. It then applies the root's lookahead result while
 * children's lookahead flags temporarily follow the root's, restores those flags, and flags for
 * remeasure any node left without an index. Kind 1 measures the layout node's lookahead state with
 * the node's constraints. Any other kind places it at packedPosition in a scope taken from the
 * parent or, failing that, the owner.
 */
package unnamed;

public final class LookaheadLayoutAction implements ActionFunction {
    public LookaheadNode lookaheadDelegate;
    public final int $kind;

    public LookaheadLayoutAction(int i) {
        this.$kind = i;
    }

    @Override
    public final Object invoke() {
        AbstractOffsetModifier placementScope;
        int i = this.$kind;
        LookaheadSet lookaheadSet = null;
        Unit unit = Unit.INSTANCE;
        LookaheadNode lookaheadNode = this.lookaheadDelegate;
        switch (i) {
            case 0:
                MeasureState measureState = lookaheadNode.measureState;
                measureState.stage = 0;
                ObjectList objectList = measureState.owner.getLayoutNodes();
                Object[] objArr = objectList.elements;
                int i2 = objectList.size;
                // Saves each index into prevIndex and sets index to Integer.MAX_VALUE as an
                // unassigned marker, so a later pass can find nodes the lookahead result gave no
                // new index; InLayoutBlock placement is demoted to NotUsed at the same time.
                for (int i3 = 0; i3 < i2; i3++) {
                    LookaheadNode lookaheadNode2 = ((LayoutOwner) objArr[i3]).measurement.lookaheadNode;
                    lookaheadNode2.prevIndex = lookaheadNode2.index;
                    lookaheadNode2.index = Integer.MAX_VALUE;
                    if (lookaheadNode2.placementState == PlacementState.InLayoutBlock) {
                        lookaheadNode2.placementState = PlacementState.NotUsed;
                    }
                }
                ObjectList objectList2 = measureState.owner.getLayoutNodes();
                Object[] objArr2 = objectList2.elements;
                int i4 = objectList2.size;
                for (int i5 = 0; i5 < i4; i5++) {
                    LookaheadNode lookaheadNode3 = ((LayoutOwner) objArr2[i5]).measurement.lookaheadNode;
                    // Only checks that each measureDelegate is non-null; getClass throws
                    // otherwise.
                    lookaheadNode3.measureDelegate.getClass();
                }
                LookaheadIntrinsicsNode lookaheadIntrinsicsNode = lookaheadNode.getRoot().intrinsicsNode;
                // Without a root intrinsics node this kind ends in throwIllegalState with
                // "Expected lookahead delegate".
                if (lookaheadIntrinsicsNode != null) {
                    NodeSnapshot nodeSnapshot = (NodeSnapshot) measureState.owner.getChildNodes();
                    int i6 = ((ObjectList) nodeSnapshot.list).size;
                    // Children whose flag was set are collected into a lazily created set, then
                    // every child's flag is overwritten with the root's so the result is applied
                    // under the root's setting.
                    for (int i7 = 0; i7 < i6; i7++) {
                        LayoutOwner vc = (LayoutOwner) nodeSnapshot.get(i7);
                        LayoutNodeFrame lookaheadState = vc.layoutInfo.node.getLookaheadState();
                        if (lookaheadState != null) {
                            if (lookaheadState.lookaheadFlag) {
                                if (lookaheadSet == null) {
                                    lookaheadSet = new LookaheadSet();
                                }
                                lookaheadSet.add(vc);
                            }
                            lookaheadState.lookaheadFlag = lookaheadIntrinsicsNode.lookaheadFlag;
                        }
                    }
                    lookaheadIntrinsicsNode.getLookaheadResult().apply();
                    NodeSnapshot nodeSnapshot2 = (NodeSnapshot) measureState.owner.getChildNodes();
                    int i8 = ((ObjectList) nodeSnapshot2.list).size;
                    // Restores each child's flag: true only for children collected above, and
                    // false for all of them if the set was never created.
                    for (int i9 = 0; i9 < i8; i9++) {
                        LayoutOwner vc2 = (LayoutOwner) nodeSnapshot2.get(i9);
                        boolean z = lookaheadSet != null && lookaheadSet.indexOf(vc2) >= 0;
                        LayoutNodeFrame lookaheadState2 = vc2.layoutInfo.node.getLookaheadState();
                        if (lookaheadState2 != null) {
                            lookaheadState2.lookaheadFlag = z;
                        }
                    }
                    ObjectList objectList3 = measureState.owner.getLayoutNodes();
                    Object[] objArr3 = objectList3.elements;
                    int i10 = objectList3.size;
                    for (int i11 = 0; i11 < i10; i11++) {
                        LookaheadNode lookaheadNode4 = ((LayoutOwner) objArr3[i11]).measurement.lookaheadNode;
                        // Example: a node with prevIndex 2 that apply left at Integer.MAX_VALUE is
                        // marked for remeasure; a node already at Integer.MAX_VALUE before the
                        // pass has equal prevIndex and index and is left alone.
                        if (lookaheadNode4.prevIndex != lookaheadNode4.index && lookaheadNode4.index == Integer.MAX_VALUE) {
                            lookaheadNode4.setNeedsRemeasure(true);
                        }
                    }
                    ObjectList objectList4 = measureState.owner.getLayoutNodes();
                    Object[] objArr4 = objectList4.elements;
                    int i12 = objectList4.size;
                    for (int i13 = 0; i13 < i12; i13++) {
                        LookaheadNode lookaheadNode5 = ((LayoutOwner) objArr4[i13]).measurement.lookaheadNode;
                        MeasureDelegate measureDelegate2 = lookaheadNode5.measureDelegate;
                        measureDelegate2.getClass();
                    }
                    return unit;
                }
                ErrorHelper.throwIllegalState("Expected lookahead delegate");
                return null;
            case 1:
                DepthSortedSet depthSortedSet = lookaheadNode.measureState.getLayoutNode().getLookaheadState();
                // getClass throws if the layout node has no lookahead state, so this kind requires
                // one.
                depthSortedSet.getClass();
                depthSortedSet.measureWith(lookaheadNode.constraints);
                return unit;
            default:
                MeasureState measureState2 = lookaheadNode.measureState;
                // A node that is neither root-measurable nor pending takes its scope from the
                // parent's lookahead state; otherwise the parent frame's own placementScope is
                // used. Any missing link yields null.
                if (!LiveNotificationUiUtils.isRootMeasurable(measureState2.owner) && !measureState2.isPending) {
                    CameraState cameraState = measureState2.getLayoutNode().parent;
                    if (cameraState != null) {
                        LayoutNodeFrame lookaheadState3 = cameraState.getLookaheadState();
                        if (lookaheadState3 != null) {
                            placementScope = lookaheadState3.placementScope;
                        } else {
                            placementScope = null;
                        }
                    } else {
                        placementScope = null;
                    }
                } else {
                    LayoutNodeFrame layoutNodeFrame = measureState2.getLayoutNode().parent;
                    if (layoutNodeFrame != null) {
                        placementScope = layoutNodeFrame.placementScope;
                    } else {
                        placementScope = null;
                    }
                }
                if (placementScope == null) {
                    // With no scope from the parent, falls back to the placement scope of the
                    // owner's scope object.
                    placementScope = ((KeyHandler) OwnerUtils.getOwnerScope(measureState2.owner)).getPlacementScope();
                }
                LookaheadPlaceable lookaheadState4 = measureState2.getLayoutNode().getLookaheadState();
                // Throws if the layout node has no lookahead placeable.
                lookaheadState4.getClass();
                AbstractOffsetModifier.placeAtPacked(placementScope, lookaheadState4, lookaheadNode.packedPosition);
                return unit;
        }
    }
}
