/*
 * Mutable record of two long keys, a float array and a width/height pair packed into one long.
 * update compares incoming values with the stored ones and reports whether any field was replaced.
 * applyIfNewer writes to a c63 node only when the node's timestamp field g allows it.
 */
package unnamed;

public final class AnimationState {
    public cq1 host;
    public c63 target;
    public long baseTime;
    public long secondKey;
    public long firstKey;
    public long packedSize;
    public float[] values;

    public final void applyIfNewer(final c63 node, final long newValue1, final long newValue2, final float[] newValues, final long timestampVal) {
        long stamp = node.g;
        // A timestamp equal to or older than node.g is dropped. Long.MIN_VALUE in g marks a node
        // that has never been stamped, and such a node always accepts the write whatever the
        // difference.
        long diff = timestampVal - stamp;
        boolean isStale = diff <= 0 && stamp != Long.MIN_VALUE;
        if (!isStale) {
            // The stamp is advanced before node.a runs, and node.a receives the node's own e and f
            // ahead of the new values.
            node.g = timestampVal;
            node.a(node.e, node.f, newValue1, newValue2, newValues);
        }
    }

    public final boolean update(final long newX, final long newY, final float[] newValues, int width, int height) {
        boolean changed = false;

        if (!n71.b(newY, secondKey)) {
            secondKey = newY;
            changed = true;
        }
        if (!n71.b(newX, firstKey)) {
            firstKey = newX;
            changed = true;
        }
        // A null array leaves values untouched, while any non-null array counts as a change, even
        // the same instance.
        if (newValues != null) {
            this.values = newValues;
            changed = true;
        }

        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height from sign-extending over the width. Example: width 2 and height 3 give
        // 0x0000000200000003.
        long packed = (((long) width) << 32) | ((long) height & 0xFFFFFFFFL);
        if (packed != packedSize) {
            packedSize = packed;
            changed = true;
        }

        return changed;
    }
}
