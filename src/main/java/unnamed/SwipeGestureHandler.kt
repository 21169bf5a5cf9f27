/*
 * Tracks one pointer's press and drag over the items in tracker and restarts per-item animation
 * jobs as the finger moves from item to item. It tells callback when the finger enters a different
 * selected item. Each gesture starts at a first down, where it records the pointer id and start Y
 * and makes the item under the finger current. The inner loop then follows that pointer until a
 * second pointer appears, the pointer goes missing, the drag passes threshold while tracker is
 * inactive, or aw0.r(e) holds, which ends the gesture as a tap. The outer loop has no exit of its
 * own and stops only when the enclosing coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * threshold is compared with the absolute vertical distance from the down position, in the same
 * units as pointer positions.
 */
class SwipeGestureHandler(
    private val tracker: NeighborAnimator,
    private val scope: CoroutineScope,
    private val callback: ContinuationCallback,
    private val threshold: Float,
) {
    private var startY = 0f
    private var activePointerId: PointerId? = null

    suspend fun AwaitPointerEventScope.run() {
        while (true) {
            // The Initial pass with requireUnconsumed = false means the down is seen before child
            // handlers, even if something has already consumed it.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            activePointerId = down.id
            startY = down.position.y
            // The first matching item wins if items overlap. A down outside every item gives null,
            // so the tracking loop is skipped and the next down is awaited.
            val downItem = tracker.items.firstOrNull { it.contains(startY) }
            tracker.current = downItem
            if (downItem != null && downItem.selected) {
                // The old job is cancelled before the new one is launched, so each item runs at
                // most one animation job at a time.
                downItem.state?.cancel(null)
                downItem.state = scope.launch(block = FadeLoopLambda(downItem, 0))
                tracker.animateNeighbors(downItem, false, 0, scope)
            }
            var selected = downItem != null

            // 跟踪按下的同一指针，直到抬起、多指触控、指针丢失或超出阈值
            while (selected) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val e: PointerInputChange? = event.changes.firstOrNull { it.id == activePointerId }
                if (e != null) {
                    // More than one change means another pointer is involved, so the current item
                    // is settled and tracking ends.
                    if (event.changes.size > 1) {
                        tracker.animateCurrent(scope)
                        break
                    }
                    if (!aw0.r(e)) {
                        val y = e.position.y
                        if (tracker.isActive) {
                            val newItem = tracker.items.firstOrNull { it.contains(y) }
                            // This is computed before current is reassigned, so it compares
                            // against the item that was current before this move.
                            val crossedSelected = newItem != null && newItem != tracker.current && newItem.selected
                            val prev = tracker.current
                            val newItem2 = tracker.items.firstOrNull { it.contains(y) }
                            // Leaving all items only settles the current item. Current keeps its
                            // value and tracking continues.
                            if (newItem2 == null) {
                                tracker.animateCurrent(scope)
                            } else if (newItem2 != prev) {
                                // Example: prev at index 2 and a selected newItem2 at index 4
                                // gives 1, and at index 1 gives -1. A null prev or an unselected
                                // newItem2 gives 0.
                                val moveDir = if (prev == null || !newItem2.selected) 0
                                else if (tracker.items.indexOf(newItem2) > tracker.items.indexOf(prev)) 1 else -1
                                if (prev != null) {
                                    prev.state?.cancel(null)
                                    prev.state = scope.launch(block = FadeLoopLambda(prev, 1))
                                }
                                tracker.animateNeighbors(prev, true, moveDir, scope)
                                tracker.current = newItem2
                                if (newItem2.selected) {
                                    newItem2.state?.cancel(null)
                                    newItem2.state = scope.launch(block = FadeLoopLambda(newItem2, 0))
                                    tracker.animateNeighbors(newItem2, false, 0, scope)
                                }
                            }
                            if (crossedSelected) callback.onEvent(SwipeEvent.Switch)
                        } else {
                            // Example: startY 100, y 130 and threshold 24 give a dist of 30, which
                            // is above 24, so tracking ends.
                            val dist = abs(y - startY)
                            if (dist > threshold) { tracker.animateCurrent(scope); selected = false }
                        }
                    } else {
                        val tapped = tracker.current
                        tracker.animateCurrent(scope)
                        // onClick fires only when the item that was current at release is
                        // selected.
                        if (tapped != null && tapped.selected) tapped.onClick.invoke()
                        break
                    }
                } else {
                    // The tracked pointer is absent from this event, so tracking stops and the
                    // outer loop waits for a new down.
                    break
                }
            }
        }
    }
}
