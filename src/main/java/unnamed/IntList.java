/*
 * Keeps ints in elements, with only the first size entries counting as contents and the rest as
 * spare capacity. add grows the array through ensureCapacity; get, set and removeAt check the
 * index against size; equals, hashCode and toString look only at the live entries.
 */
package unnamed;

import java.util.Arrays;

// Ordered list of ints backed by an array that grows by about 1.5x.
public final class IntList {
    /**
     * May be longer than size; slots from size upward hold no meaningful values.
     */
    public int[] elements;
    public int size;

    public IntList(int initialCapacity) {
        // A zero capacity shares the empty array; the first add then grows it to exactly one slot.
        this.elements = initialCapacity == 0 ? EmptyArrays.EMPTY : new int[initialCapacity];
    }

    public IntList() {
        this(16);
    }

    public final int get(int index) {
        if (index < 0 || index >= size) {
            // The helper throws, so the return after it is not reached.
            androidx.collection.internal.RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
            return 0;
        }
        return elements[index];
    }

    public final void set(int index, int value) {
        if (index < 0 || index >= size) {
            androidx.collection.internal.RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
            return;
        }
        int[] arr = this.elements;
        int old = arr[index];
        arr[index] = value;
    }

    public final void add(int value) {
        ensureCapacity(size + 1);
        int[] arr = this.elements;
        int lastIndex = size;
        arr[lastIndex] = value;
        size = lastIndex + 1;
    }

    public final void ensureCapacity(int capacity) {
        int[] arr = this.elements;
        if (arr.length < capacity) {
            // The new length is the larger of the request and 1.5 times the old length, e.g. a
            // full 16-slot array grows to 24 on the 17th add.
            this.elements = Arrays.copyOf(arr, Math.max(capacity, (arr.length * 3) / 2));
        }
    }

    public final void removeAt(int index) {
        if (index < 0 || index >= size) {
            androidx.collection.internal.RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
            return;
        }
        int[] arr = this.elements;
        int removed = arr[index];
        // Removing the last element needs no shift; otherwise, e.g. removing index 1 of size 5
        // moves indices 2 to 4 down to 1 to 3.
        if (index != size - 1) {
            // Shift the following elements one place to the left
            kotlin.collections.ArraysKt.copyInto(arr, arr, index, index + 1, size);
        }
        size--;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntList)) return false;
        IntList that = (IntList) other;
        if (this.size != that.size) return false;
        int[] a = this.elements;
        int[] b = that.elements;
        // Only indices 0 to size-1 are compared, so lists with different capacities can be equal;
        // an empty range (size 0) returns true.
        kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, size);
        int start = indices.getFirst();
        int end = indices.getLast();
        if (start <= end) {
            while (a[start] == b[start]) {
                if (start == end) return true;
                start++;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int[] arr = this.elements;
        int size = this.size;
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Only live entries contribute, so spare capacity does not change the hash.
            hash += Integer.hashCode(arr[i]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        int[] arr = this.elements;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            int item = arr[i];
            if (i == -1) {
                sb.append((CharSequence) "...");
                return sb.toString();
            }
            if (i != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(item);
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
