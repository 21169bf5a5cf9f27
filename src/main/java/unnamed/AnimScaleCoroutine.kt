/*
 * Applies one animation speed to the three global animator scales with a single shell command
 * after a one-second wait, then reports the outcome by toast and log lines. An overload instead
 * drives a ScaleTarget on every frame with the context's motion duration scale.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.MotionDurationScale
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Locale
import unnamed.AdbLogger as AppLog

// The three animator scales of the developer options, written together with one value.
private val ANIM_SCALE_KEYS = listOf("window_animation_scale", "transition_animation_scale", "animator_duration_scale")

// One decimal, with a dot whatever the locale: 0.5f gives "0.5".
private fun Float.fmt1(): String = String.format(Locale.ROOT, "%.1f", this)

// 动画缩放协程：写入三项动画时长设置
internal suspend fun AnimScaleCoroutine(f: Float, context: Context, ts: MutableState<String>) {
    try {
        // Any cancellation during this wait skips the write entirely.
        delay(1000)
        // The puts are joined with &&, so one failing put stops those after it. With 0.5f the last
        // part reads "settings put global animator_duration_scale 0.5".
        val ok = ShizukuSettingsHelper.runCommand(ANIM_SCALE_KEYS.joinToString(" && ") { "settings put global $it ${f.fmt1()}" })
        if (ok) {
            Toast.makeText(
                context,
                "动画速度：${f.fmt1()}",
                Toast.LENGTH_SHORT
            ).show()
            AppLog.info(
                "AnimMicroOpsDialog",
                "Applied scale=${f.fmt1()} to 3 keys"
            )
        } else {
            OperationLogger.log("动画微操大师", ts.value, null)
            AppLog.warning(
                "AnimMicroOpsDialog",
                "Failed to apply scale=${f.fmt1()}"
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled caller is not caught below and logged as a failed write.
        throw e
    } catch (e: Exception) {
        OperationLogger.log("动画微操大师", ts.value, null)
        AppLog.errorWithException(
            "AnimMicroOpsDialog",
            "Error applying scale",
            e
        )
    }
}

suspend fun CoroutineScope.AnimScaleCoroutine(arg: ScaleTarget) {
    // Read once before the loop, so the factor stays fixed for the life of this coroutine. It is
    // 1f when the context carries no MotionDurationScale.
    val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
    while (isActive) {
        withFrameNanos { frameTimeNanos ->
            arg.onFrame(frameTimeNanos, durationScale)
        }
    }
}
