/*
 * Hides or brings back one notification by key, choosing by variant: 0 hides it, any other value
 * restores it. Both paths follow the same steps. They call snoozeNotification on the service,
 * update the service's in-memory notificationStates entry if one exists, then push the whole state
 * list to NotificationEventBus. Failures are retried up to MAX_RETRIES extra times, RETRY_DELAY_MS
 * apart, so there are at most three attempts. Cancellation is rethrown at once rather than
 * retried. The caller gets success(true) or a failure holding the last exception.
 */
package unnamed

import com.alberia.app.notification.NotificationHiderService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class NotificationSnoozeTask(
    private val key: String,
    private val notificationService: NotificationHiderService,
    private val variant: Int
) {

    suspend fun run(): Result<Boolean> {
        // Only variant 0 takes the hiding path; every other value, negative ones included,
        // restores.
        val result = if (variant == 0) snooze() else restore()
        return result
    }

    /**
     * 隐藏通知
     */
    private suspend fun snooze(): Result<Boolean> {
        val description = "隐藏通知: $key"
        AdbLogger.debug(TAG, "开始执行: $description")

        var attempt = 0
        var lastException: Exception? = null
        // With MAX_RETRIES = 2 the loop runs for attempt 0, 1 and 2, so there are three tries
        // before giving up.
        while (attempt <= MAX_RETRIES) {
            try {
                AdbLogger.debug(TAG, "=== 开始隐藏通知 ===")
                AdbLogger.debug(TAG, "通知key: $key")
                AdbLogger.debug(TAG, "隐藏时长: 94608000000ms (3年)")

                // 使用 snoozeNotification 来隐藏通知
                // 使用一个很大的值（3年）让通知"永远"隐藏
                AdbLogger.debug(TAG, "执行snoozeNotification...")
                notificationService.snoozeNotification(key, 94608000000L) // 3年 = 94608000000ms
                AdbLogger.debug(TAG, "snoozeNotification调用完成")

                // 更新内存状态为隐藏
                notificationService.notificationStates[key]?.let { entry ->
                    val updatedEntry = entry.copy(
                        isSnoozed = true,
                        snoozedUntil = System.currentTimeMillis()
                    )
                    notificationService.notificationStates[key] = updatedEntry
                    AdbLogger.debug(TAG, "内存状态已更新为隐藏")
                }

                // 推送更新
                val sortedList = notificationService.notificationStates.values.toList().sortedWith(
                    compareBy<NotificationEntry> { !it.isSnoozed }
                        .thenBy { -it.postTime }
                )
                NotificationEventBus.pushNotifications(sortedList)

                AdbLogger.debug(TAG, "=== 通知隐藏成功: $key ===")
                AdbLogger.debug(TAG, "执行成功: $description" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(true)
            } catch (e: CancellationException) {
                AdbLogger.debug(TAG, "操作被取消: $description")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= MAX_RETRIES) {
                    AdbLogger.warn(TAG, "执行失败，准备重试第${attempt}次: $description", e)
                    delay(RETRY_DELAY_MS)
                } else {
                    AdbLogger.error(TAG, "执行失败: $description", e)
                }
            }
        }
        // lastException is always set when the loop exits here; the fallback only satisfies the
        // non-null type.
        return Result.failure(lastException ?: Exception("未知错误"))
    }

    /**
     * 恢复通知
     * 通过短暂snooze来恢复通知的正常状态
     */
    private suspend fun restore(): Result<Boolean> {
        val description = "恢复通知: $key"
        AdbLogger.debug(TAG, "开始执行: $description")

        var attempt = 0
        var lastException: Exception? = null
        while (attempt <= MAX_RETRIES) {
            try {
                AdbLogger.debug(TAG, "=== 开始恢复通知 ===")
                AdbLogger.debug(TAG, "通知key: $key")
                AdbLogger.debug(TAG, "恢复时长: 100ms")

                // 使用短暂的snooze来恢复通知显示
                // 设置一个很短的时长后自动恢复
                val restoreDuration = 100L // 100ms

                AdbLogger.debug(TAG, "执行snoozeNotification恢复...")
                // Restoring also calls snoozeNotification, with a 100 ms duration instead of the
                // three-year one.
                notificationService.snoozeNotification(key, restoreDuration)
                AdbLogger.debug(TAG, "snoozeNotification恢复调用完成")

                // 更新内存状态为显示
                notificationService.notificationStates[key]?.let { entry ->
                    val updatedEntry = entry.copy(
                        isSnoozed = false,
                        snoozedUntil = 0L
                    )
                    notificationService.notificationStates[key] = updatedEntry
                    AdbLogger.debug(TAG, "内存状态已更新为显示")
                }

                // 推送更新
                val sortedList = notificationService.notificationStates.values.toList().sortedWith(
                    compareBy<NotificationEntry> { !it.isSnoozed }
                        .thenBy { -it.postTime }
                )
                NotificationEventBus.pushNotifications(sortedList)

                AdbLogger.debug(TAG, "=== 通知恢复成功: $key ===")
                AdbLogger.debug(TAG, "执行成功: $description" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Result.success(true)
            } catch (e: CancellationException) {
                AdbLogger.debug(TAG, "操作被取消: $description")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= MAX_RETRIES) {
                    AdbLogger.warn(TAG, "执行失败，准备重试第${attempt}次: $description", e)
                    delay(RETRY_DELAY_MS)
                } else {
                    AdbLogger.error(TAG, "执行失败: $description", e)
                }
            }
        }
        return Result.failure(lastException ?: Exception("未知错误"))
    }

    companion object {
        /**
         * Log lines from this task use the same tag string as the service's name.
         */
        private const val TAG = "NotificationHiderService"
        private const val MAX_RETRIES = 2
        private const val RETRY_DELAY_MS = 200L
    }
}
