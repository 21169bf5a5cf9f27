/*
 * Asks the notification repository to show the notification with the given key, retries on
 * failure, and reports the outcome as a Result<Unit>. The key is validated first, and an invalid
 * key returns the validation result without calling the repository. Failed repository results are
 * thrown so they share the exception path, which counts attempts and waits between them.
 * Cancellation is rethrown.
 */
package com.alberia.app.domain.usecase.notification

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.repository.notification.NotificationRepository
import com.alberia.app.notification.NotificationValidationUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 显示通知用例
 */
class ShowNotificationUseCase(
    private val notificationRepository: NotificationRepository
) {
    companion object {
        private const val TAG = "NotificationUseCase"
    }

    /**
     * Invoke the use case.
     *
     * @param sbnKey The key of the notification.
     * @return Result<Unit> indicating success or failure.
     */
    suspend operator fun invoke(sbnKey: String): Result<Unit> {
        NotificationValidationUtils.validateNotificationKey(sbnKey)?.let { return it }

        val operation = "显示通知: $sbnKey"

        LogUtils.d(TAG, "开始执行: $operation")

        // Allows three attempts in total. Failures on attempts 0 and 1 each wait 200 ms before the
        // next try, and a third failure raises attempt to 3, logs an error and ends the loop.
        val maxRetries = 2
        val retryDelayMs = 200L
        var lastException: Exception? = null
        var attempt = 0

        // One attempt plus up to maxRetries retries, pausing between them
        while (attempt <= maxRetries) {
            try {
                val result = notificationRepository.showNotification(sbnKey)
                if (result.isSuccess) {
                    LogUtils.d(
                        TAG,
                        "执行成功: $operation" + if (attempt > 0) " (重试第${attempt}次)" else ""
                    )
                    return Result.success(Unit)
                }
                throw Exception(result.getErrorMessage() ?: "显示通知失败")
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operation")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt > maxRetries) {
                    LogUtils.e(TAG, "执行失败: $operation", e)
                } else {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operation", e)
                    delay(retryDelayMs)
                }
            }
        }

        // The loop only exits after the catch has set lastException, so the fallback is not
        // reached through this path.
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
