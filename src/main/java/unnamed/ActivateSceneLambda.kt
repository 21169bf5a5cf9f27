/*
 * Runs a one-shot activation coroutine: after a 300 ms delay it marks activation as in progress,
 * calls ShizukuSettingsHelper.enableHighRefresh, and writes the returned success flag and message
 * into the shared state holders. The stage field records where the coroutine suspended (0 before
 * the delay, 1 after it, 2 after the helper call), so invokeSuspend can resume at the right step.
 * Once the activating state has been set, it is cleared on every path that completes or throws,
 * including cancellation. Exceptions other than cancellation become a false result and an appended
 * log line.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation

class ActivateSceneLambda(
    @JvmField val enabled: Boolean,
    @JvmField val context: Context,
    @JvmField val activating: MutableState,
    @JvmField val resultFlag: MutableState,
    @JvmField val logText: MutableState,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    @JvmField
    var stage: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val c = p1 as Continuation<Any?>
        // Each call builds a fresh instance, starting at stage 0 and bound to the given
        // continuation, and runs it until its first suspension or completion.
        return ActivateSceneLambda(enabled, context, activating, resultFlag, logText, c).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var data: Any? = result
        when (stage) {
            0 -> {
                AppUtils.throwIfFailure(data)
                // When disabled, the coroutine completes at once without touching any of the three
                // states.
                if (!enabled) return Unit
                stage = 1
                if (DelayKt.delay(300L, this) == suspended) return suspended
            }
            1 -> AppUtils.throwIfFailure(data)
            2 -> {
            }
            else -> {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On resume at stage 2, the flag was already set before suspending, so it is not set
        // again.
        if (stage != 2) {
            activating.value = true
        }
        try {
            if (stage == 2) {
                AppUtils.throwIfFailure(data)
            } else {
                stage = 2
                data = ShizukuSettingsHelper.enableHighRefresh(this)
                if (data == suspended) return suspended
            }
            val info = data as OverlayAnimationInfo
            val success = info.first as Boolean
            val message = info.second as String
            resultFlag.value = success
            // Appends rather than replaces, so earlier lines stay; for example, log text "a" with
            // message "ok" becomes "a\nok".
            logText.value = logText.value as String + "\n" + message
            if (success) {
                Toast.makeText(context, "Scene激活成功", Toast.LENGTH_SHORT).show()
                AppLog.debug("ActivateSceneDialog", "Scene activated successfully")
            } else {
                OperationLogger.log("激活Scene", "Scene激活失败", null)
                AppLog.warning("ActivateSceneDialog", "Scene activation failed")
            }
        } catch (e: CancellationException) {
            // Cancellation is not recorded as a failure; only the activating flag is reset before
            // rethrowing.
            activating.value = false
            throw e
        } catch (e: Exception) {
            try {
                resultFlag.value = false
                logText.value = logText.value as String + "\n激活出错: " + e.message
                OperationLogger.log("激活Scene", "Scene激活出错", null)
                AppLog.error("ActivateSceneDialog", "Error activating Scene", e)
            } catch (t: Throwable) {
                activating.value = false
                throw t
            }
            activating.value = false
            return Unit
        } catch (t: Throwable) {
            activating.value = false
            throw t
        }
        activating.value = false
        return Unit
    }
}
