/*
 * Adapts two ElementSet instances to java.util.Set: reads such as contains, containsAll, size,
 * isEmpty, equals, hashCode and toString go to set, while add, remove, clear and the bulk writes
 * go to mutableSet. Bulk writes report a change by comparing mutableSet's size before and after.
 * retainAll walks mutableSet's metadata directly, one byte per slot and eight slots per long word,
 * removing each element the collection lacks.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetWrapper implements MutableSetLike, Set, Marker {
    public ElementSet mutableSet;
    public ElementSet set;

    @Override // java.util.Collection
    public final boolean add(Object element) {
        return this.mutableSet.add(element);
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        collection.getClass();
        ElementSet elementSet = this.mutableSet;
        // Comparing sizes returns true when at least one element was new, e.g. adding [a, b] to
        // {a} moves size from 1 to 2.
        int previousSize = elementSet.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            elementSet.insert(it.next());
        }
        return previousSize != elementSet.size;
    }

    @Override // java.util.Collection
    public final void clear() {
        this.mutableSet.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        return this.set.contains(element);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.set.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality requires the exact ScatterSetWrapper class, so any other Set, even one with the
        // same elements, compares unequal.
        return (other == null || ScatterSetWrapper.class != other.getClass() || !this.set.equals(((ScatterSetWrapper) other).set)) ? false : true;
    }

    @Override // java.util.Collection
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // The cursor starts at index -1 and delegates to an iterator built from a Utf8ChunkScanner
        // over this wrapper.
        ScanCursor scanCursor = new ScanCursor(2);
        scanCursor.source = this;
        scanCursor.current = -1;
        scanCursor.delegate = Action.buildIterator(new Utf8ChunkScanner(this, scanCursor, null));
        VarHandle.storeStoreFence();
        return scanCursor;
    }

    @Override // java.util.Collection
    public final boolean remove(Object element) {
        return this.mutableSet.remove(element);
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        ElementSet elementSet = this.mutableSet;
        int previousSize = elementSet.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            elementSet.discard(it.next());
        }
        return previousSize != elementSet.size;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        ElementSet elementSet = this.mutableSet;
        Object[] elements = elementSet.elements;
        int previousSize = elementSet.size;
        long[] metadata = elementSet.metadata;
        // Groups 0 through lastGroup are scanned, and the metadata array holds one word beyond
        // lastGroup; a one-word array skips the loop.
        int lastGroup = metadata.length - 2;
        // Walk the metadata groups and drop every occupied slot whose element is not in the collection.
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // The masked test equals 0x8080808080808080 only when every byte has its high bit
                // set and its lowest bit clear; no byte is then below 128, so the whole group is
                // skipped.
                if ((word & (~word << 7) & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 for groups before lastGroup and 7 at lastGroup, e.g. with lastGroup
                    // 1, group 0 gives 8 - 0 = 8 and group 1 gives 8 - 1 = 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // Only bytes below 128 count as holding an element; index is group * 8 +
                        // slot, e.g. group 2, slot 3 is element 19.
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            if (!IterableUtils.contains(collection, elements[index])) {
                                elementSet.removeElementAt(index);
                            }
                        }
                        word >>= 8;
                    }
                    // A group shorter than 8 slots can only be lastGroup, so the scan ends there.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return previousSize != elementSet.size;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.set.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override // java.util.Collection
    public final String toString() {
        return this.set.toString();
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return CollectionArrays.toTypedArray(this, array);
    }
}
