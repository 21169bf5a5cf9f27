/*
 * Growable array-backed list in which slots 0..size-1 hold the items. The removal methods and
 * clear null out vacated slots so that dropped objects can be collected. Every insert first calls
 * grow to ensure capacity, then shifts the tail right with System.arraycopy. Removals shift the
 * tail left. asList lazily creates one nq1 view bound to this list and caches it. Callers must
 * keep indices within 0..size.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectList implements RandomAccess {

    public nq1 listView;
    /**
     * The array length is the capacity and can exceed size. A zero-length array is accepted
     * because grow takes the larger of the needed size and double the current length.
     */
    public Object[] elements;
    public int size;

    /**
     * For example, with size 3 and insert at 1, slots 1..2 move to 2..3, then slot 1 takes the
     * element and size becomes 4.
     */
    public void insert(int i, Object element) {
        int i3 = this.size + 1;
        if (this.elements.length < i3) {
            grow(i3);
        }
        Object[] array = this.elements;
        int i2 = this.size;
        if (i != i2) {
             System.arraycopy(array, i, array, i + 1, i2 - i);
        }
        array[i] = element;
        this.size++;
    }

    public ObjectList(Object[] array) {
        this.elements = array;
    }

    public void add(Object obj) {
        int i = this.size + 1;
        if (this.elements.length < i) {
            grow(i);
        }
        Object[] array = this.elements;
        int i2 = this.size;
        array[i2] = obj;
        this.size = i2 + 1;
    }

    /**
     * The tail is shifted right by other.size before other's first other.size slots are copied
     * into the gap. An empty source returns without growing.
     */
    public void insertAllFrom(int i, ObjectList other) {
        int i2 = other.size;
        if (i2 == 0) return;
        int i3 = this.size + i2;
        if (this.elements.length < i3) {
            grow(i3);
        }
        Object[] array = this.elements;
        int i4 = this.size;
        if (i != i4) {
            System.arraycopy(array, i, array, i + i2, i4 - i);
        }
        System.arraycopy(other.elements, 0, array, i, i2);
        this.size += i2;
    }

    public void insertAllList(int i, List list) {
        if (list.isEmpty()) return;
        int i2 = list.size();
        int i3 = this.size + i2;
        if (this.elements.length < i3) {
            grow(i3);
        }
        Object[] array = this.elements;
        int i4 = this.size;
        if (i != i4) {
            System.arraycopy(array, i, array, i + i2, i4 - i);
        }
        int listSize = list.size();
        for (int j = 0; j < listSize; j++) {
            array[i + j] = list.get(j);
        }
        this.size += i2;
    }

    public boolean insertAllCollection(int i, Collection collection) {
        if (collection.isEmpty()) return false;
        // Room is reserved from collection.size() before iterating, so the iteration must yield
        // exactly that many elements for size to stay correct.
        int i2 = collection.size();
        int i3 = this.size + i2;
        if (this.elements.length < i3) {
            grow(i3);
        }
        Object[] array = this.elements;
        int i4 = this.size;
        if (i != i4) {
            System.arraycopy(array, i, array, i + i2, i4 - i);
        }
        int v = 0;
        for (Object obj : collection) {
            int j = v + 1;
            if (v < 0) {
                at.b0();
                throw null;
            }
            array[v + i] = obj;
            v = j;
        }
        this.size += i2;
        return true;
    }

    /**
     * The store-store fence orders the write of lv.e before listView is published, so another
     * thread that reads listView does not see a view whose e is still unset.
     */
    public List asList() {
        nq1 lv = this.listView;
        if (lv == null) {
            lv = new nq1(1);
            lv.e = this;
            VarHandle.storeStoreFence();
            this.listView = lv;
        }
        return lv;
    }

    /**
     * Only the used slots are nulled, and the capacity is kept.
     */
    public void clear() {
        Object[] a = this.elements;
        int n = this.size;

        int length = n;
        for (int i = 0; i < length; i++) {
            a[i] = null;
        }
        this.size = 0;
    }

    /**
     * Scans from index 0 to size-1 until m81.f matches. An empty list returns false without
     * reading the array.
     */
    public boolean contains(Object element) {
        int i = this.size - 1;
        if (i >= 0) {
            int i2 = 0;
            while (!m81.f(this.elements[i2], element)) {
                if (i2 != i) {
                    i2++;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first matching index, or -1. Because remove relies on it, only the first
     * occurrence is removed.
     */
    public int indexOf(Object element) {
        Object[] array = this.elements;
        int n = this.size;
        for (int i = 0; i < n; i++) {
            if (m81.f(element, array[i])) return i;
        }
        return -1;
    }

    public boolean remove(Object element) {
        int j = indexOf(element);
        if (j >= 0) {
            removeAt(j);
            return true;
        }
        return false;
    }

    /**
     * For example, with size 4, removeAt(1) moves slots 2..3 to 1..2, nulls slot 3 and sets size
     * to 3. Removing the last element skips the copy.
     */
    public Object removeAt(int i) {
        Object[] array = this.elements;
        Object obj = array[i];
        int i2 = this.size;
        if (i != i2 - 1) {
            int i3 = i + 1;
            System.arraycopy(array, i3, array, i, i2 - i3);
        }
        array[--this.size] = null;
        return obj;
    }

    /**
     * Removes the half-open range [i, i2). For example, with size 5, removeRange(1, 3) moves slots
     * 3..4 to 1..2, nulls slots 3..4 and leaves size 3. An empty or reversed range does nothing.
     */
    public void removeRange(int i, int i2) {
        if (i2 > i) {
            int i3 = this.size;
            if (i2 < i3) {
                Object[] array = this.elements;
                System.arraycopy(array, i2, array, i, i3 - i2);
            }
            int i4 = this.size;
            int i5 = i4 - (i2 - i);
            int i6 = i4 - 1;
            if (i5 <= i6) {
                int j = i5;
                while (true) {
                    this.elements[j] = null;
                    if (j == i6) {
                        break;
                    }
                    j++;
                }
            }
            this.size = i5;
        }
    }

    /**
     * For example, length 4 needing 5 grows to 8, and length 0 needing 1 grows to 1.
     */
    public void grow(int i) {
        Object[] array = this.elements;
        int i2 = array.length;
        Object[] obj = new Object[Math.max(i, i2 * 2)];
        System.arraycopy(array, 0, obj, 0, i2);
        this.elements = obj;
    }
}
