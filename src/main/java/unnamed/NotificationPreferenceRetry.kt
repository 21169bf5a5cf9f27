/*
 * Loads the notification display preference from the dispatcher's source and wraps the action's
 * value in Success. A failed attempt is logged and retried after a fixed delay, up to MAX_RETRIES
 * extra times. Cancellation is rethrown. Once attempts run out, the default false is returned as
 * Success.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class NotificationRepository2 {
    /**
     * This must be assigned before retry runs; otherwise the access throws inside the try and
     * counts as a failed attempt.
     */
    lateinit var dispatcher: NotificationDispatcher

    suspend fun retry(): Any? {
        AdbLogger.debug(Companion.TAG, "开始执行: ${Companion.ACTION_GET_NOTIFICATION_PREFERENCE}")
        val defaultValue: Boolean? = false
        var attempts = 0
        var lastException: Exception? = null

        // The attempts counter counts failures, so the loop allows MAX_RETRIES + 1 tries; with
        // MAX_RETRIES 0 it runs once.
        while (attempts <= Companion.MAX_RETRIES) {
            try {
                val result = dispatcher.source.load()
                val value = (result as ActionResult<*>).value()
                val retryInfo = if (attempts > 0) " (重试第$attempts" + "次)" else ""
                AdbLogger.debug(Companion.TAG, "执行成功: ${Companion.ACTION_GET_NOTIFICATION_PREFERENCE}${retryInfo}")
                return Success(value)
            } catch (e: CancellationException) {
                AdbLogger.debug(Companion.TAG, "操作被取消: ${Companion.ACTION_GET_NOTIFICATION_PREFERENCE}")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempts++

                // 根据重试次数选择日志级别
                if (attempts > Companion.MAX_RETRIES) {
                    ErrorLogger.logError("执行失败: ", Companion.ACTION_GET_NOTIFICATION_PREFERENCE, Companion.TAG, e)
                } else {
                    AdbLogger.warningWithThrowable(Companion.TAG, "执行失败，准备重试第$attempts" + "次: ${Companion.ACTION_GET_NOTIFICATION_PREFERENCE}", e)
                    // 延迟后重试
                    delay(Companion.RETRY_DELAY_MS)
                }
            }
        }

        // 如果提供了默认值，则返回默认值
        if (defaultValue != null) {
            AdbLogger.warning(Companion.TAG, "使用默认值: ${Companion.ACTION_GET_NOTIFICATION_PREFERENCE}")
            return Success(defaultValue)
        }

        // 否则返回包含最后一个异常的失败结果
        return Failure(lastException ?: Exception("未知错误"))
    }

    companion object {
        private const val TAG = "NotificationUseCase"
        private const val ACTION_GET_NOTIFICATION_PREFERENCE = "获取通知显示偏好"
        private const val MAX_RETRIES = 0
        private const val RETRY_DELAY_MS = 1000L
    }
}
