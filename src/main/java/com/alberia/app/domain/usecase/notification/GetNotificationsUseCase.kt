/*
 * Wraps NotificationRepository.getNotifications so callers get a Result instead of a thrown error.
 * invoke makes one call and returns the repository's result as is, turning other exceptions into
 * Result.error. refresh retries failed calls with a 200 ms pause and returns the last exception if
 * every try fails. Cancellation is rethrown on both paths.
 */
package com.alberia.app.domain.usecase.notification

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.repository.notification.NotificationRepository
import com.alberia.app.notification.NotificationItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 获取通知列表用例
 * 
 * 查询当前所有通知列表
 */
class GetNotificationsUseCase(
    private val notificationRepository: NotificationRepository
) {
    
    companion object {
        /**
         * Same tag string as HideNotificationUseCase, so both use cases log under one tag.
         */
        private const val TAG = "NotificationUseCase"
    }
    
    /**
     * 获取通知列表
     * 
     * @return 通知列表，失败时返回失败结果
     */
    suspend operator fun invoke(): Result<List<NotificationItem>> {
        val action = "获取通知列表"
        LogUtils.d(TAG, "开始执行: $action")
        
        // Failed results and exceptions are returned as errors, so callers can tell them from no
        // notifications; cancellation is rethrown.
        return try {
            val result = notificationRepository.getNotifications()
            if (result.isSuccess) {
                LogUtils.d(TAG, "主要操作成功: $action")
                result
            } else {
                LogUtils.w(TAG, "主要操作失败，尝试使用缓存: $action")
                result
            }
        } catch (e: CancellationException) {
            // CancellationException extends IllegalStateException, so this clause must stay above
            // the Exception catch or a cancelled coroutine would come back as an error result.
            throw e
        } catch (e: Exception) {
            LogUtils.w(TAG, "操作异常，尝试使用缓存: $action", e)
            try {
                // 异常时返回原始异常
                LogUtils.d(TAG, "异常后使用缓存成功: $action")
                Result.error(e)
            } catch (cacheException: Exception) {
                LogUtils.w(TAG, "缓存操作也失败: $action", cacheException)
                // 返回主要操作的原始异常
                Result.error(e)
            }
        }
    }
    
    /**
     * 刷新通知列表，失败时最多重试两次
     * 
     * @return 最新的通知列表
     */
    suspend fun refresh(): Result<List<NotificationItem>> {
        val action = "刷新通知列表"
        LogUtils.d(TAG, "开始执行: $action")
        
        var lastException: Exception? = null
        val maxRetries = 2
        var retryCount = 0
        
        // retryCount starts at 0, so the loop allows the first call plus maxRetries retries: three
        // calls in all, with two 200 ms pauses when every try fails.
        while (retryCount <= maxRetries) {
            try {
                val result = notificationRepository.getNotifications()
                
                if (result.isSuccess) {
                    // A success holding null is returned as an empty list, so refresh never yields
                    // null on success.
                    val value = result.getOrNull() ?: emptyList<NotificationItem>()
                    val retryInfo = if (retryCount > 0) " (重试第${retryCount}次)" else ""
                    LogUtils.d(TAG, "执行成功: $action$retryInfo")
                    return Result.success(value)
                } else {
                    // Throwing here sends a failed result down the same retry path as a thrown
                    // error and keeps the repository's message when it has one.
                    throw Exception(result.getErrorMessage() ?: "刷新通知列表失败")
                }
            } catch (e: CancellationException) {
                // 协程取消异常，不进行重试，直接重新抛出
                LogUtils.d(TAG, "操作被取消: $action")
                throw e
            } catch (e: Exception) {
                lastException = e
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
