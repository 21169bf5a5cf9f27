package unnamed;

import java.util.Arrays;

/**
 * A growable list of primitive longs. `size` counts the live entries and `values` may be longer,
 * holding spare capacity past `size`. Equality, hashing and printing look only at the first `size`
 * slots.
 */
public final class LongArrayList {
    public long[] values;

    public int size;

    public LongArrayList(int capacity) {
        long[] a;
        // A capacity of 0 borrows a shared empty array and allocates nothing, so the first add
        // must grow.
        if (capacity == 0) {
            a = androidx.collection.LongSetKt.getEmptyLongArray();
        } else {
            a = new long[capacity];
        }
        this.values = a;
    }

    public LongArrayList() {
        this(16);
    }

    public final void add(long element) {
        long[] values = this.values;
        int size = this.size;
        int newSize = size + 1;
        long[] result;
        if (values.length < newSize) {
            // Growth is by half, or to exactly the needed size if that is larger. A full 16-slot
            // array grows to 24, an empty one to max(1, 0) = 1, and one slot to max(2, 1) = 2.
            int newCapacity = Math.max(newSize, (values.length * 3) / 2);
            result = Arrays.copyOf(values, newCapacity);
            this.values = result;
        }
        result = this.values;
        // `size` holds the old count, so the element lands at the old end even though the field
        // has just been incremented.
        this.size++;
        result[size] = element;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongArrayList)) {
            return false;
        }
        LongArrayList that = (LongArrayList) other;

        if (that.size != this.size) {
            return false;
        }

        long[] thisValues = this.values;
        long[] thatValues = that.values;
        // For size 0 the range is empty (first 0, last -1), so the loop is skipped and two empty
        // lists compare equal.
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, this.size);
        int start = range.getFirst();
        int end = range.getLast();
        if (start <= end) {
            // Returns false at the first differing index, and true once the last index matches.
            // Spare capacity beyond `size` is never compared.
            while (thisValues[start] == thatValues[start]) {
                if (start == end) {
                    return true;
                }
                start++;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] array = this.values;
        int size = this.size;
        int hash = 0;
        for (int i = 0; i < size; i++) {
            long element = array[i];
            // Each element's Long.hashCode is multiplied by 31 and summed.
            hash += 31 * Long.hashCode(element);
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Prints elements in order inside brackets, separated by ", ". For example, [1, 2], or []
        // when empty.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        long[] array = this.values;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            long element = array[i];
            if (i == -1) {
                sb.append("...");
                return sb.toString();
            }
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(element);
        }
        sb.append("]");
        return sb.toString();
    }
}
