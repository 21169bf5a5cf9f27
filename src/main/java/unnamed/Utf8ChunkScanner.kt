/*
 * Reads the set's metadata one Long at a time, each Long holding eight slot bytes, and emits the
 * element of each occupied slot. The cursor is shared state, so a caller can read it to learn
 * which slot produced the element being emitted.
 */
package unnamed

class Utf8ChunkScanner(
    private val chunkTable: ScatterSetWrapper,
    private val startCursor: ChunkCursor
) {
    // Walks the metadata groups of the backing set; every occupied slot has its index
    // stored in the cursor before its element is emitted.
    suspend fun scan(emitter: ValueEmitter) {
        val set = chunkTable.backingSet
        val group = set.metadata
        // endIdx is the last group scanned; metadata with fewer than two Longs leaves nothing to
        // visit.
        val endIdx = group.size - 2
        if (endIdx >= 0) {
            var j = 0
            var valueTmp: Long
            var groupIndex: Int

            while (true) {
                valueTmp = group[j]
                if (((valueTmp.inv() shl 7) and valueTmp and -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for every group before endIdx and 7 for the group at endIdx, since
                    // only there does j - endIdx invert to a negative value.
                    groupIndex = 8 - ((j - endIdx).inv() ushr 31)
                    for (k in 0 until groupIndex) {
                        // The low byte is the current slot, and a value under 128 counts as
                        // occupied.
                        if ((255L and valueTmp) < 128L) {
                            // Eight slots per group, so group 2, slot 3 gives index 19.
                            val absIndex = (j shl 3) + k
                            startCursor.index = absIndex

                            emitter.emit(set.elements[absIndex])
                        }
                        valueTmp = valueTmp shr 8
                    }
                    // A group scanned with fewer than 8 slots is the last one, so the walk ends
                    // here.
                    if (groupIndex != 8) {
                        return
                    }
                }

                if (j == endIdx) break
                j++
            }
        }
    }
}
