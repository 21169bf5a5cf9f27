/*
 * Hides a notification through the repository, retrying failures after a 200 ms pause and
 * returning the outcome as an ActionResult. A non-success result is thrown as an exception so it
 * takes the same retry path as thrown errors, while cancellation is rethrown at once.
 */
package unnamed

import java.util.concurrent.CancellationException

class NotificationRetryUseCase(private val notificationRepository: NotificationRepository) {

    companion object {
        private const val TAG = "NotificationUseCase"
        private const val MAX_RETRY_COUNT = 2
    }

    suspend fun execute(notificationKey: String): ActionResult<Unit> {
        // An empty key fails without calling the repository.
        if (notificationKey.isEmpty()) {
            return ActionResult.Failure(Exception("通知key不能为空"))
        }

        val operationName = "隐藏通知: $notificationKey"
        AppLog.debug(TAG, "开始执行: $operationName")
        var retryCount = 0
        var lastException: Exception? = null

        while (true) {
            try {
                val result = notificationRepository.hideNotification(notificationKey)
                if (result is ActionResult.Success) {
                    val retryInfo = if (retryCount > 0) " (重试第${retryCount}次)" else ""
                    AppLog.debug(TAG, "执行成功: $operationName$retryInfo")
                    return ActionResult.Success(Unit)
                } else {
                    throw Exception(result.errorMessage ?: "隐藏通知失败")
                }
            } catch (e: CancellationException) {
                AppLog.debug(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
            }

            // With MAX_RETRY_COUNT 2 the loop makes at most three attempts: the third failure sets
            // retryCount to 3, which logs and returns the last exception.
            retryCount++
            if (retryCount <= MAX_RETRY_COUNT) {
                AppLog.warning(TAG, "执行失败，准备重试第${retryCount}次: $operationName", lastException)
                kotlinx.coroutines.delay(200)
                continue
            } else {
                OperationLogger.error("执行失败: ", operationName, TAG, lastException)
                return ActionResult.Failure(lastException ?: Exception("未知错误"))
            }
        }
    }
}
