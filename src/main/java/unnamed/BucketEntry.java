/*
 * Acts as a node in singly linked chains kept either per key in the d63 table's map or in the
 * table's b list. draw converts a position into the coordinates of the owner's layout node when
 * needed. It then builds a be2 from the two corners, the radius values, the table size and the
 * owner, and passes it to sink. detach unlinks this entry from whichever chain holds it. When it
 * was the last entry for its key, it also clears two bits of the owner node's record in the rect
 * manager's cache.
 */
package unnamed;

public final class BucketEntry {

    public BucketEntry next;
    public int key;
    public kn owner;
    public d63 table;
    public long minX;
    public long stamp;
    public k0 sink;
    public long scale;

    /**
     * Nothing reaches the sink when the owner's layout node reports I() as false.
     */
    public final void draw(long parentMatrix, long shapeMatrix, final long cornerRadius, final long layoutDirection, float[] radii) {
        kn owner = this.owner;
        d63 table = this.table;
        long packedSize = table.f;
        yu1 sourceCamera = at.R(owner, 2);

        final be2 quad;
        vc1 layoutOwner = at.U(owner);
        boolean attached = layoutOwner.I();
        uu1 nodes = layoutOwner.I;
        if (attached) {
            // The flag is true when the node's d camera differs from sourceCamera, and only then
            // is a coordinate conversion done.
            boolean areEqual = nodes.d != sourceCamera;

            if (areEqual) {
                // Each 32-bit half is read as an int, widened to float and repacked as raw float
                // bits. For example, halves 3 and 5 become the bits of 3.0f and 5.0f.
                long mulDensity = (long) Float.floatToRawIntBits((int)(parentMatrix >> 32)) << 32 | Float.floatToRawIntBits((int)(parentMatrix & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                long sourceSize = sourceCamera.f_2;
                yu1 tmp = nodes.d;
                tmp.getClass();

                parentMatrix = fz0.O(tmp.L(sourceCamera, mulDensity));

                // second corner is the converted position plus the source size
                quad = new be2(parentMatrix, (long)((int)(parentMatrix & 0xFFFFFFFFL) + (int)(sourceSize & 0xFFFFFFFFL)) & 0xFFFFFFFFL | (long)((int)(parentMatrix >> 32) + (int)(sourceSize >> 32)) << 32, cornerRadius, layoutDirection, packedSize, radii, owner);
            } else {
                quad = new be2(parentMatrix, shapeMatrix, cornerRadius, layoutDirection, packedSize, radii, owner);
            }
        } else {
            quad = null;
        }

        if (quad == null) return;

        this.sink.j(quad);
    }

    public final void detach() {
        d63 table = this.table;
        cq1 map = table.a;

        int key = this.key;
        BucketEntry bucketEntry = (BucketEntry) map.g(key);
        BucketEntry iterator;

        // Breaking out of this labeled block falls through to the scan of table.b below.
        lookup:
        if (bucketEntry != null) {
            // This entry is not the chain head, so the chain is walked while the previous node is
            // tracked in iterator, and this entry is spliced out when found.
            if (bucketEntry != this) {
                // store the chain head again under its key
                int index = map.d(key);
                Object[] values = map.c;
                map.b[index] = key;
                values[index] = bucketEntry;
                for (iterator = bucketEntry; ; iterator = bucketEntry) {
                    bucketEntry = iterator.next;

                    if (bucketEntry == null) {
                        break lookup;
                    }

                    if (bucketEntry == this) {
                        iterator.next = this.next;
                        this.next = null;
                        return;
                    }
                }
            }

            // This entry is the head, so its successor, if present, is stored as the new head
            // under the same key.
            BucketEntry stolen2 = this.next;
            this.next = null;
            if (stolen2 != null) {
                int index = map.d(key);
                Object[] values = map.c;
                map.b[index] = key;
                values[index] = stolen2;
                return;
            }

            // No entry is left for this key. No map update is made here.
            kn owner = this.owner;

            vc1 node = at.U(owner.d);
            boolean attached = node.H();

            if (attached) {
                hd2 contentProvider = ((gb) yc1.a(node)).getRectManager();
                contentProvider.getClass();
                if (node.j != -4) {
                    e0 rectCache = contentProvider.c;
                    int index = contentProvider.d(node);

                    long[] array = (long[]) rectCache.c;
                    // The mask clears bits 63 and 60 of the third long in this node's record and
                    // keeps the other bits.
                    array[index + 2] = array[index + 2] & 0x6FFFFFFFFFFFFFFFL;
                }
            }
            return;
        }

        // This is the fallback path, a linear scan of the table's b list that keeps the
        // predecessor so it can be relinked around this entry.
        bucketEntry = table.b;
        if (bucketEntry == this) {
            table.b = bucketEntry.next;
            this.next = null;
            return;
        }
        iterator = bucketEntry != null ? bucketEntry.next : null;

        while (iterator != null) {
            if (iterator == this) {
                if (bucketEntry != null) {
                    bucketEntry.next = iterator.next;
                }
                this.next = null;
                return;
            }

            bucketEntry = iterator;
            iterator = iterator.next;
        }
    }
}
