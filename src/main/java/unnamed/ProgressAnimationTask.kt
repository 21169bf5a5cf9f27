/*
 * Drives one Animatable float with the given easing: runStart animates it to 0 over 433 ms, and
 * runEnd animates it to 1 over 550 ms.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween

internal class ProgressAnimationTask(
    private val animatedValue: Animatable<Float, AnimationVector1D>,
    private val easing: Easing
) {
    suspend fun runStart() {
        // animateTo suspends until the animation ends, so these calls can run in sequence.
        animatedValue.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 433, easing = easing)
        )
    }

    suspend fun runEnd() {
        animatedValue.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 550, easing = easing)
        )
    }
}
