/*
 * Bundles three callbacks chosen by caseId, each reading its inputs from the shared sourceItems,
 * scope, buffer and index fields that the creator fills before invoke. Case 0 records state reads
 * for a derived-state calculation, case 1 places a horizontally scrolled text layout, and the
 * default case places row children.
 */
package unnamed;

public final class DerivedStateCalc implements ContinuationCallback {
    public final int caseId;
    public Object sourceItems;
    public Object scope;
    public Object buffer;
    public int index;

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                DerivedStateObject derivedState = (DerivedStateObject) this.sourceItems;
                IntRef intRef = (IntRef) this.scope;
                IndexList mutableObjectIntMap = (IndexList) this.buffer;
                int i2 = this.index;
                // Reading the derived state itself is an error that returns null. For other reads
                // only PointerEventState objects are recorded, each keeping the smallest value
                // seen: with element 5 and index 2 the candidate is 3, an existing 1 stays 1, and
                // a missing key compares against Integer.MAX_VALUE so 3 is stored.
                if (obj != derivedState) {
                    if (obj instanceof PointerEventState) {
                        int i3 = intRef.element - i2;
                        int keyIndex = mutableObjectIntMap.indexOf(obj);
                        mutableObjectIntMap.put(Math.min(i3, keyIndex >= 0 ? mutableObjectIntMap.values[keyIndex] : Integer.MAX_VALUE), obj);
                    }
                } else {
                    Check.error("A derived state calculation cannot read itself");
                    unit = null;
                }
                return unit;
            case 1:
                HorizontalScrollLayoutModifier horizontalScrollLayoutModifier = (HorizontalScrollLayoutModifier) this.sourceItems;
                ConstraintsReceiver constraintsReceiver = (ConstraintsReceiver) this.scope;
                LayoutPlaceable placeable = (LayoutPlaceable) this.buffer;
                int i4 = this.index;
                AbstractOffsetModifier modifier = (AbstractOffsetModifier) obj;
                ScrollerPosition scrollerPosition = horizontalScrollLayoutModifier.a;
                int cursorOffset = horizontalScrollLayoutModifier.b;
                TextLayoutState textLayoutState = horizontalScrollLayoutModifier.c;
                TextLayoutResultHolder textLayoutResultHolder = (TextLayoutResultHolder) horizontalScrollLayoutModifier.d.invoke();
                // Anchor bounds built from the cursor offset, the current layout result (null if
                // none) and the direction feed the scroller update. The child is then placed
                // shifted by the rounded negative scroll offset, so an offset of 12.6 places it at
                // x = -13.
                Rect2 anchorBounds = LineRangeFinder.computeAnchorBounds(modifier, cursorOffset, textLayoutState, textLayoutResultHolder != null ? textLayoutResultHolder.value : null, constraintsReceiver.getLayoutDirection() == LayoutDirection.Rtl, placeable.width);
                scrollerPosition.update(Orientation.Horizontal, anchorBounds, i4, placeable.width);
                AbstractOffsetModifier.placeRelative(modifier, placeable, Math.round(-scrollerPosition.offsetState.getFloatValue()), 0);
                return unit;
            default:
                LayoutPlaceable[] placeables = (LayoutPlaceable[]) this.sourceItems;
                RowLayoutPolicy rowPolicy = (RowLayoutPolicy) this.scope;
                int i5 = this.index;
                int[] iArr = (int[]) this.buffer;
                AbstractOffsetModifier modifier2 = (AbstractOffsetModifier) obj;
                int length = placeables.length;
                int i6 = 0;
                int i7 = 0;
                while (i7 < length) {
                    LayoutPlaceable layoutPlaceable = placeables[i7];
                    int i8 = i6 + 1;
                    Object parentData = layoutPlaceable.getParentData();
                    ParentData data = parentData instanceof ParentData ? (ParentData) parentData : null;
                    WallpaperUi crossAxisAlignment = data != null ? data.crossAxisAlignment : null;
                    // Each child's x comes from the positions array at the same index. Its y comes
                    // from its own cross-axis alignment in parent data when present, and otherwise
                    // from the row's vertical alignment; both are given the child's height and
                    // index.
                    int i9 = iArr[i6];
                    int crossPosition = crossAxisAlignment != null ? crossAxisAlignment.align(i5, layoutPlaceable.height, LayoutDirection.Ltr) : rowPolicy.verticalAlignment.align(layoutPlaceable.height, i5);
                    AbstractOffsetModifier.place(modifier2, layoutPlaceable, i9, crossPosition);
                    i7++;
                    i6 = i8;
                }
                return unit;
        }
    }

    public DerivedStateCalc(int i) {
        this.caseId = i;
    }
}
