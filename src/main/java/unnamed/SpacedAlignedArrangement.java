/*
 * SpacedAlignedArrangement places children with a fixed gap between them. Any space left over is
 * then shifted according to an optional alignment. layout works out the positions, either forward
 * or from the end, and measures the unused space without counting the gap after the last child. It
 * then moves every position by one offset. equals, hashCode and toString all use spacing,
 * reverseLayout and alignment.
 */
package unnamed;

public final class SpacedAlignedArrangement implements NestedScrollHandler, Arrangement {
    public final Logger2 alignment;
    public final float spacing;
    public final float spacingValue;
    public final boolean reverseLayout;

    public SpacedAlignedArrangement(float f, boolean z, Logger2 logger2) {
        this.spacing = f;
        this.reverseLayout = z;
        this.alignment = logger2;
        // spacingValue holds the same number as spacing and is what getSpacing reports.
        this.spacingValue = f;
    }

    @Override
    public final float getSpacing() {
        return this.spacingValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacedAlignedArrangement)) {
            return false;
        }
        SpacedAlignedArrangement spacedAlignedArrangement = (SpacedAlignedArrangement) obj;
        if (!FloatUtils.approxEquals(this.spacing, spacedAlignedArrangement.spacing) || this.reverseLayout != spacedAlignedArrangement.reverseLayout || !ObjectUtils.areEqual(this.alignment, spacedAlignedArrangement.alignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final void arrangeLtr(CanvasContext uc, int i, int[] sizes, int[] outPositions) {
        layout(uc, i, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public final void layout(CanvasContext uc, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        int remaining;
        // With no children there is nothing to place, and outPositions is left as it was.
        if (sizes.length == 0) {
            return;
        }
        int v = uc.toPx(this.spacing);
        // Placing from the end happens only when reverseLayout is set and the direction is Rtl.
        // With Ltr, even a reversed arrangement goes forward.
        boolean reverseLayout = this.reverseLayout && layoutDirection == LayoutDirection.Rtl;
        if (reverseLayout) {
            // items are placed from the end towards the start
            int end = totalSize;
            int lastSpace = 0;
            for (int index = 0; index < sizes.length; index++) {
                // Positions are clamped at 0, and the gap shrinks to fit. For example, totalSize
                // 100, sizes [20,30] and a gap of 10 give 80 and then 40, with remaining 40.
                outPositions[index] = Math.max(0, end - sizes[index]);
                lastSpace = Math.min(v, outPositions[index]);
                end = outPositions[index] - lastSpace;
            }
            remaining = end + lastSpace;
        } else {
            int occupied = 0;
            int lastSpace = 0;
            int index = 0;
            for (int size : sizes) {
                // Each child starts at the used space, but never past totalSize - size. For
                // example, totalSize 100, sizes [20,30] and a gap of 10 give 0 and then 30, with
                // occupied 70.
                outPositions[index] = Math.min(occupied, totalSize - size);
                lastSpace = Math.min(v, (totalSize - outPositions[index]) - size);
                occupied = outPositions[index] + size + lastSpace;
                index++;
            }
            // The trailing gap is taken back out, so that example leaves 100 - 60 = 40.
            remaining = totalSize - (occupied - lastSpace);
        }
        Logger2 alignment = this.alignment;
        // Without an alignment, or with no spare space, positions stay packed at the start.
        if (alignment == null || remaining <= 0) {
            return;
        }
        int positionOffset;
        switch (alignment.kind) {
            case 3:
                // direction-dependent alignment
                positionOffset = Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f)) * (remaining / 2.0f));
                break;
            default:
                // Any other alignment kind centers. In the example, remaining 40 gives 20, so the
                // positions become [20,50].
                positionOffset = Math.round(remaining / 2.0f);
                break;
        }
        if (reverseLayout) {
            // Reversed placement shifts back by remaining. In the reversed example, 20 - 40 = -20
            // turns [80,40] into [60,20].
            positionOffset -= remaining;
        }
        if (positionOffset != 0) {
            for (int i = 0; i < outPositions.length; i++) {
                outPositions[i] = outPositions[i] + positionOffset;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash mixes the spacing's float hash and the reverse flag, then adds the alignment's
        // hash, with 0 for a null alignment.
        int m = HashUtils.combine(Float.hashCode(this.spacing) * 31, 31, this.reverseLayout);
        Logger2 c = this.alignment;
        return m + (c == null ? 0 : c.hashCode());
    }

    @Override
    public final String toString() {
        // The "Absolute" prefix marks an arrangement that was not built with reverseLayout.
        String str = this.reverseLayout ? "" : "Absolute";
        String formatSpacing = FloatUtils.formatSpacing(this.spacing);
        return str + "Arrangement#spacedAligned(" + formatSpacing + ", " + this.alignment + ")";
    }
}
