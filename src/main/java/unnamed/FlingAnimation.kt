/*
 * Scrolls toward a target held in refs shared with the caller. Each loop pass takes the gap
 * between endPos and the animation value, and dispatches it whole or as one step plus a linear
 * tween. Then awaitNextStep or hasNewTarget decides whether to loop again.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

// Scrolls towards endPos: small or instant distances are applied at once, larger ones take one
// step of endSpeed and animate the rest linearly (at most 100 ms), restarting while new targets arrive.
internal fun SmoothScroller.flingAnimation(
    endPos: Ref.FloatRef,
    animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    request: Ref.ObjectRef<ScrollRequest>,
    endSpeed: Float,
    pixelsPerMillis: Float,
    scrollableState: ScrollableState,
): suspend ScrollScope.() -> Unit = scroll@{
    var continueLoop = true
    while (continueLoop) {
        continueLoop = false
        val remaining = endPos.element - animationState.element.value
        // Instant requests and gaps under endSpeed skip the tween, e.g. a gap of 5 with endSpeed
        // 20 goes out whole.
        if (request.element.instant || abs(remaining) < endSpeed) {
            dispatchScroll(this@scroll, remaining)
            continueLoop = awaitNextStep(request, endPos, scrollableState, animationState, 50L)
        } else {
            val velocity = sign(remaining) * endSpeed
            dispatchScroll(this@scroll, velocity)
            val current = animationState.element
            // Storing the step keeps the tween starting where the dispatched step ended.
            val moved = current.copy(value = current.value + velocity)
            animationState.element = moved
            // Gap 500, endSpeed 20, 2 px/ms: 480 px left, 240 ms, clamped to 100.
            var duration = (abs(endPos.element - moved.value) / pixelsPerMillis).roundToInt()
            if (duration > 100) {
                duration = 100
            }
            val state = animationState.element
            val targetValue = endPos.element
            val retargeted = {
                hasNewTarget(request, endPos, scrollableState).also { if (it) continueLoop = true }
            }
            var previous = state.value
            state.animateTo(targetValue, tween(duration, easing = LinearEasing), sequentialAnimation = true) {
                // Dispatching per-frame deltas makes the tween's sum equal the remaining gap.
                dispatchScroll(this@scroll, value - previous)
                previous = value
                // A new target cancels the tween and sets continueLoop, which skips the wait
                // below.
                if (retargeted()) {
                    cancelAnimation()
                }
            }
            if (!continueLoop) {
                // Passes 50 minus the tween duration, e.g. 30 after a 20 ms tween.
                continueLoop = awaitNextStep(request, endPos, scrollableState, animationState, 50L - duration)
            }
        }
    }
}
