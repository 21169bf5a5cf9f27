/*
 * Suspend helpers time out, retry or abandon a wireless-debugging connection attempt through
 * WirelessDebuggingManager's shared state. Each compares expectedId with connectionId before
 * reporting or retrying, so a timer or callback from an older attempt does not act on a newer one.
 * The timeout and failure paths share failureCount. Below MAX_ATTEMPTS they increment it and
 * schedule retryCurrentConnection in monitorJob. At the limit they report failure if the attempt
 * is still current and reset the count to 0.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ensureWirelessConnected(
    context: Context,
    expectedId: Long,
    enable: Boolean
) {
    // Only the application context is handed on, so the work started here does not hold the
    // caller's context.
    val appContext = context.applicationContext
    WirelessDebuggingManager.runOnIoDispatcher(appContext, enable, expectedId)
}

internal suspend fun connectionWatchdog(
    context: Context,
    expectedId: Long
) {
    delay(95_000)
    // Aborts only if this attempt is still current and still Connecting after 95 s; a finished or
    // replaced attempt is left alone.
    if (WirelessDebuggingManager.connectionId.get() == expectedId &&
        WirelessDebuggingManager.connectionState.value is ConnectionState.Connecting
    ) {
        Log.w("WirelessDebuggingMgr", "Connection watchdog timeout, aborting current attempt")
        WirelessDebuggingManager.stopDiscovery(context)
        WirelessDebuggingManager.reportFailure(expectedId, "连接超时，请重试")
    }
}

internal suspend fun discoveryTimeoutCheck(
    context: Context,
    expectedId: Long
) {
    delay(15_000)
    // Runs after 15 s and does nothing if the attempt was replaced or is no longer Connecting.
    if (WirelessDebuggingManager.connectionId.get() != expectedId) return@discoveryTimeoutCheck
    if (WirelessDebuggingManager.connectionState.value !is ConnectionState.Connecting) return@discoveryTimeoutCheck

    WirelessDebuggingManager.stopDiscovery(context)

    if (WirelessDebuggingManager.failureCount < WirelessDebuggingManager.MAX_ATTEMPTS) {
        // 重试间隔随失败次数递增（每次多 1s）
        val retryDelay = 1_000L * (++WirelessDebuggingManager.failureCount)
        // With failureCount at 0, the first retry waits 1000 ms and the second 2000 ms; the log
        // and the status show the new count.
        Log.d("WirelessDebuggingMgr", "Discovery timeout, retry ${WirelessDebuggingManager.failureCount}/${WirelessDebuggingManager.MAX_ATTEMPTS} after ${retryDelay}ms")
        WirelessDebuggingManager.reportStatus(
            expectedId,
            "服务发现超时：第 ${WirelessDebuggingManager.failureCount} 次重试"
        )
        // Cancelling the previous job keeps at most one pending retry.
        WirelessDebuggingManager.monitorJob?.cancel()
        WirelessDebuggingManager.monitorJob = WirelessDebuggingManager.scope.launch {
            if (WirelessDebuggingManager.connectionId.get() == expectedId) {
                Log.d("WirelessDebuggingMgr", "Retry connection attempt after timeout")
                delay(retryDelay)
                // Checked again after the delay because a new attempt may have started during the
                // wait.
                if (WirelessDebuggingManager.connectionId.get() != expectedId) return@launch
                WirelessDebuggingManager.retryCurrentConnection()
                Log.d("WirelessDebuggingMgr", "Retry connection attempt started")
            }
        }
        return@discoveryTimeoutCheck
    }

    if (WirelessDebuggingManager.connectionId.get() == expectedId) {
        WirelessDebuggingManager.reportFailure(
            expectedId,
            "未发现无线调试服务，请确认系统无线调试已开启"
        )
    }
    // Reset even when the failure report is skipped, so the next attempt begins with the full
    // retry budget.
    WirelessDebuggingManager.failureCount = 0
}

internal suspend fun discoveryFailed(
    context: Context,
    expectedId: Long,
    code: Int,
) {
    // 停止当前扫描
    WirelessDebuggingManager.stopDiscovery(context)

    // Same back-off as the timeout path, but no status message is reported before retrying.
    if (WirelessDebuggingManager.failureCount < WirelessDebuggingManager.MAX_ATTEMPTS) {
        val retryDelay = 1_000L * (++WirelessDebuggingManager.failureCount)
        Log.d("WirelessDebuggingMgr", "Discovery failed, retry ${WirelessDebuggingManager.failureCount}/${WirelessDebuggingManager.MAX_ATTEMPTS} after ${retryDelay}ms")
        WirelessDebuggingManager.monitorJob?.cancel()
        WirelessDebuggingManager.monitorJob = WirelessDebuggingManager.scope.launch {
            if (WirelessDebuggingManager.connectionId.get() == expectedId) {
                Log.d("WirelessDebuggingMgr", "Retry connection attempt after discovery failure")
                delay(retryDelay)
                if (WirelessDebuggingManager.connectionId.get() != expectedId) return@launch
                WirelessDebuggingManager.retryCurrentConnection()
                Log.d("WirelessDebuggingMgr", "Retry connection attempt started")
            }
        }
    } else {
        // Once retries are used up, connectJob is cancelled and cleared whichever attempt is
        // current.
        WirelessDebuggingManager.connectJob?.cancel()
        WirelessDebuggingManager.connectJob = null
        if (WirelessDebuggingManager.connectionId.get() == expectedId) {
            WirelessDebuggingManager.reportFailure(
                expectedId,
                "搜索服务失败 (代码 $code)"
            )
        }
        WirelessDebuggingManager.failureCount = 0
    }
}
