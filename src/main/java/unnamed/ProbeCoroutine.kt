/*
 * Runs one animation on the shared Animatable, chosen by variant. Variants 0 to 3 animate to 1,
 * variants 4 to 6 animate to 0, and any other value snaps to 0 at once. animateTo suspends until
 * the animation finishes or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class ProbeCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val variant: Int,
) {
    suspend fun CoroutineScope.invoke() {
        when (variant) {
            // Builds its tween from TransitionTiming rather than using a prebuilt spec from
            // TransitionSpecs.
            0 -> animatable.animateTo(1f,
                tween(
                    durationMillis = TransitionTiming.durationMillis,
                    easing = TransitionTiming.easing,
                ),
            )

            1 -> animatable.animateTo(1f,
                TransitionSpecs.inSpec,
            )

            2 -> animatable.animateTo(1f,
                TransitionSpecs.inSpecSecondary,
            )

            3 -> animatable.animateTo(1f,
                TransitionSpecs.inTween,
            )

            4 -> animatable.animateTo(0f,
                TransitionSpecs.outSpec,
            )
            5 -> animatable.animateTo(0f,
                TransitionSpecs.outTween,
            )
            6 -> animatable.animateTo(0f,
                TransitionSpecs.outSpecSecondary,
            )
            else -> animatable.snapTo(0f)
        }
    }
}
