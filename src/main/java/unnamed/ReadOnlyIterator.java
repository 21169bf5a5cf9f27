/*
 * Iterates read-only over one of three sources chosen by kind, advancing a single index: an
 * IndexedCollection for 0, an Object array for 1, and a SequenceSource for any other value. remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public class ReadOnlyIterator implements Iterator, Marker {
    public int index;
    public final int kind;
    public Object source;

    public ReadOnlyIterator(IndexedCollection source) {
        kind = 0;
        this.source = source;
    }

    /**
     * Leaves source null, so it must be assigned before hasNext or next are called, or they throw
     * NullPointerException.
     */
    public ReadOnlyIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch(this.kind) {
            case 0: {
                return index < ((IndexedCollection)source).size();
            }
            case 1: {
                return index < ((Object[])source).length;
            }
            default: {
                return index < ((SequenceSource)source).size();
            }
        }
    }

    @Override
    public final Object next() {
        Object value = null;
        switch(this.kind) {
            case 0: {
                // Checks bounds first, so past the end it calls Easing.throwNoSuchElement instead
                // of reading; if that call returns, the result is null.
                if(this.hasNext()) {
                    value = ((IndexedCollection)source).get(this.index++);
                }
                else {
                    Easing.throwNoSuchElement();
                }
                return value;
            }
            case 1: {
                try {
                    // The index moves inside the array access, and on an out-of-range read the
                    // catch steps it back, so a failed call leaves the position where it was.
                    value = ((Object[])source)[this.index++];
                }
                catch(ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    Logger2.fail(e.getMessage());
                }
                return value;
            }
            default: {
                // No bounds check happens here; reading past the end is left to SequenceSource.at.
                return ((SequenceSource)source).at(this.index++);
            }
        }
    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
