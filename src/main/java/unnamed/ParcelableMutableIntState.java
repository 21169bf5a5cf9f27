/*
 * Holds one int as a snapshot-aware state object, with its value kept in a chain of IntStateRecord
 * versions. Reads resolve the record visible to the current snapshot. Writes fill an overwritable
 * record under the snapshot lock and then notify observers. Conflicting writes merge only when
 * both sides agree. Only the int is written to a Parcel, and CREATOR rebuilds the object from it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableIntState extends StateObjectBase
        implements Parcelable, SnapshotValue, State, MutableValue {

    public static final Parcelable.Creator<ParcelableMutableIntState> CREATOR =
            new StateCreator(12);
    public IntStateRecord state;

    public ParcelableMutableIntState(int value) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        // The first record is tagged with the current snapshot's id. When the object is created
        // inside a non-global snapshot, a second record tagged with id 1 is chained behind it, so
        // a record also exists for readers outside that snapshot.
        IntStateRecord first = new IntStateRecord(snapshot.getId(), value);
        if (!(snapshot instanceof GlobalSnapshot)) {
            first.next = new IntStateRecord(1L, value);
        }
        this.state = first;
    }

    @Override
    public final StateRecord getState() {
        return this.state;
    }

    @Override
    public final StateRecord merge(StateRecord applied, StateRecord previous, StateRecord current) {
        IntStateRecord prev = (IntStateRecord) previous;
        IntStateRecord cur = (IntStateRecord) current;
        // Returning previous keeps the value when both sides hold the same int, for example 3 and
        // 3. Any difference returns null, which reports the conflict as unmergeable.
        return prev.value == cur.value ? previous : null;
    }

    @Override
    public final void setState(StateRecord value) {
        this.state = (IntStateRecord) value;
    }

    @Override
    public final CommandRunner policy() {
        return CommandRunner.defaultPolicy;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getIntValue() {
        return ((IntStateRecord) SnapshotKt.readable(this.state, this)).value;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    public final void setIntValue(int newValue) {
        IntStateRecord firstState = (IntStateRecord) SnapshotKt.current(this.state);
        // Checking the current record first means that setting the same value, for example 7 over
        // 7, takes no lock and sends no write notification.
        if (firstState.value != newValue) {
            IntStateRecord curState = this.state;
            Snapshot snapshot;
            Object lock = SnapshotKt.lock;
            synchronized (lock) {
                snapshot = SnapshotKt.currentSnapshot();
                // The record is obtained and filled under SnapshotKt.lock, so no other writer can
                // change the chain between finding the record and writing to it.
                IntStateRecord updated = (IntStateRecord) SnapshotKt.overwritableRecord(curState, this, snapshot, firstState);
                updated.value = newValue;
            }
            // Observers are notified only after the lock is released, using the snapshot captured
            // inside it.
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public final String toString() {
        IntStateRecord record = (IntStateRecord) SnapshotKt.current(this.state);
        return StringHelpers.concat("MutableIntState(value=", ")@", record.value, hashCode());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the resolved int is written, and flags is ignored.
        dest.writeInt(getIntValue());
    }
}
