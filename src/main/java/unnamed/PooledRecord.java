/*
 * Holds typed values indexed from 1 to size in parallel arrays, with a per-index type code: 1
 * null, 2 long, 3 double, 4 string, 5 bytes. Records are reused through a static TreeMap pool
 * keyed by capacity. obtain takes the smallest pooled record large enough or allocates a new one,
 * and release returns it and trims the pool. replayTo copies each stored value into another
 * ValueSet by calling the setter that matches its code.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledRecord implements CursorCallback, ValueSet {
    /**
     * Guarded by synchronizing on itself. A key holds one record, so releasing a second record of
     * the same capacity replaces the first.
     */
    public static final TreeMap pool = new TreeMap<>();
    /**
     * Arrays have capacity + 1 entries because indexes start at 1; entry 0 is never written by
     * obtain or read by replayTo.
     */
    public int capacity;
    public volatile String label;
    /**
     * The number of indexes replayTo walks; it is set to the requested count, which can be below
     * capacity for a reused record.
     */
    public int size;
    /**
     * Code 0, the array default, matches no branch in replayTo, so that index is skipped.
     */
    public int[] types;
    public long[] longValues;
    public double[] doubleValues;
    public String[] stringValues;
    public byte[][] bytesValues;

    public static PooledRecord obtain(String label, int capacity) {
        PooledRecord record;
        synchronized (pool) {
            // Picks the smallest pooled capacity not below the request; for example, with records
            // of capacity 4 and 10 pooled, a request for 6 gets the 10 and its size becomes 6.
            Map.Entry entry = pool.ceilingEntry(capacity);
            if (entry != null) {
                // Removing the record from the pool keeps other callers from receiving it while it
                // is in use.
                pool.remove(entry.getKey());
                record = (PooledRecord) entry.getValue();
                record.getClass();
                record.label = label;
                record.size = capacity;
            } else {
                record = new PooledRecord();
                record.capacity = capacity;
                record.types = new int[capacity + 1];
                record.longValues = new long[capacity + 1];
                record.doubleValues = new double[capacity + 1];
                record.stringValues = new String[capacity + 1];
                record.bytesValues = new byte[capacity + 1][];

                // Orders the array allocations before the label and size writes.
                VarHandle.storeStoreFence();
                record.label = label;
                record.size = capacity;
            }
        }
        return record;
    }

    @Override
    public String getLabel() {
        String valueOf = this.label;
        if (valueOf != null) {
            return valueOf;
        }
        // A record whose label is null fails here instead of returning null.
        Logger2.fail("Required value was null.");
        return null;
    }

    @Override
    public void replayTo(ValueSet out) {
        int count = this.size;
        // Walks indexes 1 through size inclusive; a size of 0 replays nothing.
        if (1 <= count) {
            int i = 1;
            while (true) {
                int i2 = this.types[i];
                String element;
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 != 3) {
                            if (i2 != 4) {
                                if (i2 == 5) {
                                    byte[] element2 = this.bytesValues[i];
                                    if (element2 != null) {
                                        out.setBytes(i, element2);
                                    } else {
                                        // A missing byte array stops the replay at this index, so
                                        // later indexes are not copied.
                                        Logger2.failNull("Required value was null.");
                                        return;
                                    }
                                }
                            } else {
                                element = this.stringValues[i];
                                if (element != null) {
                                    out.setString(element, i);
                                } else {
                                    Logger2.failNull("Required value was null.");
                                    return;
                                }
                            }
                        } else {
                            out.setDouble(i, this.doubleValues[i]);
                        }
                    } else {
                        // setLong takes the value before the index, while setDouble and setBytes
                        // take the index first.
                        out.setLong(this.longValues[i], i);
                    }
                } else {
                    out.setNull(i);
                }
                if (i == count) {
                    return;
                }
                i++;
            }
        }
    }

    @Override
    public void setNull(int index) {
        this.types[index] = 1;
    }

    @Override
    public void setLong(long value, int index) {
        this.types[index] = 2;
        this.longValues[index] = value;
    }

    @Override
    public void setDouble(int index, double d) {
        this.types[index] = 3;
        this.doubleValues[index] = d;
    }

    @Override
    public void setString(String value, int index) {
        // A null string throws NullPointerException before the type code is written.
        value.getClass();
        this.types[index] = 4;
        this.stringValues[index] = value;
    }

    @Override
    public void setBytes(int index, byte[] value) {
        this.types[index] = 5;
        this.bytesValues[index] = value;
    }

    /**
     * Does nothing; a record only goes back to the pool through release.
     */
    @Override
    public void close() {
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            // Once more than 15 capacities are pooled, the largest ones are dropped until 10
            // remain; for example, 16 entries give count 6, so the six largest are removed.
            if (pool.size() > 15) {
                int count = pool.size() - 10;
                Iterator it = pool.descendingKeySet().iterator();
                it.getClass();
                while (true) {
                    int count2 = count - 1;
                    if (count <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    count = count2;
                }
            }
        }
    }
}
