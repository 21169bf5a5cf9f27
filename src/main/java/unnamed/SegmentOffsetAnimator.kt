/*
 * Sets the indicator's two animated values from the clamped index. It snaps them when lastIndex is
 * negative or equals the requested index, and otherwise launches two separate animations so both
 * values move at once. Empty offsets leave both values unchanged.
 */
package unnamed

/**
 * Moves the indicator of a segmented control to the selected segment, either at once or animated.
 */
class SegmentOffsetAnimator(
    private val offsets: List<Number>,
    private val index: Int,
    private val widths: List<Number>,
    private val animatableOffset: AnimatedValue,
    private val animatableWidth: AnimatedValue,
    private val lastIndex: ParcelableMutableIntState
) {
    suspend fun run(scope: TaskScope) {
        if (offsets.isEmpty()) return
        // Clamping keeps an out-of-range index on the nearest segment. For example, index 5 with
        // three offsets uses index 2.
        val index = MathUtils.clamp(this.index, 0, offsets.lastIndex)
        val targetOffset = offsets[index].toInt().toFloat()
        val nextWidth = widths[index].toFloat()
        val targetCenter = nextWidth + targetOffset / 2f
        val dir = lastIndex.getIntValue()
        if (dir < 0 || lastIndex.getIntValue() == this.index) {
            animatableOffset.snapTo(targetCenter)
            animatableWidth.snapTo(targetOffset)
            return
        }
        CoroutineSupport.launchTask(scope, null, AnimateValueBlock(animatableOffset, targetCenter, null, 1), 3)
        CoroutineSupport.launchTask(scope, null, AnimateValueBlock(animatableWidth, targetOffset, null, 2), 3)
    }
}
