package unnamed

// Yields the elements in link order, starting at the head; the index of each element is
// stored in the cursor before it is yielded. Int.MAX_VALUE marks the end of the chain.
suspend fun SequenceScope<Any?>.bitSetSequenceCoroutine(owner: LinkedSetView, source: ScanCursor) {
    val links = owner.set.links
    var index = owner.set.head
    while (index != Int.MAX_VALUE) {
        // The next index sits in the 31 bits above the low 31; a link of (5L shl 31) gives 5.
        val next = (links[index] shr 31 and 0x7fffffffL).toInt()
        source.currentIndex = index
        yield(owner.set.elements[index])
        index = next
    }
}
