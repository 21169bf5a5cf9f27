/*
 * Suspend helpers that drive UI state around background work and animations. The two loaders raise
 * a loading flag, run their work on IoDispatcher, publish results into MutableState, log failures
 * and clear the flag in finally. The other two chain animations with focus clearing.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkPermissionTask {
    suspend fun loadNetworkBlock(
        context: Context, 
        loadingState: MutableState<Boolean>, 
        networkApp: NetworkBlockedApp, 
        isEnabled: Boolean, 
        networkBlockSummary: MutableState<Any?>, 
        networkBlockEnabled: MutableState<Any?>
    ) {
        loadingState.value = true
        
        try {
            // Summary and enabled state are refreshed only on success; a failure keeps the old
            // values and only logs.
            val success = withContext(IoDispatcher) { networkApp.isRequested(context , isEnabled) }
            if (success){
                networkBlockSummary.value = AppNetworkBlockManager.getSelectedPackages(context)
                networkBlockEnabled.value = AppNetworkBlockManager.isEnabled(context)
            }else{
                OperationLogger.log("禁止软件联网", "软件联网设置失败", null)
            }
        } finally {
            // Runs even if isRequested throws, so the loading flag never stays raised.
            loadingState.value = false
        }
    }

   suspend fun loadOldFingerprint(
        context: Context,
        isLoading: MutableState<Boolean>,
        persistedUri: MutableState<Any?>,
        disableThreeStage: Boolean
    ) {
        isLoading.value = true
        try {
            val finger =
                withContext(IoDispatcher) { QQBubbleAdvancedSettingsActivity121.forceFallbackToLegacy(context , disableThreeStage) }


            // Entries are loaded and published even when the fingerprint call failed; the failure
            // only adds a log entry.
            val uri = withContext(IoDispatcher) { CenterPanelOpenClose.loadEntries(context) }
            persistedUri.value = uri

            isLoading.value = false

            if (!finger.success) {
                // A null message is logged with fallback text instead.
                OperationLogger.log("旧版指纹样式", "操作失败：${finger.message?:"未知原因"}", null)
            }
        } finally {
            isLoading.value = false
        }
    }

    suspend fun runDelayedToggle(
        toggleKey: String,
        isEnabled: Boolean,
        scope: FocusHandle,
        alphaAnim: AnimatedValue,
        selectedKeyState: MutableState<Any?>
    ) {
        // Nothing happens when isEnabled is false; otherwise it waits 100 ms before acting.
        if (isEnabled) {
            delay(100)
            if (toggleKey.isEmpty()) {
                scope.clearFocus(8, false, true)
            } else {
                // With a non-empty key, it fades out, invokes the slot with an empty string, fades
                // back in and only then clears focus.
                alphaAnim.animateTo(0f)
                (selectedKeyState.value as ComposableSlot).invoke("")
                alphaAnim.animateToValue(1f)
                scope.clearFocus(8, false, true)
            }
        }
    }

    suspend fun runDualAnimation(alphaAnim: AnimatedValue, receiptBoxOnError: MutableState<Boolean>, scaleAnim: AnimatedValue, scope: AccessibilityState, isDualEnabled: Boolean): Unit = coroutineScope {

        // A pending error flag is consumed: it is reset and no animation runs for this call.
        if (receiptBoxOnError.value) {
            receiptBoxOnError.value = false
            return@coroutineScope
        }

        // Gives a target of 3 when dual is enabled and 17 otherwise, wrapped as a DpValue.
        val alphaTarget =
            if (isDualEnabled) 3f
            else 17f

        scope.let { easing ->
            alphaAnim.animateToValue(DpValue(alphaTarget))
            scaleAnim.animateToValue(1f)

            // Runs concurrently with the scale pulse below; coroutineScope returns only after both
            // have finished.
            launch {
                CoroutineScopeFactory(
                    alphaAnim, isDualEnabled, easing
                ).invokeSuspend()
            }

            // Pulses the scale up to 1.3 and back to 1, using 133 for the first stage and 250 for
            // the second.
            scaleAnim.animateTo(1.3f, ScanTask.spec(133, easing, 2))
            scaleAnim.animateTo(1f, ScanTask.spec(250, easing, 2))

        }

    }
}
