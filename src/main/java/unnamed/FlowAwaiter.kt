package unnamed

class FlowAwaiter(
    val flow: kotlinx.coroutines.Deferred<*>,
    // Only distinguishes instances; every kind runs the same body.
    val kind: Int
) {

    /**
     * Suspends until flow.await() returns, whatever kind holds, and rethrows its exceptions.
     */
    suspend fun await() {
        flow.await()
        return
    }
}
