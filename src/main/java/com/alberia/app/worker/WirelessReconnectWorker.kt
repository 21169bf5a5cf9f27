/*
 * Runs a WorkManager job that restores a wireless debugging connection. It checks the attempt
 * count and two saved preferences, waits, initialises WirelessDebuggingManager and asks it to
 * connect within 45 seconds. Wi-Fi state and the manager's preservePortEnabled flag decide whether
 * a connection attempt is made at all. Each outcome maps to success, retry or failure, with at
 * most three attempts. getForegroundInfo supplies the notification that expedited runs need.
 */
package com.alberia.app.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.alberia.app.R
import kotlinx.coroutines.delay
import unnamed.AdbLogger as AppLog
import unnamed.WirelessDebuggingManager

class WirelessReconnectWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val appContext = applicationContext
        return try {
            // runAttemptCount is 0 on the first run. This guard only fires once a retry from the
            // no-Wi-Fi branch, which ignores the cap, brings the count to 3.
            if (runAttemptCount >= 3) {
                AppLog.w(TAG, "Skip reconnect: max retry reached ($runAttemptCount)")
                return Result.failure()
            }

            val prefs = appContext.getSharedPreferences("adb_pref", Context.MODE_PRIVATE)
            // Missing keys count as auto restore on and not activated, so a fresh install ends
            // here with success and schedules no retry.
            val autoRestore = prefs.getBoolean("auto_restore_on_boot", true)
            val isActivated = prefs.getBoolean("is_activated", false)
            if (!autoRestore || !isActivated) {
                AppLog.i(TAG, "Skip reconnect: feature disabled or not activated")
                return Result.success()
            }

            // delay is cancellable. If the work is stopped during the wait, the
            // CancellationException it throws is an Exception, so the catch below handles it like
            // any other error.
            delay(5000)

            WirelessDebuggingManager.initialize(appContext, lazyLoad = true)

            val mirror = WirelessDebuggingManager.preservePortEnabled.value
            val hasWifi = isWifiAvailable(appContext)

            // 检查是否可以尝试连接
            if (!hasWifi && !mirror) {
                AppLog.w(TAG, "Skip reconnect now: WiFi unavailable and port preservation not enabled")
                return Result.retry()
            }

            // 如果有 WiFi 或者端口保持已启用，尝试连接
            if (!isWifiAvailable(appContext)) {
                AppLog.i(TAG, "No WiFi but port preservation enabled, attempting local port connection")
            }

            // A false result means either that cancelRequested is set or that the 45 s timeout
            // passed, and the two are told apart below.
            val ok = WirelessDebuggingManager.ensureConnected(
                context = appContext,
                timeoutMs = 45_000L,
                forceRestart = false
            )
            
            if (ok) {
                AppLog.i(TAG, "Wireless reconnect success after boot")
                return Result.success()
            }

            if (WirelessDebuggingManager.cancelRequested.get()) {
                AppLog.w(TAG, "Wireless reconnect failed: pairing required")
                return Result.failure()
            }

            AppLog.w(TAG, "Wireless reconnect timeout after boot (45s)")
            // Example: attempts 0 and 1 return retry and attempt 2 returns failure, so at most
            // three connect attempts run.
            if (runAttemptCount + 1 >= 3) Result.failure() else Result.retry()
        } catch (e: Exception) {
            AppLog.e(TAG, "Wireless reconnect worker failed", e)
            // The same cap applies to exceptions thrown by initialize or ensureConnected.
            if (runAttemptCount + 1 >= 3) Result.failure() else Result.retry()
        }
    }

    /**
     * Expedited work runs as a foreground service before Android 12, which needs this notification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val nm = applicationContext.getSystemService(NotificationManager::class.java)
        // If nm is null, no channel is created. Creating a channel whose ID already exists does
        // not add a second one.
        nm?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "无线调试恢复", NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_tools)
            .setContentTitle("正在恢复无线调试")
            .setOngoing(true)
            .build()
        return ForegroundInfo(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val TAG = "WirelessReconnectWorker"
        private const val CHANNEL_ID = "wireless_reconnect"
        private const val NOTIFICATION_ID = 2002

        /**
         * Returns false whenever the service, the active network or its capabilities are missing.
         * Only the active network is checked.
         */
        fun isWifiAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val active = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(active) ?: return false
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }
}
