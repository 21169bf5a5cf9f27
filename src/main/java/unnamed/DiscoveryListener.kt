/*
 * Each callback copies expectedId before it launches, so every status, connect and failure call
 * made by the coroutine carries the attempt that was current when the callback fired. A later
 * change to expectedId does not affect coroutines that were already launched.
 */
package unnamed

import android.content.Context
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.util.Log
import com.alberia.app.adb.AdbMdnsDiscovery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * mDNS listener of one connection attempt ([expectedId]) for `_adb-tls-connect._tcp`: connects to
 * each local service found; failures and a failed search go to the manager's retry policy.
 */
class DiscoveryListener : AdbMdnsDiscovery.DiscoveryListener {
    var expectedId: Long = 0
    lateinit var context: Context

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // From API 34 the first of the service's resolved addresses is used, and below that the
        // deprecated single host. When neither gives an address, the connection goes to 127.0.0.1.
        val host = if (Build.VERSION.SDK_INT >= 34) {
            serviceInfo.hostAddresses.firstOrNull()?.hostAddress
        } else {
            @Suppress("DEPRECATION")
            serviceInfo.host?.hostAddress
        } ?: "127.0.0.1"
        val port = serviceInfo.port
        val generation = expectedId
        WirelessDebuggingManager.scope.launch {
            try {
                WirelessDebuggingManager.reportStatus(generation, "发现无线调试服务：$host:$port")
                WirelessDebuggingManager.connectToDevice(host, port, generation)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the scope can cancel this launch, and only other
                // failures reach failConnection.
                throw e
            } catch (e: Exception) {
                Log.w("WirelessDebuggingMgr", "Connect to discovered $host:$port failed", e)
                if (WirelessDebuggingManager.isPairingRequired(e)) {
                    WirelessDebuggingManager.failConnection(generation, "需要先配对设备，请点击「配对设备」按钮", e)
                } else {
                    WirelessDebuggingManager.failConnection(generation, "连接失败: ${e.message}", e)
                }
            }
        }
    }

    override fun onDiscoveryFailed(errorCode: Int) {
        val generation = expectedId
        WirelessDebuggingManager.scope.launch { discoveryFailed(context, generation, errorCode) }
    }
}
