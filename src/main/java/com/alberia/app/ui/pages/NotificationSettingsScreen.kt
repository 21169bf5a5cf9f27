package com.alberia.app.ui.pages

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alberia.app.notification.NotificationItem
import com.alberia.app.notification.NotificationPermissionStatus
import com.alberia.app.ui.notification.NotificationViewModel
import com.alberia.app.utils.PermissionUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CommandRunner

/**
 * 系统通知管理：仅显示系统应用开关与每条通知的显示开关（关闭即隐藏）
 */
@Composable
fun NotificationSettingsScreen(
    notifications: List<NotificationItem>,
    showOnlySystemApps: Boolean,
    selectedApp: String?,
    onBackClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onResendServiceClick: () -> Unit,
    onToggleSystemApps: (Boolean) -> Unit,
    onAppSelected: (String?) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val clearJob = remember { mutableStateOf<Job?>(null) }
    // The same store owner as the page, so this is the page's view model.
    val viewModel: NotificationViewModel = androidx.lifecycle.viewmodel.compose.viewModel()

    // The entry's key stays selected while its change runs and is cleared 500 ms later.
    val onEntrySwitch: (NotificationItem, Boolean) -> Unit = { entry, enable ->
        onAppSelected(entry.key)
        when (CommandRunner.checkPermission(context)) {
            NotificationPermissionStatus.GRANTED ->
                if (!enable) viewModel.hideNotification(entry.key) else viewModel.showNotification(entry.key)
            NotificationPermissionStatus.NOTIFICATION_DISABLED -> {
                PermissionUtils.openAppNotificationSettings(context)
                Toast.makeText(context, "请在系统的应用通知设置中开启通知权限", Toast.LENGTH_LONG).show()
            }
            NotificationPermissionStatus.LISTENER_NOT_ENABLED -> {
                PermissionUtils.openNotificationListenerSettings(context)
                Toast.makeText(context, "请前往设置，为应用授予\"通知访问权限\"", Toast.LENGTH_LONG).show()
            }
        }
        clearJob.value?.cancel()
        clearJob.value = scope.launch {
            delay(500L)
            onAppSelected(null)
        }
    }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextButton(onClick = onBackClick) { Text(text = "返回") }
            Row {
                TextButton(onClick = onResendServiceClick) { Text(text = "重新连接") }
                TextButton(onClick = onRefreshClick) { Text(text = "刷新") }
            }
        }
        Text(
            text = "用来隐藏系统应用的通知，让通知中心更加简洁、清爽。需要授权通知访问权限。",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "系统通知管理", style = MaterialTheme.typography.titleMedium)
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "仅显示系统应用", modifier = Modifier.weight(1f))
            Switch(
                checked = showOnlySystemApps,
                onCheckedChange = onToggleSystemApps,
                modifier = Modifier.testTag("show-only-system-apps")
            )
        }
        HorizontalDivider()
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(notifications, key = { it.key }) { entry ->
                NotificationEntryRow(entry, entry.key == selectedApp, onEntrySwitch)
            }
        }
    }
}

/**
 * One notification: title and text, with a switch that is on while it shows. An entry whose
 * change is running is drawn without the switch.
 */
@Composable
private fun NotificationEntryRow(
    entry: NotificationItem,
    operating: Boolean,
    onSwitch: (NotificationItem, Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = entry.title.ifEmpty { entry.appName },
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = entry.text.ifEmpty { entry.appName },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (!operating) {
            Switch(
                checked = !entry.isHidden,
                onCheckedChange = { onSwitch(entry, it) },
                modifier = Modifier.testTag("notification-" + entry.key)
            )
        }
    }
}
