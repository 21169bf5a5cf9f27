/*
 * Loads device info on the IO dispatcher into infoState and then clears the loading flag. When no
 * info came back, it hands the shared states to AppUtils.runHardwareCheck. In every case it then
 * launches DeviceStateWorker in the given scope without waiting for it, so run can return while
 * that worker is still running.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigLoadCoroutine(
    private val scope: CoroutineScope,
    private val context: Context,
    private val infoState: MutableState<HardwareCheckResult?>,
    private val loadingState: MutableState<Boolean>,
    private val callbacks: ActionFunction,
    private val flagState: MutableState<Boolean>,
    private val toggleState: MutableState<Boolean>,
    private val prefs: SyncCoroutine,
    private val sourceState: MutableState<Boolean>,
    private val reportState: MutableState<Boolean>,
    private val messageState: MutableState<Boolean>,
    private val retryState: MutableState<Boolean>
) {
    suspend fun run() {
        infoState.value = withContext(Dispatchers.IO, DeviceInfoCoroutine(context, null, 6))
        // Set only after withContext returns, so loading stays true for the whole IO read.
        loadingState.value = false
        // A null result is the only case that triggers the hardware check; non-null info skips
        // straight to the worker.
        if (infoState.value == null) {
            AppUtils.runHardwareCheck(
                context,
                callbacks,
                scope,
                loadingState,
                flagState,
                toggleState,
                infoState,
                prefs,
                sourceState,
                reportState,
                messageState
            )
        }
        scope.launch(block = DeviceStateWorker(context, retryState, reportState, infoState, null, 5))
    }
}
