/*
 * Runs one animation pass for a BoundRetryMachine. It seeds the machine's state from the initial
 * value and the animation target, then animates a WirelessHandle built from that state, passing
 * each frame to step.onFrame together with a shared BoundFlag. It returns the handle with
 * BoundReached if the flag ended up set, otherwise Finished.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class BoundRetryWorker(
    private val step: BoundRetryMachine,
    private val initialValue: Any?,
    private val animation: SourceValue,
    private val startTime: Long,
    private val block: (BoundRetryMachine) -> Unit,
) {
    suspend fun run(): AnimationHost {
        return try {
            step.state.vector = step.converter.toVector(initialValue) as ValueVector
            step.targetState.value = animation.target
            step.runningState.value = true

            val current = step.state
            val wirelessHandle =
                WirelessHandle(
                    current.converter,
                    current.valueState.value,
                    MiscUtils.copyVector(current.vector),
                    current.timestamp,
                    Long.MIN_VALUE,
                    current.running,
                )
            val stopSignal = BoundFlag()
            // 每一帧交给 step 处理，越界时会置位 stopSignal
            AnimateKt.animate(wirelessHandle, animation, startTime) { frame ->
                step.onFrame(frame, wirelessHandle, block, stopSignal)
            }
            val terminalState = if (stopSignal.isSet) BoundResult.BoundReached else BoundResult.Finished
            step.finish()
            AnimationHost(wirelessHandle, terminalState)
        } catch (e: CancellationException) {
            // finish runs before the rethrow, so a cancelled run gets the same final call on step
            // as a completed one.
            step.finish()
            throw e
        }
    }
}
