/*
 * Wraps an iterator in one of two read-only modes chosen at construction. Mode 0 discards the
 * first index elements of limit lazily on the first hasNext or next call, then passes the rest
 * through. Any other mode hands out at most index elements and counts index down as it goes. For
 * example, with index 2 over a, b, c, mode 0 yields c and the other mode yields a and b.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LimitedIterator implements Iterator, KMappedMarker {
    /**
     * In mode 0 this holds the elements still to discard; in the other mode it holds the elements
     * still allowed.
     */
    public int index;
    /**
     * The source iterator; every element returned comes from it.
     */
    public Iterator limit;
    public final int _mode;

    public LimitedIterator(int mode) {
        _mode = mode;
    }

    @Override
    public boolean hasNext() {
        switch (_mode) {
            case 0: {
                Iterator i = limit;
                while (index > 0 && i.hasNext()) {
                    i.next();
                    index--;
                }
                // After the leading elements are discarded, this reports whether the source still
                // has elements.
                return i.hasNext();
            }
            default:

                // Ends once the allowance reaches zero, even if the source has more elements.
                return index > 0 && limit.hasNext();
        }

    }

    @Override
    public Object next() {
        switch (_mode) {
            case 0: {
                Iterator it = limit;
                while (index > 0 && it.hasNext()) {
                    it.next();
                    --index;
                }
                // Delegates to the source, so an exhausted source raises its own exception here.
                return it.next();
            }
            default:

                int i = index;
                if (i != 0) {
                    --i;
                    index = i;
                    return limit.next();
                } else {
                    // Reached when the allowance is used up, without consulting the source.
                    CollectionUtils.throwNoSuchElement();

                    return null;
                }
        }

    }

    @Override
    public void remove() {
        switch (_mode) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default:

                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }
}
