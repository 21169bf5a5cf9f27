/*
 * Recognises a single-finger horizontal drag inside a Compose pointer-input scope and reports each
 * stage through the constructor callbacks. After the first down, even an already consumed one, it
 * reads Main-pass events for that pointer and adds up movement until horizontal travel passes the
 * touch slop. Vertical-leaning travel past the slop, a second pressed finger, a consumed change or
 * a lost pointer each end tracking. Once a drag starts, every move is consumed and forwarded; a
 * release calls onDragEnd, other exits call onDragCancel, and onGestureEnd runs on every exit
 * after the down.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

internal class ChunkRebalancer(
    private val onDown: () -> Unit,
    private val onDragEnd: (PointerInputChange) -> Unit,
    private val onDrag: (PointerInputChange, Offset) -> Unit,
    private val onDragStart: (PointerInputChange) -> Unit,
    private val onDragCancel: () -> Unit,
    private val onGestureEnd: () -> Unit,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown(requireUnconsumed = false)
        onDown()

        var totalDrag = Offset.Zero
        var dragging = false
        // Set only on a release during a drag, so the finally block does not also report a cancel.
        var ended = false
        try {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val change = event.changes.firstOrNull {
                    it.id == down.id
                } ?: break
                if (change.isConsumed) break
                val pressedCount = event.changes.count { it.pressed }
                // A second pressed finger makes this a multi-touch gesture, so tracking stops.
                if (pressedCount > 1) break
                if (!change.pressed) {
                    if (dragging) {
                        change.consume()
                        ended = true
                        onDragEnd(change)
                    }
                    break
                }

                val dragAmount = change.positionChange()

                if (dragging) {
                    change.consume()
                    onDrag(change, dragAmount)
                    continue
                }

                // Slop is tested against the summed movement, so several small moves can together
                // start a drag.
                totalDrag += dragAmount
                val touchSlop = viewConfiguration.touchSlop

                // A mostly vertical movement beyond the slop gives up the gesture
                if (abs(totalDrag.y) > touchSlop && abs(totalDrag.y) >= abs(totalDrag.x)) break

                if (abs(totalDrag.x) > touchSlop) {
                    dragging = true
                    change.consume()
                    // Receives the original down change, not the change that crossed the slop.
                    onDragStart(down)

                    // With a slop of 8 and totalDrag.x of 10, the first drag reports 2; with -12
                    // it reports -4.
                    val direction = if (totalDrag.x > 0f)
                        1f else -1f

                    // Report only the horizontal movement past the slop
                    onDrag(
                        change,
                        Offset(
                            x = totalDrag.x - direction * touchSlop,
                            y = 0f,
                        ),
                    )
                }
            }
        } finally {
            // Reached when tracking stops mid-drag, for example on a second finger or on coroutine
            // cancellation.
            if (dragging && !ended) onDragCancel()
            onGestureEnd()
        }
    }
}
