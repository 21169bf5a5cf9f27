/*
 * Scrolls a list to targetIndex in one of two ways chosen by mode. Mode 0 measures the target, may
 * jump near it and then animates the remaining pixel distance. Any other mode clamps the index
 * into a list of item offsets and either animates or snaps there. The nullable constructor
 * arguments are split by mode, and run asserts non-null only on the ones its path uses, so a
 * missing one throws.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

class ScrollToIndexAction(
    private val mode: Int,
    private val targetIndex: Int,
    private val offset: Float,
    private val items: List<Number>?,
    private val host: ScrollHost?,
    private val controller: ScrollController?,
    private val state: ScrollState?,
    private val counter: ParcelableMutableIntState?
) {
    suspend fun run(frame: FrameContext?) {
        if (mode == 0) {
            autoScroll(frame!!, host!!, controller!!)
        } else {
            strictScroll(items!!, state!!, counter!!)
        }
    }

    private suspend fun autoScroll(frame: FrameContext, host: ScrollHost, controller: ScrollController) {
        val ss = ScrollAnimationHelper(1)
        ss.host = host
        ss.frame = frame
        val measurement = host.measure(targetIndex)
        host.queue.add(measurement)
        val forward = targetIndex > host.currentIndex
        // Number of items on screen, e.g. currentIndex 10 and lastVisible 14 give 5.
        val viewHeight = ss.lastVisible() - host.currentIndex + 1
        val needsJump = if (forward) {
            targetIndex > ss.lastVisible()
        } else {
            targetIndex < host.currentIndex
        }
        // Far targets jump close first so the animation only covers the last screen
        if (needsJump && Math.abs(targetIndex - host.currentIndex) >= 3) {
            // Going forward, target 30 with 5 visible jumps to 25, never behind currentIndex;
            // going backward, target 2 jumps to 7, never past currentIndex.
            val target = if (forward) {
                var computed = targetIndex - viewHeight
                if (computed < host.currentIndex) {
                    computed = host.currentIndex
                }
                computed
            } else {
                val computed = viewHeight + targetIndex
                if (computed > host.currentIndex) host.currentIndex else computed
            }
            ss.jumpTo(target, 0)
        }
        // The animation runs from 0 to the target's measured offset plus the extra offset given to
        // the constructor.
        val targetPx = ss.offsetFor(targetIndex) + offset
        val listener = RefreshListener()
        val content = ContentCallback(21)
        content.listener = listener
        content.state = ss
        AnimateKt.animate(0.0f, targetPx, controller, content, 4)
    }

    private suspend fun strictScroll(items: List<Number>, state: ScrollState, counter: ParcelableMutableIntState) {
        val size = items.size
        if (size != 0) {
            // Out-of-range indexes are clamped, e.g. 9 in a list of 5 becomes 4.
            val clamped = MathUtils.clamp(targetIndex, 0, size - 1)
            val itemOffset = items[clamped].toFloat()
            val deltaPx = offset - itemOffset
            // Half the gap is applied with its sign flipped, e.g. offset 100 and item offset 40
            // give a compensation of -30.
            val compensation = -WallpaperUi.roundToIntSafe((deltaPx / 2.0f))
            val hasPrevious = counter.getIntValue() >= 0
            val differentFromPrev = counter.getIntValue() != targetIndex
            // Animates only when an earlier target was recorded and differs from this one; a first
            // call or a repeated target scrolls directly.
            if (hasPrevious && differentFromPrev) {
                state.animateToTarget(clamped, compensation)
            } else {
                state.scroll(MutatePriority.Default) {
                    state.scrollToItem(clamped, compensation)
                }
            }
        }
        // Stores the unclamped target even when the list is empty, so the next call compares
        // against it.
        counter.setIntValue(targetIndex)
    }
}
