package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the dispatcher a service runs its work on and the coroutine scope built on it. The scope
 * is a var so that a cancelled scope can be replaced by a fresh one on the same dispatcher.
 */
class AnimationHost(val dispatcher: CoroutineDispatcher) {
    var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
