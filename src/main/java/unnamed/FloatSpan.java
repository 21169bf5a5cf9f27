/*
 * Placeable whose measured size is packed from width and height when it is constructed; the id is
 * kept for later use.
 */
package unnamed;

public final class FloatSpan extends LayoutPlaceable {
    public final int id;

    public FloatSpan(int width, int height, int id) {
        super();
        this.id = id;
        switch (id) {
            case 1:
                // Width goes in the high 32 bits and height, masked to unsigned, in the low 32.
                // For example, width 3 and height 5 pack to 0x0000000300000005. Every id uses this
                // same packing.
                setMeasuredSize((height & 0xffffffffL) | (((long) width) << 32));
                return;
            case 2:
                setMeasuredSize((height & 0xffffffffL) | (((long) width) << 32));
                return;
            default:
                setMeasuredSize((height & 0xffffffffL) | (((long) width) << 32));
                return;
        }
    }

    private final void drawStart(long j, float f, ContinuationCallback callback) {
    }

    private final void drawEnd(long j, float f, ContinuationCallback callback) {
    }

    private final void drawMiddle(long j, float f, ContinuationCallback callback) {
    }

    @Override
    public final void drawSegment(long j, float f, ContinuationCallback callback) {
        int id = this.id;
    }
}
