/*
 * Measures the item at a given index and wraps the result in a MeasuredItem that also records its
 * key, type, arrangements, layout direction, content offset and the state's animator. measureItem
 * takes spacingBefore as the item index and contentPadding as the value that each of that item's
 * measure scopes is measured with. The placeables for an index are measured once and then served
 * from listCache. The main size sums the placeables along the main axis, while the cross size
 * takes the largest.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ItemMeasurer {
    public  boolean isVertical;
    public  ItemsProvider spanProvider;
    public  HorizontalArrangement arrangement;
    public  VerticalArrangement verticalArrangement;
    public  ScreenState state;
    public  int spacing;
    public int lastIndex;
    public long contentOffset;
    public int beforeContentPadding;
    public int afterContentPadding;
    public  IntKeyCache listCache;
    public  KeyIndexMap keyProvider;
    public  ItemsProvider itemsProvider;
    public long availableSize;

    public final MeasuredItem measureItem(long contentPadding, int spacingBefore) {
        MeasuredItem measuredItem;
        KeyIndexMap keyProvider = this.keyProvider;
        Object key = keyProvider.keyAt(spacingBefore);
        Object type = keyProvider.typeAt(spacingBefore);
        ItemsProvider itemsProvider = this.itemsProvider;
        IntKeyCache listCache = this.listCache;
        // A cached list is reused as it is, so a later call for the same index with a different
        // contentPadding returns the earlier measurements.
        List list = (List) listCache.get(spacingBefore);
        if (list == null) {
            List items = itemsProvider.itemsAt(spacingBefore);
            int size = items.size();
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                MeasureScope2 measureScope = (MeasureScope2) items.get(i);
                arrayList.add(measureScope.measure(contentPadding));
            }
            listCache.put(spacingBefore, arrayList);
            list = arrayList;
        }
        List list2 = list;
        // The last index gets no trailing spacing: with lastIndex 10, index 9 gets 0 and every
        // other index gets spacing.
        int i2 = spacingBefore == this.lastIndex - 1 ? 0 : this.spacing;
        boolean z = this.isVertical;
        HorizontalArrangement horizontal = this.arrangement;
        VerticalArrangement vertical = this.verticalArrangement;
        LayoutDir layoutDirection = this.spanProvider.measureScope.getLayoutDirection();
        long j = this.contentOffset;
        DisappearingAnimator disappearingAnimator = this.state.animator;
        MeasuredItem measuredItem2 = new MeasuredItem();
        measuredItem2.index = spacingBefore;
        measuredItem2.placeables = list2;
        measuredItem2.isVertical = z;
        measuredItem2.arrangement = horizontal;
        measuredItem2.verticalArrangement = vertical;
        measuredItem2.layoutDirection = layoutDirection;
        measuredItem2.contentOffset = j;
        measuredItem2.key = key;
        measuredItem2.type = type;
        measuredItem2.animator = disappearingAnimator;
        measuredItem2.anchor = Integer.MIN_VALUE;
        int size2 = list2.size();
        int i3 = 0;
        int i4 = 0;
        // With isVertical true, placeables of 60 by 20 and 40 by 30 give a main size of 50 from
        // the heights and a cross size of 60 from the widths.
        for (int i5 = 0; i5 < size2; i5++) {
            LayoutPlaceable layoutPlaceable = (LayoutPlaceable) list2.get(i5);
            i3 += z ? layoutPlaceable.height : layoutPlaceable.width;
            i4 = Math.max(i4, !z ? layoutPlaceable.height : layoutPlaceable.width);
        }
        measuredItem2.mainSize = i3;
        measuredItem2.crossSize = i4;
        // Two ints are reserved per placeable.
        measuredItem2.placeableBounds = new int[measuredItem2.placeables.size() * 2];
        // isVertical decides which offset takes the trailing spacing and whether width or height
        // gets the main size; the other offset is 0.
        if (z) {
            measuredItem2.xOffset = i2;
            measuredItem2.width = i3;
            measuredItem2.height = i4;
            measuredItem2.yOffset = 0;
            measuredItem = measuredItem2;
        } else {
            measuredItem2.xOffset = 0;
            measuredItem2.width = i4;
            measuredItem2.height = i3;
            measuredItem2.yOffset = i2;
            measuredItem = measuredItem2;
        }
        VarHandle.storeStoreFence();
        return measuredItem;
    }
}
