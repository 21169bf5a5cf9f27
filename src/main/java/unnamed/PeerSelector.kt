/*
 * Repeatedly takes a Main snapshot and then a Final snapshot from the SliderScope, follows one
 * tracked Segment kept in currentRef, and publishes that Segment's entry in each Main snapshot to
 * resultRef. The loop ends when all items pass Factory.changedToUp, any item is consumed or out of
 * bounds, the snapshot type is 2, or no pressed item is left to follow.
 */
package unnamed

class PeerSelector(
    private val session: BoundFlag,
    private val currentRef: OverlayResultHolder,
    private val resultRef: OverlayResultHolder
) {
    suspend operator fun invoke(scope: SliderScope) {
        var shouldStop = false
        while (!shouldStop) {
            val snapshot1 = scope.snapshot(Dispatcher2.Main)
            val items = snapshot1.items

            if (items.all { Factory.changedToUp(it) }) {
                shouldStop = true
            }

            if (items.any { it.isConsumed() || Factory.isOutOfBounds(it, scope.owner.size, scope.extendedPadding()) }) {
                shouldStop = true
            }
            // Type 2 is the only stop condition that also sets the shared session flag.
            if (snapshot1.type == 2) {
                session.value = true
                shouldStop = true
            }

            val finalSnapshot = scope.snapshot(Dispatcher2.Final)

            if (finalSnapshot.items.any { it.isConsumed() }) {
                shouldStop = true
            }

            // Stop conditions above only set the flag without leaving the loop, so this tracking
            // step still runs once more and updates resultRef before the loop exits.
            val current = currentRef.value as Segment
            if (FloatMath.equalsTarget(snapshot1, current.id)) {
                // The tracked pointer was released: follow another pressed one, if any
                val next = snapshot1.items.find { it.pressed }
                if (next == null) {
                    shouldStop = true
                    continue
                }
                currentRef.value = next
                resultRef.value = next
            } else {
                var match: Segment? = null
                for (item in snapshot1.items) {
                    if (ValueSource.same(item.id, (currentRef.value as Segment).id)) {
                        match = item
                        break
                    }
                }
                // When the tracked id is absent from this snapshot, resultRef becomes null while
                // currentRef keeps the old Segment.
                resultRef.value = match
            }
        }
    }
}
