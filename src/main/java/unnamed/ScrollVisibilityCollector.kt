/*
 * Loops until its coroutine is cancelled and keeps scrollVisible true only while the x coordinate
 * of a settled kind-2 event lies near the slider's indicator. On each signal it maps
 * normalizedProgress within range to a pixel position, flipped when reversed.
 */
package unnamed

import kotlin.math.abs

private suspend fun SliderScope.collectScrollVisibility(
    itemCount: Int,
    rangePx: Int,
    normalizedProgress: jw2<Float>,
    range: ly,
    reversed: Boolean,
    scrollVisible: br1<Boolean>,
) {
    val start = range.a
    val endInclusive = range.b
    while (true) {
        val snapshot = awaitSignal(v72.Main)
        val event = snapshot.items.first()
        val inProgress = snapshot.phase == 5 || snapshot.phase == 2
        if (inProgress || event.kind != 2) {
            scrollVisible.value = false
            continue
        }

        // Example: startPosition 20 and rangePx 200 give total 160, and a fraction of 0.25 puts
        // the indicator at 60, so eventX from 40 to 80 counts as visible.
        val startPosition = 1f * itemCount * ScrollDefaults.edgeScale
        val total = maxOf(0f, rangePx - 2f * startPosition)
        // The x coordinate sits in the upper 32 bits of the packed position.
        val eventX = Float.fromBits((event.position shr 32).toInt())
        val fraction =
            (normalizedProgress.value - start) / (endInclusive - start)
        val indicatorPosition =
            if (reversed) 1f - fraction else fraction
        val displayPosition = startPosition + indicatorPosition * total

        val isVisible = abs(eventX - displayPosition) <= startPosition
        // Writing only on change avoids redundant updates to scrollVisible.
        if (scrollVisible.value != isVisible) {
            scrollVisible.value = isVisible
        }
    }
}
