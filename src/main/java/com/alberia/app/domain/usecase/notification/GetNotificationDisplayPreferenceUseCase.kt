/*
 * Reads the show-only-system-apps flag from NotificationRepository inside a retry loop and returns
 * a Boolean unless the coroutine is cancelled. With maxRetries at 0 the loop runs exactly one
 * attempt, so a thrown exception goes straight to the logged failure branch without any delay.
 * After a failed attempt the non-null default false is returned as a success.
 */
package com.alberia.app.domain.usecase.notification

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.repository.notification.NotificationRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 获取通知显示偏好用例
 */
class GetNotificationDisplayPreferenceUseCase(
    private val repository: NotificationRepository
) {
    companion object {
        private const val TAG = "NotificationUseCase"
    }
    
    suspend operator fun invoke(): Result<Boolean> {
        val operation = "获取通知显示偏好"
        LogUtils.d(TAG, "开始执行: $operation")
        
        val defaultValue: Boolean? = false
        var lastException: Exception? = null
        val maxRetries = 0
        val retryDelay = 1000L
        
        // The range is inclusive: maxRetries = 2 would give attempts 0, 1 and 2, with a retryDelay
        // wait after each of the first two failures.
        for (attempt in 0..maxRetries) {
            try {
                val result = repository.getShowOnlySystemApps()
                val value = result.getOrDefault(false)
                
                LogUtils.d(TAG, "执行成功: $operation${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(value)
                
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "操作被取消: $operation")
                throw e
            } catch (e: Exception) {
                lastException = e
                
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operation", e)
                    delay(retryDelay)
                } else {
                    LogUtils.e(TAG, "执行失败: $operation", e)
                }
            }
        }
        
        // 重试全部失败时回退到默认值
        if (defaultValue != null) {
            LogUtils.w(TAG, "使用默认值: $operation")
            return Result.success(defaultValue)
        }
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
