package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

// Consumes a single press, reports where it went down and consumes its release.
internal fun pressGesture(onPress: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    down.consume()
    onPress(down.position)
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}

// Reports on every pointer event, before children see it, whether the pointer is still held.
internal fun repeatGesture(shouldRepeat: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // The Initial pass sees each event before children handle or consume it, so their
        // consumption cannot hide it from this check.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // This runs on every event, not only on changes, so the callback must accept the same
        // value many times in a row.
        shouldRepeat(!allPointersUp(event))
    }
}

// True when no pointer of the event is pressed any more.
private fun allPointersUp(event: PointerEvent): Boolean = event.changes.none { it.pressed }
