/*
 * A growable int array used as a stack, with bulk pushes of three or four values and an in-place
 * quicksort over three-int records. size counts the used slots, and pushes grow data by copying.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        data = new int[10];
    }

    public int peekOr(int defaultValue) {
        int topIndex = size - 1;
        return topIndex >= 0 ? data[topIndex] : defaultValue;
    }

    public int pop() {
        // The caller must ensure size > 0; on an empty stack --size gives -1, the read throws
        // ArrayIndexOutOfBoundsException, and size stays -1.
        return data[--size];
    }

    public void push(int value) {
        int[] array = data;
        if (size >= array.length) {
            // Math.max with 1 lets a stack created with capacity 0 grow to 1 instead of staying at
            // 0.
            array = Arrays.copyOf(array, Math.max(array.length * 2, 1));
            data = array;
        }
        array[size++] = value;
    }

    public void pushTriplet(int a, int b, int c) {
        int emittedCount = size;
        int[] array = data;
        // Grows when three more values would reach or pass the end: at size 7 and length 10 the
        // array doubles to 20, even though 3 slots were free.
        if ((emittedCount + 3) >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            data = array;
        }
        // The stored record is (a + c, b + c, c).
        array[emittedCount] = a + c;
        array[emittedCount + 1] = b + c;
        array[emittedCount + 2] = c;
        size = emittedCount + 3;
    }

    public void pushQuad(int a, int b, int c, int d) {
        int emittedCount = size;
        int[] array = data;
        if ((emittedCount + 4) >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            data = array;
        }
        array[emittedCount] = a;
        array[emittedCount + 1] = b;
        array[emittedCount + 2] = c;
        array[emittedCount + 3] = d;
        size = emittedCount + 4;
    }

    // Sorts triplets in [start, end] by first value, then by second value.
    public void quickSort(int start, int end) {
        if (start < end) {

            // pivotIndex tracks the start of the last record ordered at or below the pivot record
            // at end; both bounds are record starts, so every step is 3.
            int pivotIndex = start - 3;
            for (int i = start; i < end; i += 3) {
                int value = data[i], pivot = data[end];
                if (value < pivot || (value == pivot && data[i + 1] <= data[end + 1])) {
                    pivotIndex += 3;
                    swapTriplets(pivotIndex, i);
                }
            }
            swapTriplets(pivotIndex + 3, end);
            quickSort(start, pivotIndex);
            // The pivot lands at pivotIndex + 3, so the right part starts one record later, at
            // pivotIndex + 6.
            quickSort(pivotIndex + 3 + 3, end);
        }
    }

    public void swapTriplets(int i, int j) {
        int tmp = data[i];
        data[i] = data[j];
        data[j] = tmp;

        tmp = data[i + 1];
        data[i + 1] = data[j + 1];
        data[j + 1] = tmp;

        tmp = data[i + 2];
        data[i + 2] = data[j + 2];
        data[j + 2] = tmp;
    }

    public IntStack(int capacity) {
        data = new int[capacity];
    }

}
