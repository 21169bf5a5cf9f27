package unnamed

import android.content.Context
import android.util.Log
import android.view.textclassifier.TextClassifier
import java.util.concurrent.CancellationException
import unnamed.WirelessDebuggingManager.cancelRequested
import unnamed.WirelessDebuggingManager.connectionState
import unnamed.WirelessDebuggingManager.enableInfiniteDebugging
import unnamed.WirelessDebuggingManager.pairingId
import unnamed.WirelessDebuggingManager.pairingJob
import unnamed.WirelessDebuggingManager.pairingState
import unnamed.WirelessDebuggingManager.stopPairingService

/**
 * Each attempt carries a generation; only the attempt whose generation still equals pairingId may
 * publish a result or clear pairingJob.
 */
internal class WirelessPairingCoroutine(
    private val context: Context,
    private val port: Int,
    private val host: String,
    private val code: String,
    private val generation: Long
) {
    suspend fun run() {
        pairingState.publish(null, PairingState.Pairing)
        // Cleared on every start, so a cancel request left by an earlier attempt does not affect
        // this one.
        cancelRequested.set(false)

        try {
            Log.d("WirelessDebuggingMgr", "Pairing with $host:$port")
            enableInfiniteDebugging(context)
            connectionState.publish(null, ConnectionState.Disconnected)
            LockManager.initialize(context)
            // An IP literal is replaced by loopback for pairing; hostnames are passed through
            // unchanged.
            val pairingHost = if (StringUtils.isIpLiteral(host)) "127.0.0.1" else host
            // use closes the client even when start throws.
            val success = AdbPairingClient(port, context, pairingHost, code).use { client -> client.start() }

            // A newer pairing attempt has taken over; leave its state alone
            if (pairingId.get() != generation) return

            if (success) {
                pairingState.publish(null, PairingState.Paired)
                cancelRequested.set(false)
                stopPairingService(context)
                return
            }

            val errorMsg = "配对失败，请检查配对码是否正确"
            pairingState.publish(null, PairingState.Error(errorMsg))
            OperationLogger.log("无线调试配对", errorMsg, null)
        } catch (e: CancellationException) {
            // A superseded attempt stays silent, so it cannot overwrite the newer attempt's state.
            if (pairingId.get() == generation) {
                pairingState.publish(null, PairingState.Cancelled)
            }
            // Rethrown so coroutine cancellation still propagates to the caller.
            throw e
        } catch (e: Exception) {
            Log.e("WirelessDebuggingMgr", "Pairing error", e)
            if (pairingId.get() == generation) {
                val errorMsg = "配对出错: ${e.message}"
                pairingState.publish(null, PairingState.Error(errorMsg))
                OperationLogger.log("无线调试配对", "配对出错：${e.message}", e)
            }
        } finally {
            // Only the current attempt clears the job; otherwise a newer attempt's job reference
            // would be lost.
            if (pairingId.get() == generation) {
                pairingJob = null
            }
        }
    }
}

/**
 * Waits for the gate, then emits a press and its matching release together.
 */
internal class DelayedPressCoroutine(
    private val pressGate: WaitHandle,
    private val interactions: InteractionEmitter
) {
    suspend fun run() {
        pressGate.await()
        val press = PressEvent()
        val release = ReleaseEvent(press)
        interactions.emit(press)
        interactions.emit(release)
    }
}

internal class PressStartCoroutine(
    private val holder: PressHolder,
    private val interactions: InteractionEmitter
) {
    suspend fun run() {
        val press = PressEvent()
        interactions.emit(press)
        holder.press = press
    }
}

internal class TextClassificationCoroutine(
    private val helper: TextClassificationHelper,
    private val text: CharSequence,
    private val range: Long
) {
    suspend fun run(classifier: TextClassifier) {
        helper.classify(text, range, classifier)
    }
}

internal class ScrollAnimationCoroutine(
    private val logic: ScrollLogic,
    private val offset: Long,
    private val progress: ScrollProgress
) {
    suspend fun run(scope: ScrollReceiver) {
        val distance = logic.toDistance(offset)
        // Animates from 0 to the target distance, applying each step to the scroll
        animateFloat(0f, distance) { value, _ ->
            progress.update(scope, logic, value)
        }
    }
}

internal class PressGestureCoroutine(
    private val detector: GestureDetectorNode,
    private val position: Long,
    private val dispatcher: GestureDispatcher,
    private val event: GestureEvent
) {
    suspend fun run() {
        detector.onPress?.invoke(Point(position))
        dispatcher.dispatch(event)
    }
}

internal class PressReplaceCoroutine(
    private val pressState: ValueState<PressEvent?>,
    private val interactions: InteractionEmitter?
) {
    suspend fun run() {
        // Cancel a press that is still pending before starting a new one
        val previous = pressState.value
        // The pending press is cancelled first, so at most one press is open at a time.
        if (previous != null) {
            interactions?.emit(CancelEvent(previous))
            pressState.value = null
        }
        val press = PressEvent()
        interactions?.emit(press)
        pressState.value = press
    }
}
