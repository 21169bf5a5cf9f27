/*
 * Runs the stored suspend action once, passing source with the caller's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SourceCollector(private val action: suspend (pa2) -> Unit, private val source: br1) {
    suspend fun collect(scope: CoroutineScope) {
        action.invoke(pa2(source, scope.coroutineContext))
    }
}
