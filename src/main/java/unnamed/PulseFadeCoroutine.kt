/*
 * Sets two alpha animatables from two flags: enabled and visible snaps inner to 1 and fades outer
 * in from 0, hidden snaps both to 0, and visible but disabled fades inner out. Each animateTo
 * suspends until it ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// 脉冲淡入效果
private suspend fun CoroutineScope.PulseFadeCoroutine(enabled: Boolean, isVisible: Boolean, alphaInner: androidx.compose.animation.core.Animatable<Float, AnimationVector1D>, alphaOuter: androidx.compose.animation.core.Animatable<Float, AnimationVector1D>) {
    if (enabled && isVisible) {
        // 脉冲淡入效果
        alphaInner.snapTo(1f)
        alphaOuter.snapTo(0f)
        alphaOuter.animateTo(
            1f,
            animationSpec = tween(
                CloseDurationMillis,
                easing = EaseOutEasing
            )
        )
    } else {
        // The fade-out only runs while inner alpha is above 0, so repeating the call after it has
        // finished does nothing; outer alpha is left as it is.
        if (!isVisible) {
            // 完全隐藏
            alphaInner.snapTo(0f)
            alphaOuter.snapTo(0f)
        } else if (alphaInner.value > 0f) {
            // 过渡到隐藏
            alphaInner.animateTo(
                0f,
                animationSpec = tween(
                    CloseDurationMillis,
                    easing = EaseOutEasing
                )
            )
        }
    }
}
