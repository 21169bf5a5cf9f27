package unnamed

import android.content.Context
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WifiAdbPortConnector(
    private val context: Context,
    private val generation: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            if (!(WirelessDebuggingManager.isWifiConnected(context) || WirelessDebuggingManager.preservePortEnabled.value)) {
                if (WirelessDebuggingManager.connectionId.get() == generation) {
                    WirelessDebuggingManager.reportFailure(generation, "WiFi未连接，如需在无WiFi下使用请到高级设置开启「无 WiFi 自动激活」")
                }
                return
            }
            val ports = WirelessDebuggingManager.getCandidatePorts()
            // The first port that connects ends the whole attempt. A failing port moves on to the
            // next one unless its error is recognised as expired pairing.
            for (port in ports) {
                try {
                    Log.d("WirelessDebuggingMgr", "Trying local ADB port first: " + port)
                    WirelessDebuggingManager.appendLog(generation, "尝试本地端口：" + port)
                    WirelessDebuggingManager.connectToPort("127.0.0.1", port, generation)
                    return
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    WirelessDebuggingManager.appendLog(generation, "端口 " + port + " 异常：" + ErrorMessages.describe(e))
                    // Expired pairing stops the attempt outright, so no further port or wireless
                    // fallback is tried. The prompt and the pairingExpired flag are set only for
                    // the current generation.
                    if (WirelessDebuggingManager.isPairingExpired(e)) {
                        if (WirelessDebuggingManager.connectionId.get() == generation) {
                            WirelessDebuggingManager.pairingExpired.set(true)
                            val prompt = PairingPrompt()
                            prompt.message = "配对已失效，请重新配对"
                            WirelessDebuggingManager.pairingPrompt.value = prompt
                            WirelessDebuggingManager.reportFailure(generation, "需要先配对设备，请点击「配对设备」按钮")
                        }
                        return
                    }
                    Log.w("WirelessDebuggingMgr", "Local port " + port + " connection failed", e)
                }
            }

            // This is reached only after every candidate port failed or the list was empty. An
            // error while reading the setting counts as disabled.
            val adbWifiEnabled = try {
                Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", 0) == 1
            } catch (e: Exception) {
                Log.w("WirelessDebuggingMgr", "Failed to read adb_wifi_enabled", e)
                false
            }
            // When system wireless debugging is off, the attempt continues only with the
            // auto-restore permission, after a 500 ms wait; without that permission it gives up
            // here.
            if (!adbWifiEnabled) {
                if (!WirelessDebuggingManager.hasAutoRestorePermission(context)) {
                    if (WirelessDebuggingManager.connectionId.get() == generation) {
                        WirelessDebuggingManager.reportFailure(generation, "系统无线调试未开启，且尚未获得自动恢复权限")
                    }
                    return
                }
                delay(500L)
            }
            WirelessDebuggingManager.connectWireless(context, generation)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("WirelessDebuggingMgr", "Connection process failed", e)
            if (WirelessDebuggingManager.connectionId.get() == generation) {
                WirelessDebuggingManager.reportError(generation, "连接失败: " + e.message, e)
            }
        } finally {
            cleanup()
        }
    }

    /**
     * Both checks compare against connectionId, so cleanup from an older generation leaves a newer
     * attempt's jobs untouched. connectJob is cancelled and cleared, and connectStartMillis reset,
     * only when the state is no longer Connecting.
     */
    private fun cleanup() {
        if (WirelessDebuggingManager.connectionId.get() == generation) {
            WirelessDebuggingManager.watchdogJob = null
        }
        if (WirelessDebuggingManager.connectionId.get() == generation &&
            WirelessDebuggingManager.connectionState.value !is WirelessConnectionState.Connecting) {
            WirelessDebuggingManager.connectStartMillis = 0L
            WirelessDebuggingManager.connectJob?.cancel(null)
            WirelessDebuggingManager.connectJob = null
        }
    }
}
