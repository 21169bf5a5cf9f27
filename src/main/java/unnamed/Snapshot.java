/*
 * Abstract snapshot carrying an id, a state record and a pin handle stored in writeCount. The
 * constructor pins the lowest id found in the state record under Snapshots.lock. releaseWrite
 * unpins it at most once, and close removes this snapshot's id from the open set and disposes it
 * under the same lock. reuse and release swap the value in Snapshots.current; reuse returns the
 * snapshot it replaced, which can later be passed to release.
 */
package unnamed;

public abstract class Snapshot {
    /**
     * Sets the current snapshot to the given one, such as a value returned by reuse.
     */
    public static void release(Snapshot snapshot) {
        Snapshots.current.set(snapshot);
    }

    public boolean isDisposed;
    public long id;
    public SnapshotStateRecord stateRecord;
    public int writeCount;

    public void updateWriteCount(int write) {
        // The base version always throws IllegalStateException; only an override can accept the
        // call.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public Snapshot(long id, SnapshotStateRecord stateRecord) {
        this.stateRecord = stateRecord;
        this.id = id;
        ValueMapper valueMapper = Snapshots.mapper;
        int noHandle = (-1);
        // Id 0 skips pinning and leaves writeCount at -1, which releaseWrite treats as nothing to
        // release.
        if (id == 0) {
            this.writeCount = noHandle;
            return;
        }
        // 取记录中最小的 id，再登记并保存返回的句柄
        SnapshotStateRecord stateRecord2 = getStateRecord();
        long offset = stateRecord2.offset;
        long[] belowIds = stateRecord2.belowIds;
        // Example: with no belowIds, offset 128 and lowerBits 0b1000, the pinned id is 128 + 3 =
        // 131. With lowerBits 0 and upperBits 0b10 it is 128 + 64 + 1 = 193. If all three are
        // empty, the constructor's own id is pinned.
        if (belowIds != null) {
            id = belowIds[0];
        } else {
            long lowerBits = stateRecord2.lowerBits;
            if (lowerBits != 0) {
                id = offset + Long.numberOfTrailingZeros(lowerBits);
            } else {
                long upperBits = stateRecord2.upperBits;
                if (upperBits != 0) {
                    id = offset + 64 + Long.numberOfTrailingZeros(upperBits);
                }
            }
        }
        synchronized (Snapshots.lock) {
            writeCount = Snapshots.pinning.add(id);
        }
    }

    /**
     * Removing the id from openIds and releasing the pin both happen under one lock, so no other
     * holder of the lock sees one step without the other.
     */
    public final void close() {
        synchronized (Snapshots.lock) {
            updateGlobal();
            dispose();
        }
    }

    public void updateGlobal() {
        Snapshots.openIds = Snapshots.openIds.remove(getId());
    }

    public abstract void applyChanges();

    public abstract boolean hasPendingChanges();

    public abstract ComposableSlot getReadObserver();

    public abstract ComposableSlot getWriteObserver();

    public SnapshotStateRecord getStateRecord() {
        return stateRecord;
    }

    public void setStateRecord(SnapshotStateRecord stateRecord) {
        this.stateRecord = stateRecord;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getReadCount() {
        return 0;
    }

    public abstract Snapshot takeNestedSnapshot(ComposableSlot readObserver);

    /**
     * Makes this snapshot current and returns the one it replaced.
     */
    public final Snapshot reuse() {
        Snapshot previous = (Snapshot) Snapshots.current.get();
        Snapshots.current.set(this);
        return previous;
    }

    public void dispose() {
        releaseWrite();
    }

    public final void releaseWrite() {
        int handle = this.writeCount;
        // A negative handle means not pinned or already released; resetting it to -1 makes a
        // second call do nothing.
        if (handle >= 0) {
            Snapshots.releasePinned(handle);
            this.writeCount = -1;
        }
    }

    public abstract void deactivate();

    public abstract void validate();

    public abstract void recordModifiedIn(pw2 state);

    public abstract void recordModified();

}
