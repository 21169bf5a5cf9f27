package com.alberia.app.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.alberia.app.common.LogUtils
import com.alberia.app.notification.NotificationPermissionStatus
import unnamed.CommandRunner

/**
 * 通知管理所需权限的检查与设置页跳转
 */
object PermissionUtils {

    private const val TAG = "PermissionUtils"

    /** Vendor screens that list the apps allowed to start on their own, tried in order. */
    private val AUTO_START_COMPONENTS = listOf(
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.oplus.safecenter", "com.oplus.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    )

    /** True when the app's notifications are on and it holds notification access. */
    fun checkAllServicePermissions(context: Context): Boolean =
        CommandRunner.checkPermission(context) == NotificationPermissionStatus.GRANTED

    fun hasCanDrawOverlaysPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun isXiaomiDevice(): Boolean =
        Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) || Build.BRAND.equals("Redmi", ignoreCase = true)

    /** On Xiaomi the listener also needs the overlay and to be left out of battery optimisation. */
    fun hasXiaomiAdditionalPermissions(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return hasCanDrawOverlaysPermission(context) &&
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun openNotificationListenerSettings(context: Context) {
        start(context, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), "打开通知访问设置失败")
    }

    fun openAppNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        start(context, intent, "打开应用通知设置失败")
    }

    fun openCanDrawOverlaysSettings(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        start(context, intent, "打开悬浮窗设置失败")
    }

    fun openDisplaySettings(context: Context) {
        start(context, Intent(Settings.ACTION_DISPLAY_SETTINGS), "打开显示设置失败")
    }

    fun openBatteryOptimizationSettings(context: Context) {
        start(context, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), "打开电池优化设置失败")
    }

    /** The vendor's auto-start list when the phone has one, else the app's details page. */
    fun openAutoStartSettings(context: Context) {
        val vendorIntent = AUTO_START_COMPONENTS
            .map { Intent().setComponent(it) }
            .firstOrNull { it.resolveActivity(context.packageManager) != null }
        val intent = vendorIntent
            ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        start(context, intent, "打开自启动设置失败")
    }

    private fun start(context: Context, intent: Intent, failure: String) {
        try {
            // The context may be the application, which needs a new task.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            LogUtils.e(TAG, failure, e)
        }
    }
}
