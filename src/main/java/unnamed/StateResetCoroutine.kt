/*
 * Waits 500 ms and then sets the shared state flow to null, clearing whatever value it held.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Clears [state] after a short delay.
 */
class StateResetCoroutine<T>(
    private val state: MutableStateFlow<T?>,
    private val variant: Int
) {
    /**
     * Both variant branches do the same thing, and the result is always Unit.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                delay(500L)
                state.value = null
            }
            else -> {
                delay(500L)
                state.value = null
            }
        }
        return Unit
    }
}
