/*
 * Places a row of items by writing two ints per item into positions, which needs at least twice as
 * many slots as there are items. Without reversed, each pair is the main-axis position followed by
 * the cross offset from verticalAlignment. With reversed, the pair is swapped and the cross offset
 * is centered. shiftPositions later moves the main-axis slots and mainAxisPos by a delta.
 */
package unnamed;

import java.util.List;

public final class RowPlacementHelper {
    public int crossAxisSize;
    public List items;
    public long packedKey;
    public Object key;
    public VerticalAlignment verticalAlignment;
    public LayoutDirection layoutDirection;
    public boolean reversed;
    public int spacing;
    public int[] positions;
    public int mainAxisPos;
    public int crossAxisOffset;

    public final void shiftPositions(int i) {
        this.mainAxisPos += i;
        int i2 = 0;
        // The main-axis slot is odd when reversed and even otherwise; not reversed, {0, 5, 10, 3}
        // shifted by 4 becomes {4, 5, 14, 3}.
        for (int length = this.positions.length; i2 < length; length = length) {
            if (this.reversed) {
                if (i2 % 2 == 1) {
                    int[] iArr = this.positions;
                    iArr[i2] = iArr[i2] + i;
                }
            } else if (i2 % 2 == 0) {
                int[] iArr2 = this.positions;
                iArr2[i2] = iArr2[i2] + i;
            }
            i2++;
        }
    }

    public final void placeItems(int i, int i2, int i3) {
        int mainSize;
        int[] iArr = this.positions;
        this.mainAxisPos = i;
        boolean reversed = this.reversed;
        // The reversed branch centers against i2, the other aligns against i3.
        this.crossAxisOffset = reversed ? i3 : i2;
        List items = this.items;
        int size = items.size();
        for (int i5 = 0; i5 < size; i5++) {
            LayoutPlaceable layoutPlaceable = (LayoutPlaceable) items.get(i5);
            int i6 = i5 * 2;
            if (reversed) {
                int itemSize = layoutPlaceable.mainSize;
                LayoutDirection layoutDirection = this.layoutDirection;
                float offset = (i2 - itemSize) / 2.0F;
                // Centered: the bias is zero and only mirrored for right-to-left layouts
                float bias = 0.0F;
                if (layoutDirection != LayoutDirection.Ltr) {
                    bias = 0.0F * -1.0F;
                }
                // With bias 0 this is round((i2 - mainSize) / 2): i2 = 100 and mainSize 40 give
                // 30.
                iArr[i6] = Math.round((1.0F + bias) * offset);
                i6++;
                iArr[i6] = i;
                mainSize = layoutPlaceable.crossSize;
            } else {
                iArr[i6] = i;
                i6++;
                VerticalAlignment verticalAlignment = this.verticalAlignment;
                if (verticalAlignment == null) {
                    throw CtaIntentSanitizer.nullPointer("null verticalAlignment");
                }
                iArr[i6] = verticalAlignment.align(layoutPlaceable.crossSize, i3);
                mainSize = layoutPlaceable.mainSize;
            }
            // Advances by crossSize when reversed and mainSize otherwise; mainAxisPos keeps the
            // start value.
            i += mainSize;
        }
    }
}
