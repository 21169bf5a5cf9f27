/*
 * Each class holds the body of one coroutine for press, scroll or text-classification work, whose
 * run suspends until its steps are done. The press classes send PressEvent and related events
 * through an InteractionEmitter. PressStartCoroutine records the press it sent in a PressHolder,
 * and PressReplaceCoroutine keeps the current press in a ValueState.
 */
package unnamed

import android.view.textclassifier.TextClassifier

/**
 * Nothing is emitted until the gate's await returns; the press and its release then go out back to
 * back.
 */
internal class DelayedPressCoroutine(
    private val pressGate: WaitHandle,
    private val interactions: InteractionEmitter
) {
    suspend fun run() {
        pressGate.await()
        val press = PressEvent()
        val release = ReleaseEvent(press)
        interactions.emit(press)
        interactions.emit(release)
    }
}

internal class PressStartCoroutine(
    private val holder: PressHolder,
    private val interactions: InteractionEmitter
) {
    suspend fun run() {
        val press = PressEvent()
        interactions.emit(press)
        // The holder gets the press only after its emit call returns.
        holder.press = press
    }
}

internal class TextClassificationCoroutine(
    private val helper: TextClassificationHelper,
    private val text: CharSequence,
    private val range: Long
) {
    suspend fun run(classifier: TextClassifier) {
        helper.classify(text, range, classifier)
    }
}

internal class ScrollAnimationCoroutine(
    private val logic: ScrollLogic,
    private val offset: Long,
    private val progress: ScrollProgress
) {
    suspend fun run(scope: ScrollReceiver) {
        val distance = logic.toDistance(offset)
        // Animates from 0 to the target distance, applying each step to the scroll
        animateFloat(0f, distance) { value, _ ->
            progress.update(scope, logic, value)
        }
    }
}

internal class PressGestureCoroutine(
    private val detector: GestureDetectorNode,
    private val position: Long,
    private val dispatcher: GestureDispatcher,
    private val event: GestureEvent
) {
    suspend fun run() {
        // The press callback is optional and runs before the event is dispatched.
        detector.onPress?.invoke(Point(position))
        dispatcher.dispatch(event)
    }
}

internal class PressReplaceCoroutine(
    private val pressState: ValueState<PressEvent?>,
    private val interactions: InteractionEmitter?
) {
    suspend fun run() {
        // Cancel a press that is still pending before starting a new one
        val previous = pressState.value
        if (previous != null) {
            interactions?.emit(CancelEvent(previous))
            pressState.value = null
        }
        val press = PressEvent()
        // With no emitter, the new press is still stored in the state, so a later run can replace
        // it.
        interactions?.emit(press)
        pressState.value = press
    }
}
