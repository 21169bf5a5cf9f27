/*
 * Lazy read-only iterator over source whose filtering depends on kind. Kind 0 yields each element
 * not seen before, using a HashSet held in collection. Kind 1 yields elements whose bn0 predicate
 * result equals filter.b. Any other kind yields elements while a q03 predicate holds and stops at
 * the first one that fails. hasNext fetches at most one element ahead into next, and next hands
 * that element out and marks it consumed; source and collection must be set before iterating.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class PredicateIterator implements Iterator, la1 {
    public Object collection;
    public Iterator source;
    /**
     * For kind 0, state 0 means nothing pending, 1 an element ready, 2 finished and 3 a fetch in
     * progress. For the other kinds, -1 means nothing pending, 1 ready and 0 finished. Because the
     * field starts at 0, kinds 1 and 2 need state set to -1 first or they report no elements.
     */
    public int state;
    public Object next;
    public final int kind;

    public PredicateIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                int current = this.state;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            return false;
                        }
                        f.o("hasNext called when the iterator is in the FAILED state.");
                        return false;
                    }
                } else {
                    // State 3 is set before fetching, so an exception from the source leaves it in
                    // place, and a later hasNext then reports the FAILED message.
                    this.state = 3;
                    advanceToDistinct();
                    if (this.state != 1) {
                        return false;
                    }
                }
                return true;
            case 1:
                if (this.state == -1) {
                    advanceToMatch();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceWhileMatch();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int current = this.state;
                if (current == 1) {
                    this.state = 0;
                    return this.next;
                }
                if (current != 2) {
                    this.state = 3;
                    advanceToDistinct();
                    if (this.state == 1) {
                        this.state = 0;
                        return this.next;
                    }
                }
                // With no element left, next calls fa1.s() instead of yielding a value.
                fa1.s();
                return null;
            case 1:
                if (this.state == -1) {
                    advanceToMatch();
                }
                if (this.state == 0) {
                    fa1.s();
                    return null;
                }
                Object obj = this.next;
                // Clearing next drops the reference to the handed-out element, and -1 makes the
                // following hasNext fetch again.
                this.next = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    advanceWhileMatch();
                }
                if (this.state == 0) {
                    fa1.s();
                    return null;
                }
                Object obj2 = this.next;
                this.next = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public void advanceToMatch() {
        boolean z;
        bn0 filter = (bn0) this.collection;
        Iterator it = this.source;
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            Object next = it.next();
            // An element is kept when the predicate result equals filter.b, so with b false the
            // iterator yields the elements the predicate rejects.
            if (((Boolean) filter.c.j(next)).booleanValue() == filter.b) {
                this.next = next;
                z = true;
                break;
            }
        }
        this.state = z ? 1 : 0;
    }

    // Looks only at the next source element; iteration ends at the first one that fails the predicate.
    public void advanceWhileMatch() {
        Iterator it = this.source;
        if (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) ((q03) this.collection).c.j(next)).booleanValue()) {
                this.state = 1;
                this.next = next;
                return;
            }
        }
        this.state = 0;
    }

    public void advanceToDistinct() {
        boolean z;
        Iterator it = this.source;
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            Object next = it.next();
            // HashSet.add returns false for a duplicate, so each distinct element is yielded once;
            // e.g. source a, b, a, c yields a, b, c.
            if (((HashSet) this.collection).add(next)) {
                this.next = next;
                z = true;
                break;
            }
        }
        // Running out of elements sets 2, the finished value for kind 0.
        this.state = z ? 1 : 2;
    }
}
