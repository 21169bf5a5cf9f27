/*
 * Holds the current notification hider service and routes list, refresh, hide and show requests to
 * it. setService swaps the reference and, only when it changes, reports connection and health to
 * the event bus. Every other call reads the reference and falls back to an empty list, a log line
 * or a Failure result when it is null. Hide and show share one mutex, so they run one at a time
 * across all callers, while reads and refreshes take no lock.
 */
package unnamed

import com.alberia.app.notification.NotificationHiderService
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 通知服务代理
 * 统一管理通知隐藏的操作
 */
object NotificationServiceProxy {
    /**
     * Volatile so that a reference written by setService on one thread is seen by calls on other
     * threads, even though the reads take no mutex.
     */
    @Volatile
    private var service: NotificationHiderService? = null
    private val mutex = Mutex()

    /**
     * 设置 Service 实例
     */
    fun setService(service: NotificationHiderService?) {
        val oldService = this.service
        this.service = service

        // The equality check means that passing the same instance again, or null twice, sends no
        // duplicate events.
        if (oldService != service) {
            AdbLogger.debug("NotificationServiceProxy", "Service实例变化: $oldService -> $service")
            NotificationEventBus.setServiceConnected(service != null)
            NotificationEventBus.setServiceHealthy(service != null)
        }
    }

    /**
     * 获取通知列表
     */
    fun getNotifications(): List<NotificationItem> {
        return service?.let { svc ->
            try {
                // Copies the map's values before sorting, so the caller gets its own list ordered
                // by position.
                svc.notificationStates.values.toList().sortedBy { it.position }
            } catch (e: Exception) {
                AdbLogger.errorWithException("NotificationServiceProxy", "获取通知列表失败", e)
                // To callers, a read failure looks the same as a disconnected service.
                emptyList()
            }
        } ?: run {
            AdbLogger.debug("NotificationServiceProxy", "Service未连接，返回空通知列表")
            emptyList()
        }
    }

    /**
     * 触发通知刷新
     */
    fun refreshNotifications() {
        service?.let { svc ->
            try {
                AdbLogger.debug("NotificationServiceProxy", "通过代理触发通知刷新")
                // The refresh runs on the service's own scope and this call returns at once, so
                // this try does not catch exceptions thrown inside the launched block.
                svc.scope.launch {
                    svc.refreshNotifications()
                }
            } catch (e: Exception) {
                AdbLogger.errorWithException("NotificationServiceProxy", "刷新通知失败", e)
            }
        } ?: run {
            AdbLogger.debug("NotificationServiceProxy", "Service未连接，无法刷新通知")
        }
    }

    /**
     * 隐藏通知
     */
    suspend fun hideNotification(packageName: String): ActionResult<Unit> {
        // The service reference is read inside the lock, so a hide acts on whichever instance is
        // current when it gets the mutex.
        return mutex.withLock {
            service?.let { svc ->
                try {
                    AdbLogger.debug("NotificationServiceProxy", "通过代理隐藏通知: $packageName")
                    svc.hideNotification(packageName)
                } catch (e: Exception) {
                    AdbLogger.errorWithException("NotificationServiceProxy", "隐藏通知失败", e)
                    ActionResult.Failure(e)
                }
            } ?: run {
                val exception = Exception("Service未连接，无法隐藏通知")
                AdbLogger.warning("NotificationServiceProxy", exception.message ?: "")
                ActionResult.Failure(exception)
            }
        }
    }

    /**
     * 显示通知
     */
    suspend fun showNotification(packageName: String): ActionResult<Unit> {
        return mutex.withLock {
            service?.let { svc ->
                try {
                    AdbLogger.debug("NotificationServiceProxy", "通过代理显示通知: $packageName")
                    svc.unhideNotification(packageName)
                } catch (e: Exception) {
                    AdbLogger.errorWithException("NotificationServiceProxy", "显示通知失败", e)
                    ActionResult.Failure(e)
                }
            } ?: run {
                val exception = Exception("Service未连接，无法显示通知")
                AdbLogger.warning("NotificationServiceProxy", exception.message ?: "")
                ActionResult.Failure(exception)
            }
        }
    }
}
