/*
 * Suspending helpers that each open a coroutineScope and wait for their steps to finish. The
 * feature path validates the key, rate-limits it under a shared lock, writes the requested value
 * into a shared state flow and then runs the switch task on the default dispatcher. The animation
 * helpers drive Callback2 targets toward fixed values, and the holder helpers pass the current
 * ValueHolderData through a job before clearing or replacing it. The Shizuku check waits a bounded
 * time for a connection and reports the outcome on the main dispatcher.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** Suspending steps for advanced features, animations and the Shizuku service check */
internal object MultiStepCoroutine
{
    /**
     * Activate an advanced feature: record the request, update the state map, then run the switch task.
     */
    internal suspend fun activateAdvancedFeature(key: String, enable: Boolean, context: Context) = coroutineScope {
        // An unregistered key returns result code 118 at once, without touching the limiter or the
        // state flow.
        val definition = SettingsKeys.entriesByKey[key]
            ?: return@coroutineScope CommandResult(118, "未注册的高级功能: $key", null, false)

        // Reject the request while the key is still active, otherwise count it and mark it active
        val limiter = FeatureRegistry.repository
        // The membership check and the marking happen in one critical section on limiter.lock, so
        // two concurrent calls for the same key cannot both pass. The key is added to activeKeys
        // here and is not removed in this method.
        val allowed = synchronized(limiter.lock) {
            if (key in limiter.activeKeys.value) {
                false
            } else {
                val counts = limiter.cooldownCounts
                counts[key] = (counts[key] ?: 0L) + 1L
                limiter.activeKeys.value = limiter.activeKeys.value + key
                true
            }
        }
        if (!allowed) return@coroutineScope CommandResult(118, "操作过于频繁，请稍候", null, false)

        val flow = FeatureRegistry.stateFlow
        // When the current map is empty, it is replaced by a single-entry map; otherwise a copy is
        // made with the key overwritten. For example, {a=true} with key b and enable false becomes
        // {a=true, b=false}.
        flow.update { current ->
            if (current.isEmpty()) mapOf(key to enable)
            else current.toMutableMap().apply { put(key, enable) }
        }

        // The value produced by the switch task becomes this function's result.
        withContext(DispatcherDefault.dispatcher, FeatureSwitchTask(key, enable, definition, context, null))
    }

    /** Read the animation speed */
    internal suspend fun probeAnimationSpeed(
        isAutoRefresh: Boolean,
        scale: br1<Any?>,
        isLoading: br1<Any?>
    ): Unit = coroutineScope {
        Dialog.showWithTitle("读取动画速度", false, DebugStatusProbe(isAutoRefresh, scale, isLoading, null))
    }

    /** Mark the app as selected or not selected */
    internal suspend fun setSelectedApp(
        context: Context,
        coroutineScope: NetworkBlockedApp,
        animationsEnabled: Boolean
    ) = coroutineScope {
        AppNetworkBlockManager.setAppSelected(
            context, coroutineScope.packageName, animationsEnabled
        )
    }

    /** Start/stop acceleration animation */
    internal suspend fun runSpeedTransition(
        target: Callback2,
        isAttached: Boolean,
        isSpeeding: br1<Boolean>
    ): Unit = coroutineScope {
        // There are three cases. Attached and speeding ramps up to 1. Attached but not speeding
        // ramps down only when the value is above 0. Detached snaps to 0 without animating.
        if (isAttached && isSpeeding.value) {
            target.animateTo(1.0f, SpeedAnimationDefaults.spec)
        } else if (isAttached) {
            if (target.value > 0f) {
                // A value below the threshold first finishes the climb to 1 and then returns to 0.
                // A value at or above the threshold goes straight to 0. An interruption of the
                // climb is swallowed so the return to 0 still runs.
                if (target.value < SpeedAnimationDefaults.threshold) {
                    try {
                        target.animateTo(1.0f, SpeedAnimationDefaults.spec, block = AnimationFrameBlock(9))
                    } catch (e: AnimationInterruptedException) {
                        // Interrupted: still animate back to zero
                    }
                }
                target.animateTo(0f, SpeedAnimationDefaults.spec)
            }
        } else {
            target.snapTo(0f)
        }
    }

    /**
     * Wait and set: chain `awaitAndClear` with conditional set
     */
    internal suspend fun awaitAndSet(
        target: br1<ValueHolderData?>,
        job: SuspendableDelegate,
        value: Boolean)
    = coroutineScope {
        // Any previous holder is passed through the job and cleared before a new one is installed.
        // When value is false, the target ends as null.
        awaitAndClear(target, job)
        if (value) {
            val stateHolder = ValueHolderData()
            target.value = stateHolder
            job.invoke(stateHolder)
        }
    }

    /**
     * Wait and clear: capture current state, execute job, then clear state
     */
    internal suspend fun awaitAndClear(
        target: br1<ValueHolderData?>,
        job: SuspendableDelegate
    ) = coroutineScope {
        val currentHolder = target.value
        if (currentHolder != null) {
            val wrapper = ValueHolder()
            wrapper.delegate = currentHolder

            job.invoke(wrapper)
            // The target is cleared only after the job returns. If the job throws, the old holder
            // stays in place.
            target.value = null
        }
    }

    /**
     * Verify service connection
     */
    internal suspend fun verifyShizukuService(
        callback: Callback?,
        manager: ShizukuServiceManager,
        notifyResult: Boolean
    ): Unit = coroutineScope {
        // If no connection arrives within 5000 ms, withTimeoutOrNull yields null, and that null is
        // passed on to VerificationResultTask.
        try {
            AppLog.debug("ShizukuUtils", "Verifying service connection...")

            // Wait for connection with timeout
            val connected = withTimeoutOrNull(5000L, ServiceCheckTask(manager, callback, null, 8)) as Boolean?

            withContext(MainDispatcherHolder.dispatcher, VerificationResultTask(connected, manager, notifyResult, null))

        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not reported as a verification error.
            throw e
        } catch (e: Exception) {
            // Any other exception sends its stack trace text to the callback, is logged, and then
            // ManagerUiTask runs on the main dispatcher.
            callback?.onError(AppManagerUtils.stackTraceToString(e))
            AppLog.errorWithException("ShizukuUtils", "Service verification error", e)
            withContext(MainDispatcherHolder.dispatcher, ManagerUiTask(manager, null, 4))
        }
    }

    /**
     * Animate the target to 17 or 3
     */
    internal suspend fun animateFrameDelay(target: Callback2, defaultMarginToCenter: Boolean, gestureSpec: q80): Unit =
        coroutineScope {
            // True selects 17f and false selects 3f.
            val delay = if (defaultMarginToCenter) 17f else 3f
            val targetValue = FloatUtils.of(delay)

            target.animateTo(
                targetValue,
                createSpec(383, gestureSpec),
            )
        }
}
