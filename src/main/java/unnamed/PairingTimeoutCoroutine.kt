/*
 * Forwards each pairing state from the manager's flow to the service, and after a 15-second wait,
 * if discovery is still listening, either gives up with a notification once three retries have
 * been used or schedules another retry.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.alberia.app.adb.WirelessPairingService
import kotlinx.coroutines.delay

class PairingTimeoutCoroutine(private val service: WirelessPairingService) {

    // Collecting the hot state flow never completes.
    suspend fun observePairingState(): Nothing {
        WirelessDebuggingManager.pairingState.collect { state ->
            service.onPairingStateChanged(state)
        }
    }

    suspend fun onTimeout() {
        delay(15_000)

        // A null listener skips both branches, so the timeout then has no effect.
        if (service.discoveryListener != null) {
            if (service.retryCount >= 3) {
                val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nm.notify(2001, WirelessPairingService.buildNotificationWithDefaults(service, "搜索配对服务超时，请重试", false, null, 0, 28))
                WirelessDebuggingManager.reportPairingDiscovered("搜索配对服务超时，请重试")
                service.stopSelf()
            } else {
                service.scheduleRetry("搜索配对服务超时")
            }
        }
    }
}
