/*
 * Runs one batch pass that sets apps to match isAppFrozen, unless the app is frozen while
 * batchPreventMode is 0, which only asks for confirmation. Progress flags are set during the pass
 * and cleared in finally, and the counts go to OperationLogger.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchSettingsTask(
    private val isAppFrozen: Boolean,
    private val batchPreventMode: Int,
    private val onShowConfirmDialog: ActionFunction,
    private val isBatchSetting: br1<Boolean>,
    private val batchSettingEnabled: br1<Boolean?>,
    private val onContext: Context,
    private val onBatchProgress: br1<ProgressReporter?>

) {


    suspend fun start() {
        // Returns before any state is touched, so the dialog callback is the only effect.
        if (isAppFrozen && batchPreventMode == 0) {
            onShowConfirmDialog.invoke()
            return
        }

        try {
            isBatchSetting.value = true
            batchSettingEnabled.value = isAppFrozen

            // Runs on the IO dispatcher; start suspends until the result's succeeded, failed and
            // failureResults are available.
            val batchResult = withContext(Dispatchers.IO) {
                ServiceDispatchCoroutine(
                    context = onContext,
                    isEnable = isAppFrozen,
                    onProgress = onBatchProgress
                )
            }

            isBatchSetting.value = false

            val successCount = batchResult.succeeded.size
            val failedCount = batchResult.failed.size

            OperationLogger.currentLog?.append("批量结果：成功 $successCount，失败 $failedCount")
            for ((pkg, res) in batchResult.failureResults) {
                OperationLogger.currentLog?.append("失败应用：$pkg，退出码：${res.exitCode}，原因：${res.message}")
            }

            // Logs only when something failed: a partial failure if any package succeeded,
            // otherwise a total failure.
            if (failedCount > 0) {
                if (batchResult.succeeded.isNotEmpty()) {
                    OperationLogger.log("高级功能", "部分软件设置失败", null)
                } else {
                    OperationLogger.log("高级功能", "禁止软件联网设置失败", null)
                }
            }

        } finally {
            // Runs on success, exception and cancellation alike, so neither flag stays set after
            // start exits.
            batchSettingEnabled.value = null
            isBatchSetting.value = false
        }
    }
}
