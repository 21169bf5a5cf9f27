package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Registers the calling job as owner at [priority], then runs [block] on [receiver]
 * while holding the mutex's lock. The owner entry is cleared and the lock released afterwards.
 */
suspend fun <T, R> PriorityMutex.mutateWith(
    receiver: T,
    priority: Priority,
    block: suspend T.() -> R
): R = coroutineScope {
    // coroutineScope always provides a Job, so the non-null assertion holds.
    val owner = MutationOwner(priority, coroutineContext[Job]!!)
    takeOver(owner)
    lock.lock()
    try {
        try {
            block(receiver)
        } finally {
            // Clears the entry only if it is still this owner, so an entry from a later takeOver
            // survives.
            current.compareAndSet(owner, null)
        }
    } finally {
        lock.unlock(null)
    }
}
