/*
 * Runs the notification permission check as one suspend body. It marks the check as running, reads
 * the permission status and publishes it to the view model. When permission is granted, it either
 * connects the notification service first or fetches notifications straight away. Any exception is
 * logged instead of being rethrown.
 */
package unnamed

import com.alberia.app.notification.NotificationEventBus
import com.alberia.app.notification.NotificationPermissionStatus
import com.alberia.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * NotificationViewModel.checkPermissionStatus: reads the notification permission and,
 * once granted, connects the service or loads the notifications directly.
 */
class PermissionCheckCoroutine(private val viewModel: NotificationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._isCheckingPermission.value = true
        try {
            val status = CommandRunner.checkPermission(viewModel.context)
            viewModel._permissionStatus.value = status
            if (status == NotificationPermissionStatus.GRANTED) {
                // The path depends on whether the event bus already reports a connected service.
                if (!NotificationEventBus.isServiceConnected) {
                    viewModel.connectServiceAndGetNotifications()
                } else {
                    viewModel.getNotifications()
                }
            }
        } catch (e: Exception) {
            AdbLogger.errorWithException("NotificationViewModel", "权限检查失败", e)
        } finally {
            // Cleared in finally, so the checking flag drops after a failure too.
            viewModel._isCheckingPermission.value = false
        }
    }
}
