/*
 * Launches a collection coroutine alongside session.resolve(). What is sent to the collector
 * afterwards depends on whether that collection has already ended: if it has, a wrapped
 * holder.pending is sent; if it is still running and resolve succeeded, a fresh NoOpMarker and its
 * wrapped form are sent. holder.pending is cleared on every return path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PortRelayJob(
    private val session: Resolver,
    private val timeoutMillis: Long,
    private val collector: SuspendableDelegate,
    private val holder: MutableStateHolder
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collectJob = scope.launch {
            WirelessPairingCoroutine(
                flow = holder,
                timeoutMillis = timeoutMillis,
                collector = collector
            )
        }

        val success = session.resolve()

        // Collection has already finished, so the pending value, if present, is reported as
        // success or failure.
        if (!collectJob.isActive) {
            holder.pending?.let { pending ->
                val result = if (success) {
                    DelegateWrapper(pending)
                } else {
                    FailureWrapper(pending)
                }
                collector(result)
            }
            holder.pending = null
            return
        }

        collectJob.cancel()
        // join waits for the cancelled collection to stop before anything else is sent to the
        // collector.
        collectJob.join()

        if (!success) {
            holder.pending = null
            return
        }

        // Emit the fresh marker itself, then the wrapped marker
        val noOp = NoOpMarker()
        collector(noOp)
        collector(DelegateWrapper(noOp))
        holder.pending = null
    }
}
