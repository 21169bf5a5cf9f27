/*
 * Maps int keys to objects in an open-addressing table. Each slot has one control byte, packed
 * eight per long in metadata, alongside parallel keys and values arrays. A lookup hashes the key,
 * then scans eight control bytes at a time for bytes equal to the key's 7-bit tag and confirms
 * each candidate against keys. findIndex both finds and claims slots: on a miss it picks a free
 * slot, growing or rehashing in place when growthLeft is spent, and put relies on this. remove
 * marks slots deleted rather than empty, so later probe chains stay intact.
 */
package unnamed;

import java.util.Arrays;

public final class IntObjectHashMap extends IntObjectHashMap2 {
    /**
     * Slots that may still turn from empty to full before the table must grow or rehash; reusing a
     * deleted slot does not spend it.
     */
    public int growthLeft;

    /**
     * Starts from the shared empty arrays, rejects a negative capacity, then sizes the table
     * through HashTables.capacityFor and allocate.
     */
    public IntObjectHashMap(int capacity) {
        this.metadata = HashTables.EMPTY_METADATA;
        this.keys = EmptyArrays.EMPTY;
        this.values = ComposeBorder.EMPTY_OBJECTS;
        boolean valid = capacity >= 0;
        if (!valid) {
            Logger2.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashTables.capacityFor(capacity));
    }

    /**
     * Empties the map without shrinking it. Every control byte goes back to the fill value
     * allocate uses, and the end marker is rewritten because the fill overwrote it. Values are
     * nulled and growthLeft is reset from maxLoad. Keys are left in place, since control bytes
     * alone decide occupancy.
     */
    public final void clear() {
        this.size = 0;
        long[] metadata = this.metadata;
        if (metadata != HashTables.EMPTY_METADATA) {
            ArrayUtils.fill(metadata, -9187201950435737472L);
            long[] groups = this.metadata;
            int capacity = this.mask;
            // Example: mask 15 puts the marker in group 1 at shift 56, its top byte, which is
            // control byte 15, just past slots 0 to 14.
            int sentinelGroup = capacity >> 3;
            long sentinel = 255L << ((capacity & 7) << 3);
            // the byte after the last slot marks the end of the table
            groups[sentinelGroup] = (groups[sentinelGroup] & ~sentinel) | sentinel;
        }
        ArrayUtils.fillRange(0, this.mask, null, this.values);
        this.growthLeft = HashTables.maxLoad(this.mask) - this.size;
    }

    /**
     * Returns the slot holding key, or claims and returns a new one. On a miss, size grows by one
     * and the slot's control byte receives the tag, but the key and value are left for the caller
     * to write, as put does.
     */
    public final int findIndex(int key) {
        // The key is scrambled. Its high 25 bits become h1, which picks where probing starts, and
        // its low 7 bits become h2, the tag stored in the control byte.
        int hashCode = Integer.hashCode(key) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int probeIndex = h1 & mask;
        // Probing steps by 8, then 16, then 24 slots and so on, wrapping with mask; with mask 63
        // and a start of 5, the groups read begin at 5, 13, 29, 53 and 21.
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeIndex >> 3;
            int groupShift = (probeIndex & 7) << 3;
            // Groups need not be aligned: probeIndex 10 gives groupIndex 1 and groupShift 16, so
            // bytes 10 to 15 come from metadata[1] and bytes 16 and 17 from metadata[2]. When
            // groupShift is 0 the second term is masked off, because a Java shift by 64 leaves the
            // value unchanged instead of clearing it.
            long low = metadata[groupIndex] >>> groupShift;
            // eight control bytes starting at probeIndex
            long group = ((metadata[groupIndex + 1] << (64 - groupShift)) & (-(long) groupShift >> 63)) | low;
            long tag = h2;
            // XOR turns bytes equal to the tag into zero bytes. The loop below flags those bytes
            // from the lowest up, and each flag is checked against keys before the index is
            // returned.
            long matches = group ^ (tag * 72340172838076673L);
            for (long bits = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                // Each flag sits at the top of a byte, so the trailing-zero count divided by 8 is
                // that byte's offset from probeIndex.
                int index = (probeIndex + (Long.numberOfTrailingZeros(bits) >> 3)) & mask;
                if (this.keys[index] == key) {
                    return index;
                }
            }
            // the group holds an empty slot, so the key is absent
            if (((~group << 6) & group & 0x8080808080808080L) != 0L) {
                // Takes the first empty or deleted slot along this key's probe sequence.
                int slot = findEmptySlot(h1);
                // Room must be made only when no growth is left and the chosen slot is not a
                // deleted one, since reusing a deleted slot adds no newly occupied slot.
                if (this.growthLeft == 0 && ((this.metadata[slot >> 3] >> ((slot & 7) << 3)) & 0xffL) != 254L) {
                    int capacity = this.mask;
                    // Grows when the table is small or size exceeds 25/32 of the capacity;
                    // otherwise it rehashes in place to reclaim deleted slots. Example: mask 63
                    // with size 40 gives 1280 against 1575 and rehashes in place, while size 50
                    // gives 1600 and grows.
                    if (capacity <= 8 || Long.compareUnsigned(this.size * 32L, capacity * 25L) > 0) {
                        int newCapacity = HashTables.grownCapacity(this.mask);
                        long[] oldMetadata = this.metadata;
                        int[] oldKeys = this.keys;
                        Object[] oldValues = this.values;
                        int oldCapacity = this.mask;
                        // allocate replaces all three arrays and resets growthLeft from the
                        // unchanged size, so the old arrays are kept in locals and reinserted slot
                        // by slot.
                        allocate(newCapacity);
                        long[] newMetadata = this.metadata;
                        int[] newKeys = this.keys;
                        Object[] newValues = this.values;
                        int newMask = this.mask;
                        for (int i = 0; i < oldCapacity; i++) {
                            // Only control bytes below 128, which hold a tag, mark live slots.
                            // Their position is recomputed from the key because the new mask
                            // changes where probing starts.
                            if (((oldMetadata[i >> 3] >> ((i & 7) << 3)) & 0xffL) < 128L) {
                                int oldKey = oldKeys[i];
                                int keyHashCode = Integer.hashCode(oldKey) * -862048943;
                                int keyHash = keyHashCode ^ (keyHashCode << 16);
                                // The fresh table has no entries to compare, so the first free
                                // slot on the probe path is enough.
                                int target = findEmptySlot(keyHash >>> 7);
                                int targetGroup = target >> 3;
                                int targetShift = (target & 7) << 3;
                                // writes the control byte and its copy in the cloned trailing group
                                newMetadata[(((target - 7) & newMask) + (newMask & 7)) >> 3] = newMetadata[targetGroup] =
                                        (newMetadata[targetGroup] & ~(255L << targetShift)) | ((long) (keyHash & 0x7f) << targetShift);
                                newKeys[target] = oldKey;
                                newValues[target] = oldValues[i];
                            }
                        }
                    } else {
                        // rehashes in place, turning deleted slots into empty ones
                        long[] groups = this.metadata;
                        int[] keys = this.keys;
                        Object[] values = this.values;
                        int groupCount = (capacity + 7) >> 3;
                        // After this conversion every slot that held an entry reads as deleted and
                        // every other byte reads as empty, so the scan below revisits exactly the
                        // entries to place.
                        for (int i = 0; i < groupCount; i++) {
                            long full = groups[i] & 0x8080808080808080L;
                            groups[i] = 0xfefefefefefefefeL & (~full + (full >>> 7));
                        }
                        int lastIndex = ArrayUtils.lastIndex(groups);
                        // Restores the end marker as the top byte of the second-to-last group,
                        // which the conversion cleared, then copies group 0 into the cloned
                        // trailing group.
                        groups[lastIndex - 1] = (groups[lastIndex - 1] & 0xffffffffffffffL) | 0xff00000000000000L;
                        groups[lastIndex] = groups[0];
                        int current = 0;
                        // Walks every slot; a byte still marked deleted here is a live entry not
                        // yet placed.
                        while (current != capacity) {
                            int currentGroup = current >> 3;
                            long currentBits = groups[currentGroup];
                            int currentShift = (current & 7) << 3;
                            long control = (currentBits >> currentShift) & 0xffL;
                            // Skips empty slots and slots already placed with a tag.
                            if (control == 128L || control != 254L) {
                                current++;
                            } else {
                                int keyHashCode = Integer.hashCode(keys[current]) * -862048943;
                                int keyHash = keyHashCode ^ (keyHashCode << 16);
                                int keyH1 = keyHash >>> 7;
                                int target = findEmptySlot(keyH1);
                                int probeStart = keyH1 & capacity;
                                // If the entry's best slot falls in the same probe group as its
                                // current slot, counted from the key's probe start, the entry
                                // stays and just gets its tag back. Example with capacity 63 and
                                // probe start 60: current 2 and target 0 give offsets 6 and 4,
                                // both in group 0.
                                if (((target - probeStart) & capacity) / 8 == ((current - probeStart) & capacity) / 8) {
                                    groups[currentGroup] = ((long) (keyHash & 0x7f) << currentShift) | (~(255L << currentShift) & groups[currentGroup]);
                                    // Refreshes the cloned trailing group from the first seven
                                    // control bytes and leaves its last byte empty.
                                    groups[groups.length - 1] = (groups[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                } else {
                                    int targetGroup = target >> 3;
                                    long targetBits = groups[targetGroup];
                                    int targetShift = (target & 7) << 3;
                                    // An empty target takes the entry, and the old slot becomes
                                    // empty.
                                    if (((targetBits >> targetShift) & 0xffL) == 128L) {
                                        groups[targetGroup] = (~(255L << targetShift) & targetBits) | ((long) (keyHash & 0x7f) << targetShift);
                                        groups[currentGroup] = (groups[currentGroup] & ~(255L << currentShift)) | (128L << currentShift);
                                        keys[target] = keys[current];
                                        keys[current] = 0;
                                        values[target] = values[current];
                                        values[current] = null;
                                    } else {
                                        // A target still marked deleted holds another unplaced
                                        // entry, so the two are swapped, and current is stepped
                                        // back so that the swapped-in entry is handled next.
                                        groups[targetGroup] = ((long) (keyHash & 0x7f) << targetShift) | (~(255L << targetShift) & targetBits);
                                        int swappedKey = keys[target];
                                        keys[target] = keys[current];
                                        keys[current] = swappedKey;
                                        Object swappedValue = values[target];
                                        values[target] = values[current];
                                        values[current] = swappedValue;
                                        current--;
                                    }
                                    groups[groups.length - 1] = (groups[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                }
                                current++;
                            }
                        }
                    }
                    // Recomputes the budget for the rebuilt table and picks the slot again, since
                    // the earlier choice belonged to the old layout.
                    this.growthLeft = HashTables.maxLoad(this.mask) - this.size;
                    slot = findEmptySlot(h1);
                }
                // size counts the claimed slot now, before the caller writes its key and value.
                this.size++;
                int growth = this.growthLeft;
                long[] table = this.metadata;
                int slotGroup = slot >> 3;
                long slotBits = table[slotGroup];
                int slotShift = (slot & 7) << 3;
                // growthLeft drops only when an empty slot is taken; a reused deleted slot was
                // already counted.
                this.growthLeft = growth - (((slotBits >> slotShift) & 0xffL) == 128L ? 1 : 0);
                int tableCapacity = this.mask;
                // For slots in the first group the first target is the cloned copy past the end;
                // for other slots it is the slot's own group. With mask 15, slot 3 gives group 2,
                // where byte 19 mirrors byte 3, and slot 10 gives group 1.
                table[(((slot - 7) & tableCapacity) + (tableCapacity & 7)) >> 3] = table[slotGroup] =
                        (slotBits & ~(255L << slotShift)) | (tag << slotShift);
                return slot;
            }
            probeOffset += 8;
            probeIndex = (probeIndex + probeOffset) & mask;
        }
    }

    /**
     * Follows the same probe sequence as findIndex and returns the first slot whose control byte
     * is empty or deleted. It loops until it finds one, so the table must contain at least one
     * such slot.
     */
    public final int findEmptySlot(int hash1) {
        int mask = this.mask;
        int probeIndex = hash1 & mask;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeIndex >> 3;
            int groupShift = (probeIndex & 7) << 3;
            long group = (metadata[groupIndex] >>> groupShift) | ((metadata[groupIndex + 1] << (64 - groupShift)) & ((-groupShift) >> 63));
            // A byte qualifies when its top bit is set and its lowest bit is clear; the end marker
            // has both bits set and is skipped.
            long emptyOrDeleted = (~group << 7) & group & (-9187201950435737472L);
            if (emptyOrDeleted != 0) {
                return (probeIndex + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3)) & mask;
            }
            probeOffset += 8;
            probeIndex = (probeIndex + probeOffset) & mask;
        }
    }

    /**
     * Sizes all three arrays for a normalized capacity of at least 7, or for 0, and keeps size
     * unchanged so that growthLeft reflects the entries the caller will reinsert. The control
     * array holds the slots, the end marker and one cloned group: capacity 15 gives ((15 + 15) &
     * ~7) >> 3 = 3 longs, or 24 bytes.
     */
    public final void allocate(int capacity) {
        int newCapacity;
        if (capacity > 0) {
            newCapacity = Math.max(7, HashTables.normalizeCapacity(capacity));
        } else {
            newCapacity = 0;
        }
        this.mask = newCapacity;
        long[] metadata;
        if (newCapacity == 0) {
            metadata = HashTables.EMPTY_METADATA;
        } else {
            int length = ((newCapacity + 15) & ~7) >> 3;
            metadata = new long[length];
            Arrays.fill(metadata, 0, length, -9187201950435737472L);
        }
        this.metadata = metadata;
        int sentinelGroup = newCapacity >> 3;
        long sentinel = 255L << ((newCapacity & 7) << 3);
        metadata[sentinelGroup] = (metadata[sentinelGroup] & ~sentinel) | sentinel;
        this.growthLeft = HashTables.maxLoad(this.mask) - this.size;
        this.keys = new int[newCapacity];
        this.values = new Object[newCapacity];
    }

    /**
     * Probes like findIndex but never inserts. A tag match confirmed against keys goes to
     * removeAt, and a group containing an empty slot ends the search with null.
     */
    public final Object remove(int key) {
        int hashCode = Integer.hashCode(key) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int probeIndex = (hash >>> 7) & mask;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeIndex >> 3;
            int groupShift = (probeIndex & 7) << 3;
            long low = metadata[groupIndex] >>> groupShift;
            long group = ((metadata[groupIndex + 1] << (64 - groupShift)) & (-(long) groupShift >> 63)) | low;
            long matches = (h2 * 72340172838076673L) ^ group;
            long bits = ~matches & (matches - 72340172838076673L) & 0x8080808080808080L;
            while (true) {
                int index;
                if (bits != 0L) {
                    index = ((Long.numberOfTrailingZeros(bits) >> 3) + probeIndex) & mask;
                    if (this.keys[index] != key) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    // With no empty slot in this group the key could sit further along the chain,
                    // so probing moves on to the next group.
                    if ((group & (~group << 6) & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probeIndex = (probeIndex + probeOffset) & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    return removeAt(index);
                }
                return null;
            }
        }
    }

    /**
     * Marks the slot deleted rather than empty, so that probe chains passing through it still
     * reach later keys. The key stays in keys and growthLeft is unchanged, so the slot keeps
     * counting against the budget until it is reused or rehashed. Returns the value that was
     * stored.
     */
    public final Object removeAt(int index) {
        this.size--;
        long[] metadata = this.metadata;
        int capacity = this.mask;
        int groupIndex = index >> 3;
        int shift = (index & 7) << 3;
        // marks the slot as deleted, also in the cloned trailing group
        metadata[(((index - 7) & capacity) + (capacity & 7)) >> 3] = metadata[groupIndex] =
                (metadata[groupIndex] & ~(255L << shift)) | (254L << shift);
        Object[] values = this.values;
        Object value = values[index];
        values[index] = null;
        return value;
    }

    /**
     * Overwrites the value if key is present; otherwise findIndex has already claimed and counted
     * the slot, and only the key and value remain to be written.
     */
    public final void put(int key, Object value) {
        int index = findIndex(key);
        this.keys[index] = key;
        this.values[index] = value;
    }

    /**
     * Default map built from an initial capacity request of 6.
     */
    public IntObjectHashMap() {
        this(6);
    }
}
