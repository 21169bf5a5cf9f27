package unnamed

import com.alberia.app.ui.notification.NotificationViewModel

internal class NotificationViewModelTask(private val model: NotificationViewModel) {
    suspend fun toggleSystemApps() {
        val current = !model._showOnlySystemApps.value
        // Saves first and updates the flag only on success, so a failed save leaves the shown
        // setting unchanged.
        val result = model.setNotificationDisplayPreferenceUseCase.setPreference(current)

        if (result is ActionResult.Success) {
            model._showOnlySystemApps.value = current
            AppLog.debug("NotificationViewModel", "切换仅显示系统应用: $current")
        } else {
            AppLog.error("NotificationViewModel", "设置显示偏好失败: ${result.errorMessage}")
        }
    }
}
