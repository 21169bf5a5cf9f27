/*
 * A view of the range [start, end) in a SlotBuffer's objects or ints array. Reads add start to the
 * index, so source must be a SlotBuffer with start and end set before any read.
 */
package unnamed;

public final class ArraySlice {
    public final int kind;

    public Object source;

    public int offset;

    public int start;

    public int end;

    public ArraySlice(int kind) {
        this.kind = kind;
    }

    public int size() {
        return this.end - this.start;
    }

    public Object objectAt(int i) {
        return ((SlotBuffer) this.source).objects[this.start + i];
    }

    public int intAt(int i) {
        return ((SlotBuffer) this.source).ints[this.start + i];
    }

    @Override
    public String toString() {
        // Kind 0 prints as an empty string; any other kind falls back to Object's default text.
        switch (this.kind) {
            case 0:
                return "";
            default:
                return super.toString();
        }
    }
}
