/*
 * Enables or disables the NotificationHiderService component through PackageManager and forwards a
 * forced rebind to NotificationManagerUtils.
 */
package com.alberia.app.notification

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.alberia.app.common.LogUtils

/**
 * Switches the notification listener component on or off and asks the system to bind it again.
 */
object NotificationMonitorService {

    private const val TAG = "NotificationManagerUtils"

    fun toggle(context: Context, enabled: Boolean) {
        val component = ComponentName(context, NotificationHiderService::class.java)
        val state = if (enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        try {
            // DONT_KILL_APP keeps the app's process alive while the component state changes; a
            // failure is only logged, so the caller is not told.
            context.packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
        } catch (e: Exception) {
            LogUtils.e(TAG, "切换通知监听服务失败", e)
        }
    }

    /**
     * Returns whatever forceRestartNotificationService reports.
     */
    fun forceRebind(context: Context): Boolean =
        NotificationManagerUtils.forceRestartNotificationService(context)
}
