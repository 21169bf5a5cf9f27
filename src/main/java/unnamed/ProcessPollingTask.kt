/*
 * Waits on the service in three ways: forwarding each state emission, suspending until a non-null
 * status arrives, or checking readiness every 500 ms.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class ProcessPollingTask(private val service: ShizukuManager) {
    // Collects state updates for as long as the coroutine stays active.
    suspend fun runCheck() {
        service.serviceState.stateFlow.collect { state ->
            service.onServiceStateChanged(state)
        }
    }

    suspend fun awaitFirstStatus() = service.statusFlow.first { it != null }

    suspend fun pollUntilReady() {
        // There is no timeout; only readiness or cancellation during delay ends the loop.
        while (true) {
            if (service.serviceState.isReady()) {
                return
            }
            delay(500)
        }
    }
}
