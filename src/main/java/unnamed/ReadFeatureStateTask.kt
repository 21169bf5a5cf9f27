/*
 * Reads a feature's state and applies it for the request id. It falls back to false when the read
 * fails, yields null, or the current log entry carries its own override value.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class ReadFeatureStateTask(
    private val feature: FeatureToggle,
    private val context: Context,
    private val requestId: Long
) {
    suspend fun run() {
        var state: Boolean? = null
        try {
            val enabled = feature.readState(context) as Boolean?
            val current = OperationLogger.getCurrentLog()
            // The read value is ignored while the current log entry has its own value
            state = if (current?.overrideValue != null) null else enabled
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so it is not logged as a read failure.
            throw e
        } catch (e: Exception) {
            AdbLogger.warning(
                "AdvancedFeatureCoordinator",
                "未读取到功能 [${feature.key}] 状态: ${e.message}"
            )
        }

        // Checked before applying, so a cancelled run applies no state.
        CommonHelpers.throwIfCancelled(coroutineContext)
        AdvancedRefreshManager.applyState(context, feature, requestId, state ?: false)
    }
}
