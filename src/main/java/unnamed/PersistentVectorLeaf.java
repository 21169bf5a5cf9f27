/*
 * Immutable list held in one array of at most 32 elements. Each change returns a new instance over
 * a copied array and leaves the original untouched. Inserting or appending into a full 32-element
 * array switches to an h62 built from that array plus a new 32-slot tail. Bulk additions that
 * would pass 32 go through the i62 builder from e. Removals that leave nothing return the shared
 * EMPTY instance.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentVectorLeaf extends t1 {
    public static final PersistentVectorLeaf EMPTY;
    public final Object[] values;

    static {
        EMPTY = new PersistentVectorLeaf(new Object[0]);
    }

    public PersistentVectorLeaf(Object[] values) {
        this.values = values;
    }

    @Override
    public final int a() {
        return this.values.length;
    }

    @Override
    public final t1 b(int index, Object element) {
        Object[] values = this.values;
        py0.x(index, values.length);
        // Inserting at the end is the same as appending, so the work is handed to c.
        if (index == values.length) {
            return this.c(element);
        } else if (values.length < 32) {
            Object[] copy = new Object[values.length + 1];
            cm.m0(values, copy, 0, index, 6);
            cm.j0(values, copy, index + 1, index, values.length);
            copy[index] = element;
            return new PersistentVectorLeaf(copy);
        } else {
            Object[] copy = Arrays.copyOf(values, values.length);
            cm.j0(values, copy, index + 1, index, values.length - 1);
            copy[index] = element;
            Object last = values[31];
            // Overflowing element starts the tail buffer of the branch vector
            Object[] tail = new Object[32];
            tail[0] = last;
            return new h62(copy, tail, values.length + 1, 0);
        }
    }

    @Override
    public final t1 c(Object element) {
        Object[] values = this.values;
        if (values.length < 32) {
            Object[] copy = Arrays.copyOf(values, values.length + 1);
            copy[values.length] = element;
            return new PersistentVectorLeaf(copy);
        } else {
            // In a full leaf, the 32-element array goes to h62 without copying and element starts
            // a new tail, giving size 33.
            Object[] tail = new Object[32];
            tail[0] = element;
            return new h62(values, tail, values.length + 1, 0);
        }
    }

    @Override
    public final t1 d(Collection elements) {
        Object[] values = this.values;
        // 30 elements plus 2 stay a leaf of 32; plus 3 would pass the limit, so that case goes
        // through the builder.
        if (values.length + elements.size() <= 32) {
            Object[] copy = Arrays.copyOf(values, elements.size() + values.length);
            int position = values.length;
            Iterator iterator = elements.iterator();

            while (iterator.hasNext()) {
                copy[position] = iterator.next();
                ++position;
            }

            return new PersistentVectorLeaf(copy);
        } else {
            i62 builder = this.e();
            builder.addAll(elements);
            return builder.c();
        }
    }

    @Override
    public final i62 e() {
        return new i62(this, null, this.values, 0);
    }

    @Override
    public final t1 f(s1 predicate) {
        Object[] values = this.values;
        int newLength = values.length;
        Object[] result = values;
        boolean copied = false;

        // The array is copied only at the first element the predicate accepts, and newLength is
        // reset to that index so later kept elements move down. For [a, b, c, d] with b removed, c
        // and d land in slots 1 and 2 and newLength ends at 3.
        for (int index = 0; index < values.length; ++index) {
            Object element = values[index];
            if ((Boolean) predicate.j(element)) {
                if (!copied) {
                    result = Arrays.copyOf(values, values.length);
                    copied = true;
                    newLength = index;
                }
            } else if (copied) {
                result[newLength] = element;
                ++newLength;
            }
        }

        // No element matched, so the same instance is returned without any copy.
        if (newLength == values.length) {
            return this;
        } else if (newLength == 0) {
            return EMPTY;
        } else {
            return new PersistentVectorLeaf(cm.n0(result, 0, newLength));
        }
    }

    @Override
    public final t1 g(int index) {
        Object[] values = this.values;
        py0.v(index, values.length);
        // After the index check, a one-element leaf can only lose its only element, so EMPTY is
        // returned.
        if (values.length == 1) {
            return EMPTY;
        }
        Object[] copy = Arrays.copyOf(values, values.length - 1);
        cm.j0(values, copy, index, index + 1, values.length);
        return new PersistentVectorLeaf(copy);
    }

    @Override
    public final Object get(int index) {
        Object[] values = this.values;
        py0.v(index, values.length);
        return values[index];
    }

    @Override
    public final t1 h(int index, Object element) {
        Object[] values = this.values;
        py0.v(index, values.length);
        Object[] copy = Arrays.copyOf(values, values.length);
        copy[index] = element;
        return new PersistentVectorLeaf(copy);
    }

    @Override
    public final int indexOf(Object element) {
        return cm.v0(this.values, element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        int index;
        // Scans backward from the last slot. null is matched by identity and other values with
        // element.equals; an empty leaf or no match gives -1.
        if (element == null) {
            index = this.values.length - 1;
            if (index < 0) {
                return -1;
            }

            while (this.values[index] != null) {
                index = index - 1;
                if (index < 0) {
                    return -1;
                }
            }

            return index;
        } else {
            index = this.values.length - 1;
            if (index < 0) {
                return -1;
            }

            while (!element.equals(this.values[index])) {
                index = index - 1;
                if (index < 0) {
                    return -1;
                }
            }

            return index;
        }
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] values = this.values;
        py0.x(index, values.length);
        ms iterator = new ms(index, values.length, 0);
        iterator.g = values;
        // The fence orders the write of g before the iterator is handed out.
        VarHandle.storeStoreFence();
        return iterator;
    }
}
