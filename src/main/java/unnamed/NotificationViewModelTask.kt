/*
 * Flips the show-only-system-apps flag by saving the inverted value through the preference use
 * case; the in-memory state changes only when saving succeeds, so a failure just logs and leaves
 * the flag unchanged.
 */
package unnamed

import com.alberia.app.common.Result as ActionResult
import com.alberia.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

internal class NotificationViewModelTask(private val model: NotificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleSystemApps()

    suspend fun toggleSystemApps() {
        val current = !model._showOnlySystemApps.value
        val result = model.setNotificationDisplayPreferenceUseCase(current)

        if (result is ActionResult.Success) {
            model._showOnlySystemApps.value = current
            AdbLogger.debug("NotificationViewModel", "切换仅显示系统应用: $current")
        } else {
            AdbLogger.error("NotificationViewModel", "设置显示偏好失败: ${result.getErrorMessage()}")
        }
    }
}
