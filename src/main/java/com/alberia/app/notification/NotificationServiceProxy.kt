/*
 * Holds the one active NotificationHiderService reference and routes list, hide, show and refresh
 * requests to it. A missing or failing service becomes an empty list, a log line or an error
 * Result rather than a thrown exception. setServiceInstance and cleanup are the only writers of
 * the reference, and both publish connection and health state to NotificationEventBus. Each call
 * reads the volatile reference once into a local, so a concurrent swap cannot null it out partway
 * through a call.
 */
package com.alberia.app.notification

import androidx.compose.runtime.internal.StabilityInferred
import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import kotlinx.coroutines.sync.Mutex

/**
 * Service代理类 - 统一管理Service实例访问
 */
@StabilityInferred(parameters = 0)
object NotificationServiceProxy {

    /**
     * Only hideNotification and showNotification take this lock, so those two never overlap; it is
     * not reentrant.
     */
    private val proxyMutex = Mutex()

    // 线程安全的Service实例引用
    @Volatile
    private var hiderService: NotificationHiderService? = null

    /**
     * 清理Service代理状态
     */
    fun cleanup() {
        LogUtils.d("NotificationServiceProxy", "清理Service代理状态")
        hiderService = null
        // Publishes false even when the reference was already null, unlike setServiceInstance,
        // which publishes only on a change.
        NotificationEventBus.updateConnectionState(false)
        NotificationEventBus.updateHealthState(false)
    }

    /**
     * 获取当前通知列表
     */
    fun getCurrentNotifications(): List<NotificationItem> {
        // A missing service and a thrown exception both give an empty list, which callers cannot
        // tell apart from a service with no notifications.
        return hiderService?.let { service ->
            try {
                service.getCurrentNotifications()
            } catch (e: Exception) {
                LogUtils.e("NotificationServiceProxy", "获取通知列表失败", e)
                emptyList()
            }
        } ?: run {
                LogUtils.d("NotificationServiceProxy", "Service未连接，返回空通知列表")
        emptyList()
            }
    }

    /**
     * 获取当前Service实例（用于内部管理）
     */
    fun getServiceInstance(): NotificationHiderService? {
        return hiderService
    }

    /**
     * 隐藏指定通知
     */
    suspend fun hideNotification(key: String): Result<Unit> {
        // 加锁，保证代理调用串行执行
        proxyMutex.lock()
        try {
            // Exceptions from the service become Result.error, and a missing service becomes an
            // error carrying the message below; a Result from the service passes through
            // unchanged.
            return hiderService?.let { service ->
                try {
                    LogUtils.d("NotificationServiceProxy", "通过代理隐藏通知: $key")
                    service.hideNotification(key)
                } catch (e: Exception) {
                    LogUtils.e("NotificationServiceProxy", "隐藏通知失败", e)
                    Result.error(e)
                }
            } ?: run {
                val message = "Service未连接，无法隐藏通知"
                LogUtils.w("NotificationServiceProxy", message)
                Result.error(Exception(message))
            }
        } finally {
            proxyMutex.unlock(null)
        }
    }

    /**
     * 检查Service是否可用
     */
    fun isServiceAvailable(): Boolean {
        return hiderService != null
    }

    /**
     * 刷新通知列表
     */
    suspend fun refreshNotifications() {
        // Runs without proxyMutex, so it may overlap a hide or show; errors are only logged and
        // the caller gets no signal of success.
        hiderService?.let { service ->
            try {
                LogUtils.d("NotificationServiceProxy", "通过代理触发通知刷新")
                service.refreshAndPushNotifications()
            } catch (e: Exception) {
                LogUtils.e("NotificationServiceProxy", "刷新通知失败", e)
            }
        } ?: run {
            LogUtils.d("NotificationServiceProxy", "Service未连接，无法刷新通知")
        }
    }

    /**
     * 设置活动的Service
     */
    fun setServiceInstance(service: NotificationHiderService?) {
        val oldService = hiderService
        hiderService = service

        // 记录状态变化
        if (oldService != service) {
            LogUtils.d(
                "NotificationServiceProxy",
                "Service实例变化: $oldService -> $service"
            )

            // 更新状态事件总线
            NotificationEventBus.updateConnectionState(service != null)
            NotificationEventBus.updateHealthState(service != null)
        }
    }

    /**
     * 显示指定通知
     */
    suspend fun showNotification(key: String): Result<Unit> {
        // 加锁，保证代理调用串行执行
        proxyMutex.lock()
        try {
            return hiderService?.let { service ->
                try {
                    LogUtils.d("NotificationServiceProxy", "通过代理显示通知: $key")
                    service.showNotification(key)
                } catch (e: Exception) {
                    LogUtils.e("NotificationServiceProxy", "显示通知失败", e)
                    Result.error(e)
                }
            } ?: run {
                val message = "Service未连接，无法显示通知"
                LogUtils.w("NotificationServiceProxy", message)
                Result.error(Exception(message))
            }
        } finally {
            proxyMutex.unlock(null)
        }
    }
}
