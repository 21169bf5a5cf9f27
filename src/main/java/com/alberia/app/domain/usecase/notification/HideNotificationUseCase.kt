/*
 * Hides one notification by key through NotificationRepository.hideNotification, checking the key
 * first and retrying failed calls. An invalid key returns the validation result at once with no
 * repository call. Otherwise a failed result or exception is retried up to two more times, 200 ms
 * apart, and cancellation is rethrown untouched.
 */
package com.alberia.app.domain.usecase.notification

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.repository.notification.NotificationRepository
import com.alberia.app.notification.NotificationValidationUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 隐藏通知用例
 * 
 * 隐藏指定通知的显示
 */
class HideNotificationUseCase(
    private val notificationRepository: NotificationRepository
) {
    
    companion object {
        private const val TAG = "NotificationUseCase"
    }
    
    /**
     * 隐藏指定key的通知，失败时最多重试两次
     * 
     * @param key 通知的唯一标识符
     * @return 操作结果
     */
    suspend operator fun invoke(key: String): Result<Unit> {
        // 参数校验
        val validationError = NotificationValidationUtils.validateNotificationKey(key)
        // A non-null value is the failure to return; null means the key passed the check.
        if (validationError != null) {
            return validationError
        }

        val action = "隐藏通知: $key"
        LogUtils.d(TAG, "开始执行: $action")
        
        var lastException: Exception? = null
        val maxRetries = 2
        var retryCount = 0
        
        while (retryCount <= maxRetries) {
            try {
                val result = notificationRepository.hideNotification(key)
                
                if (result.isSuccess) {
                    val retryInfo = if (retryCount > 0) " (重试第${retryCount}次)" else ""
                    LogUtils.d(TAG, "执行成功: $action$retryInfo")
                    // The repository's own success value is dropped and a fresh Unit result is
                    // returned.
                    return Result.success(Unit)
                } else {
                    throw Exception(result.getErrorMessage() ?: "隐藏通知失败")
                }
            } catch (e: CancellationException) {
                // 协程取消异常，不进行重试，直接重新抛出
                LogUtils.d(TAG, "操作被取消: $action")
                throw e
            } catch (e: Exception) {
                lastException = e
                // Incrementing before the check is what caps the attempts: the third failure sets
                // retryCount to 3, fails the check and breaks with no further delay.
                retryCount++
                
                if (retryCount <= maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${retryCount}次: $action", e)
                    delay(200)
                } else {
                    LogUtils.w(TAG, "执行失败: $action", e)
                    break
                }
            }
        }
        
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
