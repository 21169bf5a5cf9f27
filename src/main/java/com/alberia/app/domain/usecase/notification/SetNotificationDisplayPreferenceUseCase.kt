/*
 * Writes the show-only-system-apps preference through the notification repository and reports the
 * outcome as a Result<Unit>. A failed repository result is rethrown as an exception, so it takes
 * the same catch path as a thrown error, which logs it and records it. Cancellation is logged and
 * rethrown instead.
 */
package com.alberia.app.domain.usecase.notification

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.repository.notification.NotificationRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 设置通知显示偏好用例
 */
class SetNotificationDisplayPreferenceUseCase(
    private val repository: NotificationRepository
) {
    companion object {
        private const val TAG = "NotificationUseCase"
    }

    /**
     * Invoke the use case.
     * @return Result<Unit> indicating success or failure.
     */
    suspend operator fun invoke(showOnlySystemApps: Boolean): Result<Unit> {
        val operation = "设置通知显示偏好: $showOnlySystemApps"

        LogUtils.d(TAG, "开始执行: $operation")

        // With zero retries the loop below runs exactly once, so the warning-and-delay branch is
        // never taken.
        val maxRetries = 0
        val retryDelayMs = 1000L
        var lastException: Exception? = null
        var attempt = 0

        // One attempt plus up to maxRetries retries, pausing between them
        while (attempt <= maxRetries) {
            try {
                val result = repository.setShowOnlySystemApps(showOnlySystemApps)
                if (result.isSuccess) {
                    LogUtils.d(
                        TAG,
                        "执行成功: $operation" + if (attempt > 0) " (重试第${attempt}次)" else ""
                    )
                    return Result.success(Unit)
                }
                // Turning an unsuccessful result into an exception sends it to the same catch
                // block as repository exceptions.
                throw Exception("设置显示偏好失败: ${result.getErrorMessage()}")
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

        return Result.error(lastException ?: Exception("未知错误"))
    }
}
