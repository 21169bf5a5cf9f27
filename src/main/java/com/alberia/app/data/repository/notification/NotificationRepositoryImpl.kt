/*
 * Serves notification data by combining a local store, which holds per-key hidden flags and the
 * show-only-system-apps setting, with NotificationServiceProxy and NotificationEventBus, which
 * reach the live notification service. Reads of stored settings pass straight through to the local
 * data source. getNotifications returns the service's current list, or an empty list when the
 * service is not connected or has nothing yet, in which case it also asks the proxy to refresh.
 * hideNotification and showNotification change the notification through the proxy first and only
 * then update the stored hidden state, retrying the two steps together on failure.
 */
package com.alberia.app.data.repository.notification

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.source.local.notification.NotificationLocalDataSource
import com.alberia.app.notification.NotificationEventBus
import com.alberia.app.notification.NotificationItem
import com.alberia.app.notification.NotificationServiceProxy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import android.content.Context

/**
 * 通知仓库实现类
 *
 * 功能说明：
 * 1. 管理通知数据的获取和操作
 * 2. 协调与通知监听服务的通信
 * 3. 处理通知隐藏状态的管理
 *
 * 主要组件：
 * 1. localDataSource: 通知本地数据源
 * 2. context: Android 应用上下文
 */
class NotificationRepositoryImpl(
    private val localDataSource: NotificationLocalDataSource,
    @ApplicationContext private val context: Context
) : NotificationRepository {

    companion object {
        private const val TAG = "NotificationRepository"
    }

    /**
     * 获取指定通知的隐藏状态
     *
     * @param key 通知键
     * @return Result<Boolean> 通知隐藏状态
     */
    override suspend fun getNotificationHiddenState(key: String): Result<Boolean> {
        return localDataSource.getNotificationHiddenState(key)
    }

    /**
     * 获取所有通知的隐藏状态
     *
     * @return Result<Map<String, Boolean>> 通知隐藏状态映射表
     */
    override suspend fun getNotificationHiddenStates(): Result<Map<String, Boolean>> {
        return localDataSource.getAllHiddenStates()
    }

    /**
     * 获取当前所有通知
     * 使用异步模式，首次调用可能返回空列表，然后通过事件推送获取数据
     *
     * @return Result<List<NotificationItem>> 将异常包装为 Result，失败时返回 error
     */
    override suspend fun getNotifications(): Result<List<NotificationItem>> = try {
        LogUtils.d(TAG, "=== Repository获取通知（异步模式）===")

        // When the service is not connected the proxy is not queried at all, and the result is a
        // successful empty list, the same value returned when a connected service has no
        // notifications, so callers cannot tell these cases apart from the result.
        val isConnected = NotificationEventBus.isServiceConnected
        LogUtils.d(TAG, "Service连接状态: $isConnected")

        if (!isConnected) {
            LogUtils.d(TAG, "Service未连接，返回空列表，等待事件推送")
            Result.success(emptyList())
        } else {
            // Service已连接，获取现有数据
            val notifications = NotificationServiceProxy.getCurrentNotifications()
            LogUtils.d(TAG, "Service已连接，获取到${notifications.size}个现有通知")

            if (notifications.isNotEmpty()) {
                LogUtils.d(TAG, "返回现有通知数据")
                Result.success(notifications)
            } else {
                LogUtils.d(TAG, "没有现有数据，触发刷新")
                // The refresh is requested but not awaited, so the refreshed notifications are
                // never part of this call's result.
                NotificationServiceProxy.refreshNotifications()
                Result.success(emptyList()) // 异步返回，通过事件推送数据
            }
        }
    } catch (e: Exception) {
        // Any exception from the proxy calls is wrapped as Result.error rather than thrown to the
        // caller.
        LogUtils.e(TAG, "获取通知失败", e)
        Result.error(e)
    }

    /**
     * 获取是否只显示系统应用通知
     *
     * @return Result<Boolean> 显示模式状态
     */
    override suspend fun getShowOnlySystemApps(): Result<Boolean> {
        return localDataSource.getShowOnlySystemApps()
    }

    /**
     * 隐藏指定通知
     * 带重试机制和错误处理
     *
     * @param key 通知键
     * @return Result<Unit> 操作结果
     */
    override suspend fun hideNotification(key: String): Result<Unit> {
        val operationName = "隐藏通知: $key"

        LogUtils.d(TAG, "开始执行: $operationName")
        // The loop runs attempt from 0 to maxRetries inclusive. This allows up to three attempts,
        // with a 200 ms pause after each of the first two failures, so there is at most 400 ms of
        // waiting before the final error.
        val maxRetries = 2

        var lastException: Exception? = null

        for (attempt in 0..maxRetries) {
            try {
                LogUtils.d(TAG, "通过代理隐藏通知: $key")

                // 首先通过代理服务隐藏通知
                val hideResult = NotificationServiceProxy.hideNotification(key)
                if (!hideResult.isSuccess) {
                    throw Exception("隐藏通知操作失败: ${hideResult.getErrorMessage()}")
                }

                // 然后保存隐藏状态到本地数据源
                val saveResult = localDataSource.saveNotificationHiddenState(key, true)
                if (!saveResult.isSuccess) {
                    throw Exception("保存隐藏状态失败: ${saveResult.getErrorMessage()}")
                }

                val retryMsg = if (attempt > 0) " (重试第${attempt}次)" else ""
                LogUtils.d(TAG, "执行成功: $operationName$retryMsg")
                return Result.success(Unit)

            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e // 重新抛出取消异常

            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operationName", e)
                    delay(200) // 短暂延迟后重试
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }

        // Returns the exception recorded by the final failed attempt.
        return Result.error(lastException ?: Exception("未知错误"))
    }

    /**
     * 设置是否只显示系统应用通知
     *
     * @param show true 表示只显示系统应用通知，false 表示显示所有通知
     * @return Result<Unit> 操作结果
     */
    override suspend fun setShowOnlySystemApps(show: Boolean): Result<Unit> {
        return localDataSource.setShowOnlySystemApps(show)
    }

    /**
     * 显示指定通知
     * 带重试机制和错误处理
     *
     * @param key 通知键
     * @return Result<Unit> 操作结果
     */
    override suspend fun showNotification(key: String): Result<Unit> {
        val operationName = "显示通知: $key"

        LogUtils.d(TAG, "开始执行: $operationName")
        // Uses the same three-attempt scheme with 200 ms pauses as hideNotification, so the delays
        // and cancellation handling behave identically.
        val maxRetries = 2

        var lastException: Exception? = null

        for (attempt in 0..maxRetries) {
            try {
                LogUtils.d(TAG, "通过代理显示通知: $key")

                // 首先通过代理服务显示通知
                val showResult = NotificationServiceProxy.showNotification(key)
                if (!showResult.isSuccess) {
                    throw Exception("显示通知操作失败: ${showResult.getErrorMessage()}")
                }

                // 然后从本地数据源移除隐藏状态
                val removeResult = localDataSource.removeNotificationHiddenState(key)
                if (!removeResult.isSuccess) {
                    throw Exception("移除隐藏状态失败: ${removeResult.getErrorMessage()}")
                }

                val retryMsg = if (attempt > 0) " (重试第${attempt}次)" else ""
                LogUtils.d(TAG, "执行成功: $operationName$retryMsg")
                return Result.success(Unit)

            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e // 重新抛出取消异常

            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operationName", e)
                    delay(200) // 短暂延迟后重试
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }

        return Result.error(lastException ?: Exception("未知错误"))
    }
}
