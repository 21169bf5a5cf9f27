/*
 * Open-addressing map from int keys to objects, with one control byte per slot packed into the
 * metadata longs and parallel keys and values arrays indexed by slot. get and containsKey share
 * one probe: scramble the key, use its low seven bits as a tag and the rest as the start slot,
 * read eight control bytes at once, confirm candidate slots against keys, and stop at a group
 * holding an empty slot. equals, hashCode and toString walk metadata group by group and visit only
 * slots whose control byte is below 128. Nothing here writes the arrays, so size, mask and
 * metadata must be kept consistent by whatever fills them.
 */
package unnamed;

public abstract class IntObjectHashMap2 {

    public long[] metadata;
    public int[] keys;
    public Object[] values;
    public int mask;
    public int size;

    /**
     * Returns {@code true} if the map contains {@code key}.
     */
    public final boolean containsKey(int key) {
        int scrambled = Integer.hashCode(key) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        // The low seven bits become the tag compared against control bytes; the bits above them
        // pick the starting slot.
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int index = hash >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            // Read the 8 control bytes of the group starting at index
            int group = index >> 3;
            // Example: index 10 gives group 1 and shift 16, so low holds bytes 2 to 7 of
            // metadata[1] and the next word supplies the two remaining bytes.
            int shift = (index & 7) << 3;
            long low = metadata[group] >>> shift;
            // Java takes a long shift count modulo 64, so with shift 0 the left shift would keep
            // the whole next word; the mask from -shift >> 63 is zero then, leaving low alone.
            long slice = metadata[group + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Mark the bytes of the group that equal h2
            long valueCmp = h2 * 72340172838076673L ^ slice;
            // Candidate bytes get bit 7 set in matches; each candidate is confirmed against keys
            // below, so a spurious mark only costs one comparison.
            long matches = ~valueCmp & valueCmp - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int valueIndex;
                if (matches != 0L) {
                    // The trailing zero count divided by 8 is the byte offset in the group; adding
                    // the group's start index and wrapping with mask gives the slot.
                    valueIndex = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                    if (keys[valueIndex] != key) {
                        // Zero the least significant bit that is set
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // Keep probing only while the group has no empty slot
                    if ((slice & ~slice << 6 & 0x8080808080808080L) == 0L) {
                        // Each miss moves the window further than the last: offsets grow by 8, 16,
                        // 24, so from index 3 with a large mask the probe visits 11, 27, 51.
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    // -1 marks a miss, which the return below turns into false.
                    valueIndex = -1;
                }
                return valueIndex >= 0;
            }
        }
    }

    /**
     * Returns the value to which the specified {@code key} is mapped or {@code null}
     * if this map contains no mapping for the key.
     */
    public final Object get(int key) {
        // Same probe as containsKey; a stored null value and an absent key both return null, so a
        // caller needing the difference must also call containsKey.
        int scrambled = Integer.hashCode(key) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int index = hash >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int group = index >> 3;
            int shift = (index & 7) << 3;
            long low = metadata[group] >>> shift;
            long slice = metadata[group + 1] << 64 - shift & -(long) shift >> 63 | low;
            long valueCmp = h2 * 72340172838076673L ^ slice;
            long matches = ~valueCmp & valueCmp - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int valueIndex;
                if (matches != 0L) {
                    valueIndex = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                    if (keys[valueIndex] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((slice & ~slice << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    valueIndex = -1;
                }
                if (valueIndex >= 0) {
                    return values[valueIndex];
                }
                return null;
            }
        }
    }

    /**
     * Check if the specified {@code other} object is an equivalent
     * {@link IntObjectHashMap2}.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntObjectHashMap2)) {
            return false;
        }
        IntObjectHashMap2 otherMap = (IntObjectHashMap2) other;
        // Differing sizes end early; with equal sizes, checking each of this map's entries in the
        // other decides equality.
        if (otherMap.size != size) {
            return false;
        }
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        // lastIndex is the index of the last group walked; a metadata array shorter than two words
        // gives nothing to walk, and the maps count as equal once sizes match.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slot = metadata[i];
                // Skip groups without any full slot
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // n is 8 for every group before the last and 7 for the last: when i equals
                    // lastIndex, ~0 shifted right by 31 is 1.
                    int n = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < n; j++) {
                        // A control byte below 128 marks a full slot; slot shifts right one byte
                        // per step, so its low byte is always the slot at offset j.
                        if ((0xffL & slot) < 128L) {
                            int index = (i << 3) + j;
                            int key = keys[index];
                            Object value = values[index];
                            if (value == null) {
                                // A null value matches only when the other map holds the key and
                                // also maps it to null.
                                if (otherMap.get(key) != null || !otherMap.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(otherMap.get(key))) {
                                return false;
                            }
                        }
                        slot >>= 8;
                    }
                    // Only the final group has n of 7, so the walk returns right after scanning
                    // it.
                    if (n != 8) {
                        return true;
                    }
                }
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    /**
     * Return a hash code for this {@link IntObjectHashMap2}.
     */
    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int h = 0;
            while (true) {
                long slot = metadata[i];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int n = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < n; j++) {
                        if ((0xffL & slot) < 128L) {
                            int index = (i << 3) + j;
                            int key = keys[index];
                            Object value = values[index];
                            int keyHash = Integer.hashCode(key);
                            // Each entry adds value hash XOR key hash, and a sum does not depend
                            // on slot order, so equal maps with different layouts hash alike.
                            h += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        slot >>= 8;
                    }
                    if (n != 8) {
                        return h;
                    }
                }
                if (i == lastIndex) {
                    return h;
                }
                i++;
            }
        }
        return 0;
    }

    /**
     * Return a {@link String} representation for this {@link IntObjectHashMap2}.
     */
    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder s = new StringBuilder("{");
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int nAdded = 0;
            while (true) {
                long slot = metadata[i];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int n = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < n; j++) {
                        if ((0xffL & slot) < 128L) {
                            int index = (i << 3) + j;
                            int key = keys[index];
                            Object value = values[index];
                            s.append(key);
                            s.append("=");
                            // A map that contains itself prints "(this)" instead of recursing into
                            // its own toString.
                            if (value == this) {
                                value = "(this)";
                            }
                            s.append(value);
                            nAdded++;
                            // The separator is left off after the size-th entry, so no trailing
                            // comma appears when size equals the number of full slots.
                            if (nAdded < size) {
                                s.append(", ");
                            }
                        }
                        slot >>= 8;
                    }
                    if (n != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return s.append('}').toString();
    }
}
