package com.alberia.app.ui.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alberia.app.notification.NotificationPermissionStatus

/**
 * 权限设置：说明、当前权限状态与各设置页入口
 */
@Composable
fun PermissionRequiredScreen(
    permissionStatus: NotificationPermissionStatus,
    onRequestNotificationAccess: () -> Unit,
    onOpenCanDrawOverlaysSettings: () -> Unit,
    onOpenDisplaySettings: () -> Unit,
    onOpenBatteryOptimizationSettings: () -> Unit,
    onOpenAutoStartSettings: () -> Unit
) {
    val (statusText, actionText) = when (permissionStatus) {
        NotificationPermissionStatus.NOTIFICATION_DISABLED -> "请先开启应用通知权限" to "开启应用通知"
        NotificationPermissionStatus.LISTENER_NOT_ENABLED -> "请前往设置，为应用授予\"通知访问权限\"" to "授予通知访问权限"
        NotificationPermissionStatus.GRANTED -> "已授权，所有功能可正常使用" to "重新检查"
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        Text(
            text = "用来隐藏系统应用的通知，让通知中心更加简洁、清爽。需要授权通知访问权限。",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "权限设置", style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = statusText, style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.height(12.dp))
        Button(onClick = onRequestNotificationAccess, modifier = Modifier.fillMaxWidth()) {
            Text(text = actionText)
        }
        Spacer(modifier = Modifier.height(16.dp))
        SettingsLink("悬浮窗", onOpenCanDrawOverlaysSettings)
        SettingsLink("显示设置", onOpenDisplaySettings)
        SettingsLink("电池优化", onOpenBatteryOptimizationSettings)
        SettingsLink("自启动", onOpenAutoStartSettings)
    }
}

@Composable
private fun SettingsLink(label: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(text = label)
    }
}
