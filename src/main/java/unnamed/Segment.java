/*
 * Holds one buffer node of a circular doubly linked list, where bytes from pos up to limit are
 * unread. A segment that creates its own 8192-byte array is its owner and may receive writes.
 * Segments built over an existing array are never owners. share marks the original as shared so
 * writeTo will not compact it while another segment views the same array. writeTo moves bytes from
 * this segment's read range onto the end of another segment.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class Segment {

    public final byte[] data;

    public int pos;

    public int limit;

    public final boolean owner;

    public boolean shared;

    public Segment next;

    public Segment prev;

    /**
     * owner is always false here, so segments built this way, including every result of share, can
     * never be targets of writeTo.
     */
    public Segment(byte[] data, int pos, int limit, boolean isSharedSegment) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = isSharedSegment;
        this.owner = false;
    }

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Unlinks this segment and returns its successor, or null when it was the only node in its
     * circle (next == this). Both links must be set, or getClass() throws.
     */
    public final Segment remove() {
        Segment segment = this.next;
        if (segment == this) {
            segment = null;
        }
        Segment segment_ = this.prev;
        segment_.getClass();
        segment_.next = this.next;
        Segment segment2_ = this.next;
        segment2_.getClass();
        segment2_.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment;
    }

    /**
     * this must already be linked. foo is spliced in between this and its old next.
     */
    public final void insertAfter(Segment foo) {
        foo.getClass();
        foo.prev = this;
        foo.next = this.next;
        Segment segment_ = this.next;
        segment_.getClass();
        segment_.prev = foo;
        this.next = foo;
    }

    public final Segment share() {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(Segment foo, int byteCount) {
        foo.getClass();
        if (!foo.owner) {
            throw new IllegalStateException("only owner can write");
        }
        int limit = foo.limit;
        // Example: a target with pos 3000 and limit 8000 receiving 1000 bytes gives 9000, which is
        // over 8192. Its 5000 unread bytes plus 1000 fit, so the bytes shift to 0 and limit ends
        // at 6000. A shared target cannot be compacted, because others read the same array.
        if (limit + byteCount > 8192) {
            if (foo.shared) {
                throw new IllegalArgumentException();
            }
            int foo_pos = foo.pos;
            if (((limit + byteCount) - foo_pos) > 8192) {
                throw new IllegalArgumentException();
            }
            // Compact the target segment by moving its unread bytes to the start.
            byte[] data = foo.data;
            ArraysKt.copyInto(data, data, 0, foo_pos, limit);
            foo.limit -= foo.pos;
            foo.pos = 0;
        }
        byte[] fooData = foo.data;
        byte[] data_ = this.data;
        int byteLimit = foo.limit;
        int int_ = this.pos;
        // Copies byteCount bytes starting at this.pos onto the target's limit, then advances both
        // cursors by byteCount.
        ArraysKt.copyInto(data_, fooData, byteLimit, int_, byteCount + int_);
        foo.limit += byteCount;
        this.pos += byteCount;
    }
}
