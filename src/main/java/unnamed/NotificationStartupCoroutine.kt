/*
 * Connects the notification listener service and loads the notifications it holds into the view
 * model's state. AppStartupCoroutine is the launchable form, and notificationCoroutine does the
 * work. The _notifications state moves from Loading to Success or Failure. Permission is checked
 * before connecting, and the list is fetched only after the connection succeeds. An empty list
 * leaves the state at Loading until the service pushes a list.
 */
package unnamed

import com.alberia.app.common.Result.Error as Failure
import com.alberia.app.common.Result.Loading as LoadingState
import com.alberia.app.common.Result.Success
import com.alberia.app.notification.NotificationPermissionStatus as PermissionState
import com.alberia.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * NotificationViewModel.connectServiceAndGetNotifications: connects the listener service and
 * loads the notifications it holds (notificationCoroutine below).
 */
class AppStartupCoroutine(private val model: NotificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = notificationCoroutine(model)
}

suspend fun notificationCoroutine(model: NotificationViewModel) {
    AdbLogger.debug("NotificationViewModel", "=== 开始主动连接Service并获取通知 ===")
    // Loading is set first, so the screen shows it during the permission check and the connection,
    // which can wait up to CommandRunner's 5-second timeout.
    model._notifications.value = LoadingState()

    try {
        // 1. 检查权限
        val context = model.context
        val permissionState = CommandRunner.checkPermission(context)
        // Both NOTIFICATION_DISABLED and LISTENER_NOT_ENABLED end here, and the status appears in
        // the error text.
        if (permissionState != PermissionState.GRANTED) {
            val error = Exception("权限未授予: $permissionState")
            model._notifications.value = Failure(error)
            return
        }

        // 2. 主动连接Service
        AdbLogger.debug("NotificationViewModel", "主动触发Service连接")
        val connected = CommandRunner.connect(context)

        if (!connected) {
            AdbLogger.warning("NotificationViewModel", "Service连接失败")
            val error = Exception("Service连接失败，请检查通知访问权限")
            model._notifications.value = Failure(error)
            return
        }

        // 3. 获取当前通知数据
        AdbLogger.debug("NotificationViewModel", "Service连接成功，获取通知")
        val result = model.getNotificationsUseCase()

        when {
            result is Success<*> -> {
                val currentNotifications = result.getOrNull() ?: emptyList()
                // The unfiltered list goes to _rawNotifications, and only the grouped result of
                // applyUserFilters is published.
                if (currentNotifications.isNotEmpty()) {
                    AdbLogger.debug("NotificationViewModel", "获取到通知数据，立即显示: ${currentNotifications.size}个通知")

                    // 保存原始数据
                    model._rawNotifications.value = currentNotifications

                    // 应用过滤规则
                    val groupedNotifications = model.applyUserFilters(currentNotifications)

                    // 立即更新UI
                    model._notifications.value = Success(groupedNotifications)
                } else {
                    // The state stays at Loading, because nothing is assigned on this path.
                    AdbLogger.debug("NotificationViewModel", "暂无通知数据，等待事件推送")
                    // 不设置Result，保持LoadingState
                }
            }
            else -> {
                // 直接转发其他状态
                model._notifications.value = result
            }
        }

    } catch (e: Exception) {
        AdbLogger.errorWithException("NotificationViewModel", "主动连接Service失败", e)
        // Any exception from the checks, the connection or the fetch ends as a Failure carrying
        // that exception.
        model._notifications.value = Failure(e)
    }
}
