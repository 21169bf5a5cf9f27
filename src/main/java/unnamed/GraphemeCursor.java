/*
 * Holds cursor state over do1 entries and tells whether the current entry should be shown with
 * emoji presentation.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class GraphemeCursor {
    public int lastCodePoint;
    public int state;
    public do1 current;
    public do1 next;
    public int index;
    public do1 iterator;

    /**
     * Starts over at state 1 from the iterator root, at index zero.
     */
    public final void reset() {
        this.state = 1;
        this.current = this.iterator;
        this.index = 0;
    }

    public final boolean isEmojiPresentation() {
        ym1 metadata = this.current.b.b();
        int offset = metadata.a(6);
        // A zero offset means the metadata has no such field, so only the last code point can
        // decide the result.
        if (offset != 0 && ((ByteBuffer) metadata.g).get(offset + metadata.d) != 0) {
            return true;
        }
        // U+FE0F, the emoji presentation selector
        return this.lastCodePoint == 65039;
    }
}
