/*
 * Keeps the unfiltered notification list in the view model's _rawNotifications and publishes a
 * user-filtered copy, wrapped in Success, to _notifications. reapplyFilters runs the same filter
 * again on the stored raw list, so it does nothing until onNotificationsChanged has stored a
 * non-empty list. A service disconnect only logs and leaves the state alone.
 */
package unnamed

import com.alberia.app.common.Result.Loading as LoadingState
import com.alberia.app.common.Result.Success
import com.alberia.app.notification.NotificationItem
import com.alberia.app.ui.notification.NotificationViewModel

class NotificationViewModelHandler(private val viewModel: NotificationViewModel) {

    // 通知更新处理
    suspend fun onNotificationsChanged(notifications: List<NotificationItem>) {
        AdbLogger.debug("NotificationViewModel", "收到通知更新，数量: ${notifications.size}")
        // 保存原始通知列表（用于重新过滤）
        with(viewModel) {
            // Stored before filtering so that reapplyFilters can start again from the full set
            // when the settings change.
            _rawNotifications.value = notifications
            // 应用用户过滤
            val filteredNotifications = applyUserFilters(notifications)
            _notifications.value = Success(filteredNotifications)
            AdbLogger.debug("NotificationViewModel", "过滤后通知数量: ${filteredNotifications.size}")
        }
    }

    // 重新应用过滤规则
    suspend fun reapplyFilters() {
        with(viewModel) {
            val currentRawNotifications = _rawNotifications.value
            // With no raw notifications, nothing is published and the current _notifications value
            // (for example Loading) stays.
            if (currentRawNotifications.isEmpty()) return
            AdbLogger.debug("NotificationViewModel", "设置变化，重新过滤通知")
            val filteredNotifications = applyUserFilters(currentRawNotifications)
            _notifications.value = Success(filteredNotifications)
            AdbLogger.debug("NotificationViewModel", "重新过滤后通知数量: ${filteredNotifications.size}")
        }
    }

    // Service连接状态变化处理
    fun onServiceConnectionChanged(connected: Boolean) {
        AdbLogger.debug("NotificationViewModel", "Service连接状态变化: $connected")
        // 当Service断开时,如果之前是加载状态,继续保持
        if (!connected) {
            with(viewModel) {
                // This only logs, so an existing Loading value stays in place until the service
                // reconnects.
                if (_notifications.value is LoadingState)
                    AdbLogger.debug("NotificationViewModel", "Service断开，保持加载状态等待重连")
            }
        }
    }
}
