/*
 * Helpers around NotificationHiderService: one asks the system to rebind it as a notification
 * listener, the other returns its status text.
 */
package com.alberia.app.notification

import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService
import com.alberia.app.common.LogUtils

object NotificationManagerUtils {

    /**
     * Returns true once requestRebind returns without throwing, which only shows the request was
     * sent, not that the service reconnected; any exception is logged and gives false.
     */
    fun forceRestartNotificationService(context: Context): Boolean {
        return try {
            LogUtils.d("NotificationManagerUtils", "开始重启NotificationListenerService")

            val componentName = ComponentName(context, NotificationHiderService::class.java)
            context.packageManager

            LogUtils.d("NotificationManagerUtils", "使用requestRebind重启服务")
            NotificationListenerService.requestRebind(componentName)

            LogUtils.d("NotificationManagerUtils", "服务重启操作完成")
            true
        } catch (e: Exception) {
            LogUtils.e("NotificationManagerUtils", "重启服务失败", e)
            false
        }
    }

    /** 获取当前Service状态信息 */
    fun getServiceStatus(): String {
        return NotificationHiderService.getServiceStatus()
    }
}
