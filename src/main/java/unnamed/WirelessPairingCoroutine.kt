/*
 * Runs one wireless-debugging pairing attempt and writes its progress into
 * WirelessDebuggingManager's shared pairing and connection state. Each attempt carries a
 * generation number. After pairing returns, results, errors, cancellation and clearing pairingJob
 * apply only while pairingId still equals that generation. This keeps a superseded attempt from
 * overwriting a newer attempt's state. Cancellation is rethrown after marking the state, while any
 * other exception is logged and kept from propagating.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.alberia.app.adb.AdbPairingClient
import java.util.concurrent.CancellationException
import unnamed.WirelessDebuggingManager.cancelRequested
import unnamed.WirelessDebuggingManager._connectionState
import unnamed.WirelessDebuggingManager.enableInfiniteDebugging
import unnamed.WirelessDebuggingManager.pairingId
import unnamed.WirelessDebuggingManager.pairingJob
import unnamed.WirelessDebuggingManager._pairingState
import unnamed.WirelessDebuggingManager.stopPairingService

internal class WirelessPairingCoroutine(
    private val context: Context,
    private val port: Int,
    private val host: String,
    private val code: String,
    private val generation: Long
) {
    suspend fun run() {
        // Set before any generation check, so even a superseded attempt briefly shows Pairing.
        _pairingState.value = PairingState.Pairing
        cancelRequested.set(false)

        try {
            Log.d("WirelessDebuggingMgr", "Pairing with $host:$port")
            enableInfiniteDebugging(context)
            _connectionState.value = ConnectionState.Disconnected
            AdbKeyManager.initialize(context)
            // Hosts that are IP literals are paired over loopback; other host names are passed
            // through unchanged.
            val pairingHost = if (StringUtils.isIpLiteral(host)) "127.0.0.1" else host
            // use closes the client whether start returns or throws.
            val success = AdbPairingClient(port, context, pairingHost, code).use { client -> client.start() }

            // A newer pairing attempt has taken over; leave its state alone
            if (pairingId.get() != generation) return

            if (success) {
                _pairingState.value = PairingState.Paired
                cancelRequested.set(false)
                stopPairingService(context)
                return
            }

            val errorMsg = "配对失败，请检查配对码是否正确"
            _pairingState.value = PairingState.Error(errorMsg)
            OperationLogger.log("无线调试配对", errorMsg, null)
        } catch (e: CancellationException) {
            if (pairingId.get() == generation) {
                _pairingState.value = PairingState.Cancelled
            }
            // Rethrown so the coroutine's cancellation still reaches its caller.
            throw e
        } catch (e: Exception) {
            Log.e("WirelessDebuggingMgr", "Pairing error", e)
            if (pairingId.get() == generation) {
                val errorMsg = "配对出错: ${e.message}"
                _pairingState.value = PairingState.Error(errorMsg)
                OperationLogger.log("无线调试配对", "配对出错：${e.message}", e)
            }
        } finally {
            if (pairingId.get() == generation) {
                // Only the attempt that still owns the current generation clears the job
                // reference, leaving a newer attempt's job in place.
                pairingJob = null
            }
        }
    }
}
