/*
 * Immutable axis-aligned float rectangle stored as left, top, right and bottom edges. Points,
 * offsets and sizes are passed as one long, with the x or width float bits in the high 32 bits and
 * the y or height bits in the low 32 bits. Every operation returns a new Rect2 and never changes
 * the receiver.
 */
package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class Rect2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public static final Rect2 EMPTY = new Rect2(0f, 0f, 0f, 0f);

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Mask bits 1, 4 and 8 keep left, right and bottom from the source, and top is always copied
     * from it. For example, mask 9 keeps left and bottom and takes the given right.
     */
    public static Rect2 copy(Rect2 $this, float left, float right, float bottom, int $mask) {
        if ((1 & $mask) != 0) left = $this.left;
        if ((4 & $mask) != 0) right = $this.right;
        if ((8 & $mask) != 0) bottom = $this.bottom;
        return new Rect2(left, $this.top, right, bottom);
    }

    /**
     * Hit test with closed left and top edges and open right and bottom edges; for the rectangle
     * 0,0,10,10, the point 10,5 is outside.
     */
    public final boolean contains(long packedOffset) {
        // x is packed in the high 32 bits, y in the low 32 bits
        float x = Float.intBitsToFloat((int) (packedOffset >> 32));
        float y = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL));
        return x >= left & x < right & y >= top & y < bottom;
    }

    public final long packedCenter() {
        long x = Float.floatToRawIntBits((right - left) / 2f + left);
        // The & 0xffffffffL stops sign extension of the y bits from overwriting x. For the
        // rectangle 2,4,10,8, the centre is 6,6.
        return Float.floatToRawIntBits((bottom - top) / 2f + top) & 0xffffffffL | x << 32;
    }

    public final long packedSize() {
        long width = Float.floatToRawIntBits(right - left);
        return Float.floatToRawIntBits(bottom - top) & 0xffffffffL | width << 32;
    }

    public final long packedOrigin() {
        return (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rect2)) return false;
        Rect2 that = (Rect2) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        if (Float.compare(left, that.left) != 0) return false;
        if (Float.compare(top, that.top) != 0) return false;
        if (Float.compare(right, that.right) != 0) return false;
        return Float.compare(bottom, that.bottom) == 0;
    }

    /**
     * Disjoint inputs give inverted edges: 0,0,5,5 with 10,10,20,20 yields 10,10,5,5, which
     * isEmpty reports as empty.
     */
    public final Rect2 intersect(Rect2 other) {
        return new Rect2(Math.max(left, other.left), Math.max(top, other.top),
                Math.min(right, other.right), Math.min(bottom, other.bottom));
    }

    public final boolean isEmpty() {
        return left >= right | top >= bottom;
    }

    public final boolean overlaps(Rect2 other) {
        // Strict comparisons mean rectangles that only touch along an edge do not overlap.
        return left < other.right & other.left < right & top < other.bottom & other.top < bottom;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(left);
        result = result * 31 + Float.hashCode(top);
        result = result * 31 + Float.hashCode(right);
        return result * 31 + Float.hashCode(bottom);
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(left + dx, top + dy, right + dx, bottom + dy);
    }

    /**
     * Unpacks the offset the same way contains does: dx from the high 32 bits and dy from the low
     * 32 bits.
     */
    public final Rect2 translatePacked(long packedOffset) {
        float dx = Float.intBitsToFloat((int) (packedOffset >> 32));
        float dy = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL));
        return new Rect2(dx + left, dy + top, dx + right, dy + bottom);
    }

    @Override
    public final String toString() {
        // Each edge is printed with one decimal place.
        return "Rect.fromLTRB(" + GeometryUtilsKt.toStringAsFixed(left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(top, 1)
                + ", " + GeometryUtilsKt.toStringAsFixed(right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(bottom, 1) + ")";
    }
}
