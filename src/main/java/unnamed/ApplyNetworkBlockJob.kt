/*
 * Applies a requested network-block state to the selected apps on the IO dispatcher while a
 * pending flag is raised, then reloads the enabled flag and selected packages from
 * AppNetworkBlockManager. Per-app batch results are recorded as steps in the current operation
 * log. The block state is switched to the target first and restored to its earlier value on a
 * non-cancellation exception. The pending flag is cleared in the finally block on every exit path.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun applyNetworkBlockJob(
    blocked: Boolean,
    context: Context,
    pendingState: MutableState<Boolean>,
    blockState: MutableState<Boolean>,
    selectedApps: MutableState<Set<String>>,
    blockedApps: MutableState<Pair<Int, Int>>,
) {
    try {
        pendingState.value = true
        val previousBlocked = blockState.value
        // Set to the target before the work so the UI shows it during the batch; previousBlocked
        // keeps the old value for the rollback in the catch.
        blockState.value = blocked
        AdbLogger.debug("AppNetworkBlock", "Target block state: $blocked, selected=${selectedApps.value.size}")
        try {
            val batch = withContext(Dispatchers.IO) {
                blockNetworkForSelectedApps(context, blocked, blockedApps)
            }
            // Re-read after the batch so the shown state matches what the manager stored, not just
            // what was requested.
            blockState.value = AppNetworkBlockManager.isEnabled(context)
            selectedApps.value = AppNetworkBlockManager.getSelectedPackages(context)
            val success = batch.succeeded
            val failed = batch.failed
            val failures = batch.failures
            val successMessage = "批量结果：成功 ${success.size}，失败 ${failed.size}"
            OperationLogger.getCurrentLog()?.addStep(successMessage)
            failures.forEach { (pkg, failure) ->
                val failureMessage = "失败应用：$pkg，退出码：${failure.exitCode}，原因：${failure.message}"
                OperationLogger.getCurrentLog()?.addStep(failureMessage)
            }
            // For example, 2 succeeded and 1 failed logs the partial-failure message, and 0
            // succeeded and 3 failed logs the full-failure one. With no failures, nothing is
            // logged here.
            if (failed.isNotEmpty()) {
                if (success.isNotEmpty()) {
                    OperationLogger.log("禁止软件联网", "部分软件设置失败", null)
                } else {
                    OperationLogger.log("禁止软件联网", "禁止软件联网设置失败", null)
                }
            }
        } catch (ce: CancellationException) {
            // Rethrown so the generic catch does not swallow cancellation; blockState then keeps
            // the target value.
            throw ce
        } catch (e: Exception) {
            // Restore the state shown before the attempt
            blockState.value = previousBlocked
            OperationLogger.log("禁止软件联网", "禁止软件联网设置失败", null)
            AdbLogger.warningWithThrowable("AppNetworkBlock", "Apply block state failed", e)
        }
    } finally {
        pendingState.value = false
    }
}
