/*
 * Runs a suspending block while holding a shared lock; finally releases it even when the block
 * throws.
 */
package unnamed

suspend fun <T> withOverlayLock(block: suspend () -> T): T {
    val m = overlayStateHolder
    m.lock()
    try {
        return block()
    } finally {
        m.unlock()
    }
}

suspend fun <T> withCommandLock(block: suspend () -> T): T {
    val m = commandLock
    m.lock()
    try {
        return block()
    } finally {
        m.unlock()
    }
}
