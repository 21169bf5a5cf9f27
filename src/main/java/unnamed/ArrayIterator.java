/*
 * Iterates over either the elements of an Object[] (mode 0) or a single value repeated at every
 * position (any other mode), moving an index within the bounds checked by the inherited hasNext
 * and hasPrevious.
 */
package unnamed;

public final class ArrayIterator extends ArrayListIteratorBase {
    // 0: data is an Object[]; otherwise data is the single element returned
    public final int mode;
    /**
     * In mode 0 this is cast to Object[] on each access, so it must hold an array before next or
     * previous is called in that mode.
     */
    public Object data;

    public ArrayIterator(int index, int size, int mode) {
        super(index, size);
        this.mode = mode;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    int i = this.index;
                    // Post-increment: at index 2 this returns data[2] and leaves index at 3.
                    this.index = i + 1;
                    return ((Object[]) this.data)[i];
                } else {
                    fa1.s();
                    return null;
                }

            default:
                if (hasNext()) {
                    this.index++;
                    return this.data;
                } else {
                    fa1.s();
                    return null;
                }

        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                if (hasPrevious()) {
                    // Pre-decrement mirrors next: from index 3, previous returns data[2] and
                    // leaves index at 2, so next then previous yields the same element twice.
                    int i = this.index - 1;
                    this.index = i;
                    return ((Object[]) this.data)[i];
                } else {
                    fa1.s();
                    return null;
                }

            default:
                if (hasPrevious()) {
                    this.index--;
                    return this.data;
                } else {
                    fa1.s();
                    return null;
                }

        }
    }
}
