/*
 * Tries up to five times to reconnect wireless debugging through WirelessDebuggingManager, waiting
 * longer before each retry. It stops early when a connection succeeds or the manager is no longer
 * activated. Each failed attempt records a reason message. If every attempt fails while the
 * manager is still activated, the last message is published as a ConnectErrorState.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class WirelessDebugRestoreJob(private val context: Context, private val debugReason: String) {
    suspend fun run() {
        val appContext: Context = context
        val reason = debugReason
        val maxAttempts = 5
        val holder = Ref.ObjectRef<Any?>()
        holder.element = "系统无线调试已关闭"
        var attempt = 0
        while (attempt < maxAttempts) {
            if (!WirelessDebuggingManager.activated) return
            // Every retry after the first asks ensureConnected for its degraded mode.
            val degrade = attempt > 0
            // 重试前按指数退避等待
            val delayMs = if (attempt <= 0) 0L else 1_000L shl minOf(attempt - 1, 4)
            if (delayMs > 0L) {
                delay(delayMs)
            }
            if (WirelessDebuggingManager.hasSecureSettingsPermission(appContext)) {
                WirelessDebuggingManager.enableInfiniteDebugging(appContext)
            }
            if (WirelessDebuggingManager.ensureConnected(appContext, 20_000L, degrade)) {
                WirelessDebuggingManager.enableInfiniteDebugging(appContext)
                Log.i("WirelessDebuggingMgr", "Wireless debugging restored: reason=$reason, attempt=${attempt + 1}")
                return
            }
            // Deactivation during an attempt ends the job without publishing an error.
            if (!WirelessDebuggingManager.activated) return
            // Reasons are checked in order: a cancel request first, then a missing permission,
            // then a generic failure.
            holder.element = if (WirelessDebuggingManager.cancelRequested.get()) {
                "配对已失效，请重新配对"
            } else if (!WirelessDebuggingManager.hasSecureSettingsPermission(appContext)) {
                "缺少自动恢复权限，请重新启动独立激活"
            } else {
                "系统无线调试恢复失败"
            }
            attempt += 1
        }
        if (WirelessDebuggingManager.activated) {
            val finalError: String = holder.element as String
            WirelessDebuggingManager._connectionState.value = ConnectErrorState(finalError)
        }
    }
}
