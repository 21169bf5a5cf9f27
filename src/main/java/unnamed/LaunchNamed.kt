package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] as a named operation: a failure is recorded in the operation log under [name]
 * (OperationLogger) instead of reaching the scope's exception handler.
 */
fun CoroutineScope.launchNamed(name: String, block: suspend () -> Unit): Job =
    launch(CoroutineName(name)) {
        try {
            OperationLogger.runLogged(name, false) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("launchNamed", "$name failed", e)
        }
    }
