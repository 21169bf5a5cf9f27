package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.alberia.app.notification.NotificationEventBus
import com.alberia.app.notification.NotificationManagerUtils
import com.alberia.app.notification.NotificationPermissionStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 通知权限与通知监听服务连接
 */
object CommandRunner {

    private const val TAG = "NotificationPermissionManager"

    /** How long connect waits for the system to bind the listener service. */
    private const val CONNECT_TIMEOUT_MS = 5000L

    /**
     * NOTIFICATION_DISABLED when the app's own notifications are switched off, LISTENER_NOT_ENABLED
     * when the app holds no notification access, else GRANTED.
     */
    @JvmStatic
    fun checkPermission(context: Context): NotificationPermissionStatus {
        val status = when {
            !NotificationManagerCompat.from(context).areNotificationsEnabled() ->
                NotificationPermissionStatus.NOTIFICATION_DISABLED
            !NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName) ->
                NotificationPermissionStatus.LISTENER_NOT_ENABLED
            else -> NotificationPermissionStatus.GRANTED
        }
        AdbLogger.debug(TAG, "通知权限状态: $status")
        return status
    }

    /**
     * Asks the system to rebind the listener service when it is not connected, and waits for the
     * connection. False when it does not connect in time.
     */
    suspend fun connect(context: Context): Boolean {
        if (NotificationEventBus.isServiceConnected) {
            return true
        }
        NotificationManagerUtils.forceRestartNotificationService(context)
        return withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
            NotificationEventBus.serviceConnectionState.first { it }
        } ?: false
    }
}
