/*
 * Sets the notification display preference through action.delegate and turns the outcome into an
 * ActionResult, logging each step. A non-Success result is thrown as an exception so it takes the
 * same failure path as errors thrown by the call. With maxRetries at 0 there is one attempt, and
 * any failure is logged and returned as Failure.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class NotificationPreferenceUseCase {

    /**
     * Must be assigned before setPreference is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var action: NotificationRepository2

    suspend fun setPreference(enabled: Boolean): ActionResult<Unit> {
        val operation = "设置通知显示偏好: $enabled"
        val tag = "NotificationUseCase"
        AppLog.debug(tag, "开始执行: $operation")
        // Zero means a single attempt: the first failure raises retryCount to 1, which ends the
        // loop and returns Failure.
        val maxRetries = 0
        var retryCount = 0
        var lastException: Exception? = null
        var delayMs = 1000L
        while (retryCount <= maxRetries) {
            try {
                val result = action.delegate.setNotificationPreference(enabled)
                return if (result is Success) {
                    val suffix = if (retryCount > 0) " (重试第${retryCount}次)" else ""
                    AppLog.debug(tag, "执行成功: $operation$suffix")
                    Success(Unit)
                } else {
                    val error = Exception("设置显示偏好失败: ${result.errorMessage()}")
                    throw error
                }
            } catch (e: CancellationException) {
                AppLog.debug(tag, "操作被取消: $operation")
                throw e
            } catch (e: Exception) {
                lastException = e
                retryCount++

                if (retryCount <= maxRetries) {
                    AppLog.warningWithThrowable(
                        tag,
                        "执行失败，准备重试第${retryCount}次: $operation",
                        lastException
                    )
                    delay(delayMs)
                } else {
                    ErrorLogger.errorWithException(
                        "执行失败: ",
                        operation,
                        tag,
                        lastException
                    )
                    return Failure(
                        lastException ?: Exception("未知错误")
                    )
                }
            }
        }
        return Failure(lastException ?: Exception("未知错误"))
    }
}
