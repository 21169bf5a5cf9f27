/*
 * Drives a float Animatable and a press interaction according to the `expanded` flag fixed at
 * construction. runFirst snaps the value to 0 when not expanded. Otherwise it animates to 1 while
 * either state flag is set, or fades a positive value to 0. runSecond either clears primaryState
 * or plays a 300 ms bump from 1 up to 1.08 and back to 1. runThird turns a pending press into a
 * release when expanded or a cancel otherwise.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

class AnimationToggleCoroutine(
    private val expanded: Boolean
) {
    suspend fun runFirst(
        source: Animatable<Float, AnimationVector1D>,
        primaryState: MutableState<Boolean>,
        secondaryState: MutableState<Boolean>
    ) {
        if (!expanded) {
            source.snapTo(0f)
            return
        }
        if (primaryState.value || secondaryState.value) {
            source.animateTo(1f, AnimationSpec2.spec)
            return
        }
        // Stops when the value is not positive (at or below 0, or NaN), since there is nothing to
        // fade.
        if (!(source.value > 0f)) {
            return
        }
        if (source.value < AnimationSpec2.fadeThreshold) {
            // Briefly raise to full before fading out; an interrupted raise is ignored
            try {
                source.animateTo(
                    1f,
                    AnimationSpec2.spec,
                    block = HighEmphasis(11)
                )
            } catch (ignored: AnimationInterruptedException) {
            }
        }
        // Runs after the raise above, including one that was interrupted, so the value still ends
        // at 0.
        source.animateTo(0f, AnimationSpec2.spec)
    }

    suspend fun runSecond(
        source: Animatable<Float, AnimationVector1D>,
        primaryState: MutableState<Boolean>
    ) {
        if (primaryState.value) {
            primaryState.value = false
        } else {
            val easing = if (expanded) {
                ToggleEasing.expanded
            } else {
                ToggleEasing.collapsed
            }
            // Starting from 1 makes the bump begin at rest whatever value the animation held
            // before.
            source.snapTo(1f)
            val keyframesSpec = keyframes<Float> {
                durationMillis = 300
                1f at 0 using easing
                // No key at 300 ms, so the last 150 ms run from 1.08 to the animateTo target of 1.
                1.08f at 150 using easing
            }
            source.animateTo(1f, keyframesSpec)
        }
    }

    suspend fun runThird(
        pressState: MutableState<PressInteraction.Press?>,
        interactionSource: MutableInteractionSource?
    ) {
        val press = pressState.value ?: return
        val interaction = if (expanded) {
            PressInteraction.Release(press)
        } else {
            PressInteraction.Cancel(press)
        }
        interactionSource?.emit(interaction)
        // Clearing the press makes a later call return at the null check instead of emitting for
        // the same press again.
        pressState.value = null
    }
}
