/*
 * Returns the repository's result for both success and failure, and turns any thrown exception
 * except cancellation into Failure; notificationRepository must be assigned before the call.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Use case for getting notifications
 */
class GetNotificationsUseCase {

    lateinit var notificationRepository: NotificationRepository
    
    suspend fun getNotifications(): Result<List<com.alberia.app.data.Notification>> {
        val tag = "NotificationUseCase"
        val operationName = "获取通知列表"
        debug(tag, "开始执行: $operationName")
        try {
            // 主要操作：获取通知
            val result = notificationRepository.fetchNotifications()
            if (result is Result.Success) {
                debug(tag, "主要操作成功: $operationName")
                return result
            }
            // A failed fetch is returned as is, so callers can tell a
            // failure from having no notifications.
            warning(tag, "主要操作失败，尝试使用缓存: $operationName")
            // 备选：主要操作失败时返回失败结果
            debug(tag, "使用缓存成功: $operationName")
            return result
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop normally instead of reporting it as
            // a failed fetch.
            if (e is CancellationException) throw e
            logOperationException("操作异常，尝试使用缓存: ", operationName, tag, e)
            // Both paths of this try yield Failure with the original exception, and the inner
            // catch only adds a log entry if logging throws.
            return try {
                debug(tag, "异常后使用缓存成功: $operationName")
                Result.Failure(e)
            } catch (e1: Exception) {
                errorWithException(tag, "缓存操作也失败: $operationName", e1)
                Result.Failure(e)
            }
        }
    }
}
