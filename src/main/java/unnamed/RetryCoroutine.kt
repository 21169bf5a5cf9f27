package unnamed

import com.alberia.app.adb.WirelessPairingService
import kotlinx.coroutines.delay

/** The pairing service's next search after [delayMs] (its retry job). */
class RetryCoroutine(private val delayMs: Long, private val service: WirelessPairingService) {
    suspend fun run() {
        delay(delayMs)
        service.startDiscovery()
    }
}
