/*
 * Reads notifications through the shared service proxy, and hides or shows them by pairing each
 * proxy call with a hidden-state update through the dispatcher. Fetching returns an empty Success
 * when the service is disconnected or has no data, and in the no-data case it also asks the proxy
 * to refresh. Hide and show run both steps inside the retry helper, and any non-Success result is
 * turned into an exception. Because of this, a failure in either step re-runs both steps. The
 * dispatcher must be assigned before hide or show is called.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class NotificationRepository2 {
    /**
     * If this is read while still unset, the exception is thrown inside the retry loop, so hide
     * and show return Failure after the retries instead of crashing the caller.
     */
    lateinit var dispatcher: NotificationDispatcher
    suspend fun fetchNotifications(): NotificationResult {
        return try {
            AppLog.debug("NotificationRepository", "=== Repository获取通知（异步模式）===")
            val isConnected = NotificationEventBus.isServiceConnected()
            AppLog.debug("NotificationRepository", "Service连接状态: $isConnected")
            if (!isConnected) {
                AppLog.debug("NotificationRepository", "Service未连接，返回空列表，等待事件推送")
                // A disconnected service is not treated as an error: callers get an empty Success
                // rather than a Failure.
                return Success(emptyList())
            }
            val proxy = NotificationServiceProxy.shared
            val data = proxy.getNotifications()
            AppLog.debug("NotificationRepository", "Service已连接，获取到${data.size}个现有通知")
            if (data.isNotEmpty()) {
                AppLog.debug("NotificationRepository", "返回现有通知数据")
                Success(data)
            } else {
                AppLog.debug("NotificationRepository", "没有现有数据，触发刷新")
                // This call still returns an empty list, and any data produced by the refresh is
                // not read back here.
                proxy.refreshNotifications()
                Success(emptyList())
            }
        } catch (e: Exception) {
            AppLog.errorWithException("NotificationRepository", "获取通知失败", e)
            Failure(e)
        }
    }

    suspend fun hideNotification(notificationKey: String): NotificationResult{
        return executeNotificationOperationWithRetry("隐藏通知: $notificationKey",
            execute = {
                AppLog.debug(
                    "NotificationRepository",
                    "通过代理隐藏通知: $notificationKey"
                )
                val proxy = NotificationServiceProxy.shared
                val result = proxy.hideNotification(notificationKey)
                if(result !is Success){
                    throw Exception("隐藏通知操作失败: ${result.message()}")
                }
                val stateResult = dispatcher.saveHiddenState(notificationKey, true)
                if (stateResult !is Success) {
                    throw Exception("保存隐藏状态失败: ${stateResult.message()}")
                }
            }
        )
    }

    suspend fun showNotification(notificationKey: String): NotificationResult{
        return executeNotificationOperationWithRetry("显示通知: $notificationKey"
            , execute = {
                AppLog.debug("NotificationRepository",
                    "通过代理显示通知: $notificationKey")
                val result = NotificationServiceProxy.shared.showNotification(notificationKey)
                if(result !is Success){
                    throw Exception("显示通知操作失败: ${result.message()}")
                }
                val stateResult = dispatcher.removeHiddenState(notificationKey)
                if (stateResult !is Success) {
                    throw Exception("移除隐藏状态失败: ${stateResult.message()}")
                }
            }
        )
    }

    // Runs the operation, retrying with a fixed delay; cancellation is rethrown immediately
    private suspend inline fun executeNotificationOperationWithRetry(
        operationName: String,
        tag: String = "NotificationRepository",
        maxRetries: Int = 2,
        delayMs: Long = 200L,
        execute: () -> Unit
    ): NotificationResult {
        AppLog.debug(tag, "开始执行: $operationName")
        var lastException: Exception? = null
        var attempt = 0
        // With maxRetries = 2 there are at most 3 attempts and two 200 ms waits between them. A
        // negative maxRetries skips the loop entirely.
        while (attempt <= maxRetries) {
            try {
                execute()
                AppLog.debug(tag, "执行成功: $operationName" + if (attempt > 0) " (重试第${attempt}次)" else "")
                return Success(Unit)
            } catch (e: CancellationException) {
                AppLog.debug(tag, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt > maxRetries) {
                    AppLog.errorWithException(tag, "执行失败: $operationName", e)
                } else {
                    AppLog.warnWithException(tag, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(delayMs)
                }
            }
        }
        // lastException stays null only when the loop never ran, which happens when maxRetries is
        // negative.
        return Failure(lastException ?: Exception("未知错误"))
    }
}
