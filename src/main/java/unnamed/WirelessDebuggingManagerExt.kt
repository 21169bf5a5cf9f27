package unnamed

import kotlinx.coroutines.launch

/**
 * Members of WirelessDebuggingManager that other parts call under these names.
 */

/**
 * Runs the current attempt's search again (discovery and the local ports) without starting a new
 * attempt, so the attempt's failure count goes on. Does nothing once the attempt is over.
 */
fun WirelessDebuggingManager.retryCurrentConnection() {
    val generation = connectionId.get()
    if (!activated || connectionState.value !is ConnectingState) return
    connectJob?.cancel()
    connectJob = scope.launch { runOnIoDispatcher(appContext, false, generation) }
}
