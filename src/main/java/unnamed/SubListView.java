/*
 * Presents a live window of size elements starting at offset inside a snapshot-state list, adding
 * offset to each view index before calling the backing list. Most reads and writes first compare
 * the backing modification count with expectedModCount. Each write made through the view stores
 * the new count afterward, so only changes made elsewhere raise ConcurrentModificationException.
 * size is kept locally and adjusted by each mutation, not re-read from the backing list. retainAll
 * skips the per-element path and rewrites the backing state in a snapshot commit loop.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements java.util.List, IndexedCollection {
    public final CoroutineScopeState backing;
    public final int offset;
    /**
     * Changed only by this view's own mutations. Direct changes to backing are not reflected here;
     * instead they make the next checked call throw.
     */
    public int size;
    public int expectedModCount;

    /**
     * No bounds are checked here, because subList checks them before constructing. Example:
     * fromIndex 2 and toIndex 5 give offset 2 and size 3.
     */
    public SubListView(CoroutineScopeState backing, int fromIndex, int toIndex) {
        this.backing = backing;
        this.offset = fromIndex;
        this.expectedModCount = ComposeSpacer.modificationCount(backing);
        this.size = toIndex - fromIndex;
    }

    public void checkForComodification() {
        if (ComposeSpacer.modificationCount(this.backing) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean add(Object element) {
        this.checkForComodification();
        // Inserts right after the view's last element. With offset 2 and size 3 it inserts at
        // backing index 5, and the view grows to 4.
        this.backing.add(this.offset + this.size, element);
        this.size++;
        this.expectedModCount = ComposeSpacer.modificationCount(this.backing);
        return true;
    }

    @Override
    public void add(int index, Object element) {
        this.checkForComodification();
        // The view index is not range-checked here; only the backing list checks it.
        this.backing.add(this.offset + index, element);
        this.size++;
        this.expectedModCount = ComposeSpacer.modificationCount(this.backing);
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        this.checkForComodification();
        boolean changed = this.backing.addAll(this.offset + index, elements);
        if (changed) {
            this.size += elements.size();
            this.expectedModCount = ComposeSpacer.modificationCount(this.backing);
        }
        return changed;
    }

    @Override
    public boolean addAll(Collection elements) {
        return this.addAll(this.size, elements);
    }

    @Override
    public void clear() {
        // An empty view returns without the comodification check and without touching backing.
        if (this.size > 0) {
            this.checkForComodification();
            this.backing.removeRange(this.offset, this.size + this.offset);
            this.size = 0;
            this.expectedModCount = ComposeSpacer.modificationCount(this.backing);
        }
    }

    @Override
    public boolean contains(Object element) {
        int i = this.indexOf(element);
        return i >= 0;
    }

    @Override
    public boolean containsAll(Collection elements) {
        // An empty argument is contained trivially. Otherwise each element costs a linear scan
        // through indexOf.
        if (elements instanceof Collection && ((Collection)elements).isEmpty()) {
            return true;
        }
        Iterator iterator = ((Iterable)elements).iterator();
        while (iterator.hasNext()) {
            if (this.contains(iterator.next())) continue;
            return false;
        }
        return true;
    }

    @Override
    public Object get(int index) {
        this.checkForComodification();
        // Bounds come from the view's size, so an index that exists in backing but lies past the
        // view is rejected.
        ComposeSpacer.checkIndex(index, this.size);
        return this.backing.get(this.offset + index);
    }

    @Override
    public int indexOf(Object element) {
        int count = this.size;
        this.checkForComodification();
        int start = this.offset;
        // Walks the backing positions in the view's range and converts the first match back to a
        // view index. Example: a match at backing 6 with offset 4 returns 2.
        Iterator iterator = IntRanges.until(start, count + start).iterator();
        while (((RangeIterator)iterator).hasMore) {
            int i = ((IntCursor)iterator).nextInt();
            if (!Equality.areEqual(element, this.backing.get(i))) continue;
            return i - this.offset;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public int lastIndexOf(Object element) {
        int start;
        this.checkForComodification();
        // Starts at the view's last backing position. With size 0 this is offset-1, below start,
        // so -1 is returned without reading backing.
        int index = this.size + (start = this.offset) - 1;
        if (index >= start) {
            while (true) {
                if (Equality.areEqual(element, this.backing.get(index))) {
                    return index - this.offset;
                }
                // Stops at offset so the scan never reads before the view. Example: offset 2 and
                // size 3 check backing 4, 3, then 2.
                if (index == start) break;
                --index;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator(int index) {
        this.checkForComodification();
        ListCursorState listCursorState = new ListCursorState();
        // The cursor state holds the position before the next element, so starting at index i
        // stores i-1; listIterator(0) stores -1.
        listCursorState.value = index - 1;
        ListCursor listCursor = new ListCursor(1);
        listCursor.indexRef = listCursorState;
        listCursor.owner = this;
        // Keeps the stores that set up the cursor from being reordered with later stores, such as
        // the one that publishes it.
        VarHandle.storeStoreFence();
        return listCursor;
    }

    @Override
    public ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public Object remove(int index) {
        this.checkForComodification();
        Object e = this.backing.remove(this.offset + index);
        --this.size;
        this.expectedModCount = ComposeSpacer.modificationCount(this.backing);
        return e;
    }

    @Override
    public boolean remove(Object element) {
        int i = this.indexOf(element);
        if (i >= 0) {
            this.remove(i);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection elements) {
        Iterator iterator = elements.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // remove sits before the && and so runs for every argument element. changed turns true
            // on the first removal and stays true. Each argument element removes at most one
            // occurrence.
            if (!this.remove(element) && !changed) continue;
            changed = true;
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection elements) {
        boolean committed;
        this.checkForComodification();
        CoroutineScopeState list = this.backing;
        int start = this.offset;
        int end = start + this.size;
        int oldSize = list.size();
        // Retry until the filtered list is committed to the backing state without a concurrent change
        do {
            int modification;
            Snapshot2 current;
            // Reads the modification stamp and the list together under listLock, so the commit
            // below is checked against this exact read.
            synchronized (ComposeSpacer.listLock) {
                ListRecord record = (ListRecord)SnapshotRecords.readable(list.stateRecord);
                modification = record.modification;
                current = record.list;
            }
            current.getClass();
            ListBuilder builder = current.builder();
            builder.subList(start, end).retainAll(elements);
            Snapshot2 updated = builder.build();
            // Nothing was dropped, so the loop exits without writing.
            if (Equality.areEqual(updated, current)) break;
            ListRecord record = list.stateRecord;
            record.getClass();
            SnapshotHandle snapshot;
            synchronized (SnapshotRecords.lock) {
                snapshot = SnapshotRecords.currentSnapshot();
                // If tryCommit returns false, the loop reads the list again and rebuilds from the
                // newer version.
                committed = ComposeSpacer.tryCommit((ListRecord)SnapshotRecords.writableRecord(record, list, snapshot), modification, updated, true);
            }
            SnapshotRecords.notifyWrite(snapshot, list);
        } while (!committed);
        // The drop in the backing list's total size counts as the number removed. Example: a
        // 10-element backing list falling to 8 shrinks a 5-element view to 3.
        int removed = oldSize - list.size();
        if (removed > 0) {
            this.expectedModCount = ComposeSpacer.modificationCount(this.backing);
            this.size -= removed;
        }
        return removed > 0;
    }

    @Override
    public Object set(int index, Object element) {
        ComposeSpacer.checkIndex(index, this.size);
        this.checkForComodification();
        Object e = this.backing.set(this.offset + index, element);
        this.expectedModCount = ComposeSpacer.modificationCount(this.backing);
        return e;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Bounds are relative to this view. Example: with offset 3, subList(1, 4) gives a view at
        // backing offset 4 with size 3.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
            Checks.throwIllegalArgument("fromIndex or toIndex are out of bounds");
        }
        this.checkForComodification();
        int start = this.offset;
        // The new view shares backing but keeps its own size and count. A write through either
        // view that changes backing's count makes the other view throw on its next checked call.
        return new SubListView(this.backing, start + fromIndex, start + toIndex);
    }

    @Override
    public Object[] toArray() {
        return ArrayConversions.toObjectArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return ArrayConversions.toTypedArray(this, array);
    }

}
