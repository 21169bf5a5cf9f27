/*
 * A fixed table of ten int slots with a bitmask in flags recording which slots have been written.
 */
package unnamed;

public final class SlotTable {
    public int flags;
    public final int[] values = new int[10];

    public final int getCurrent() {
        // Bit 7 (value 128) shows that slot 7 was written; when it is unset, 65535 is returned.
        if ((this.flags & 128) != 0) {
            return this.values[7];
        }
        return 65535;
    }

    public final void setValue(int index, int value) {
        // Indexes outside 0..9 are ignored. Index 3, for example, sets bit 1<<3 = 8 in flags
        // before storing the value.
        if (index >= 0) {
            int[] slots = this.values;
            if (index < slots.length) {
                this.flags = (1 << index) | this.flags;
                slots[index] = value;
            }
        }
    }
}
