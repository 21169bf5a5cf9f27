/*
 * Runs the progress animations for a job. Completion sets isDownloading and starts the fill
 * animations. A later call with isComplete false and isDownloading still set reverses them, waits
 * for the hide animation, zeroes all four Animatables and fires onJobComplete.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun progressAnimation(
    isComplete: Boolean,
    isDownloading: MutableState<Boolean>,
    progressAnimation: Animatable<Float, AnimationVector1D>,
    isDownloadComplete: Boolean,
    downloadProgressAnimation: Animatable<Float, AnimationVector1D>,
    dlProgressAnimation: Animatable<Float, AnimationVector1D>,
    idleProgressAnimation: Animatable<Float, AnimationVector1D>,
    onJobComplete: MutableState<(() -> Unit)?>,
): suspend CoroutineScope.() -> Unit = {
    if (isComplete) {
        isDownloading.value = true
        progressAnimation.snapTo(0f)
        // Each animation runs in its own child coroutine, so this branch returns without waiting
        // for them.
        launch { dlProgressAnimation.animateTo(1f) }
        launch { downloadProgressAnimation.animateTo(1f) }
        if (isDownloadComplete) {
            launch { idleProgressAnimation.animateTo(1f) }
        }
    } else if (isDownloading.value) {
        launch { dlProgressAnimation.animateTo(0f) }
        if (isDownloadComplete) {
            launch { idleProgressAnimation.animateTo(0f) }
        }
        // Only this call suspends, so the resets below run after the hide animation, not after the
        // launched ones.
        downloadProgressAnimation.animateTo(0f, hideAnimationSpec)

        // Reset everything once the fade-out has finished
        dlProgressAnimation.snapTo(0f)
        downloadProgressAnimation.snapTo(0f)
        idleProgressAnimation.snapTo(0f)
        progressAnimation.snapTo(0f)

        isDownloading.value = false
        onJobComplete.value?.invoke()
    }
}
