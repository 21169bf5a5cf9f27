/*
 * Builds the Advanced tab's sub-pages on one scaffold, AdvancedSubPage, a scrolling column whose
 * first row holds the back arrow and the title. Status pages collect ShizukuAuthFacade.state and
 * WirelessDebuggingManager.connectionState, so their rows update as those flows emit.
 * DeveloperOptionsPage gates its row's action on ShizukuUtils.isShizukuReady. When Shizuku is
 * ready, the action runs in a coroutine tied to the page. Otherwise the activation method dialog
 * opens, and on confirm ShizukuAuthFacade.activate is called with the chosen method.
 */
package com.alberia.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alberia.app.ShizukuUtils
import com.alberia.app.permission.ShizukuAuthFacade
import com.alberia.app.ui.dialogs.ActivationMethodDialog
import com.alberia.app.ui.theme.IOSCard
import kotlinx.coroutines.launch
import unnamed.WirelessDebuggingManager

/**
 * The sub-pages of the Advanced tab's NavHost. Each has a title row with a back arrow that pops
 * back toward "main"; the system back does the same through the NavHost.
 */
@Composable
internal fun AdvancedSubPage(
    title: String,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The title row sits inside the scrolled column, so it scrolls away with long content; content
    // gets ColumnScope so callers can use column-only modifiers.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
        content()
    }
}

/** Reached after an activation method was chosen: the state of both activation routes. */
@Composable
fun SmartFunctionsPage(onBackClick: () -> Unit) {
    val context = LocalContext.current
    // Both flows are collected for this composition; each emission recomposes the status texts
    // below.
    val shizukuState by ShizukuAuthFacade.state.collectAsState()
    val wirelessState by WirelessDebuggingManager.connectionState.collectAsState()
    AdvancedSubPage("智能功能", onBackClick) {
        IOSCard(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            ListItem(
                headlineContent = { Text("Shizuku") },
                supportingContent = { Text(shizukuState.getStatusDescription()) }
            )
            // Shows the raw toString of the connection state, not a formatted description.
            ListItem(
                headlineContent = { Text("无线调试") },
                supportingContent = { Text(wirelessState.toString()) }
            )
            // Read at composition and not observed, so a changed activation method shows only
            // after something else recomposes this page.
            ListItem(
                headlineContent = { Text("激活方式") },
                supportingContent = { Text(ShizukuUtils.getCurrentActivationMethodWithPreference(context)) }
            )
        }
    }
}

/** The freeze (suspend) apps list, as the "应用冻结" dialog shows it. */
@Composable
fun AppFrozenFeaturePage(onBackClick: () -> Unit) {
    AdvancedSubPage("应用冻结", onBackClick) {
        // Reuses the dialog's FreezeAppsContent with page padding, so the list behaves the same in
        // both places.
        FreezeAppsContent(Modifier.padding(horizontal = 16.dp))
    }
}

@Composable
fun AutoRefreshFeaturePage(onBackClick: () -> Unit) = AdvancedSubPage("无感刷新", onBackClick)

@Composable
fun FloatingBallFeaturePage(onBackClick: () -> Unit) = AdvancedSubPage("悬浮球", onBackClick)

@Composable
fun LockscreenWidgetPage(onBackClick: () -> Unit) = AdvancedSubPage("锁屏卡片", onBackClick)

@Composable
fun OverrideRefreshFeaturePage(onBackClick: () -> Unit) = AdvancedSubPage("刷新率覆盖", onBackClick)

/** The game assistant's hidden developer options, opened through the privileged shell. */
@Composable
fun DeveloperOptionsPage(onBackClick: () -> Unit) {
    val context = LocalContext.current
    // Actions launched here are cancelled when the page leaves composition.
    val scope = rememberCoroutineScope()
    // Held with remember, so the flag resets when the page is left and re-entered.
    var showActivationMethodDialog by remember { mutableStateOf(false) }
    AdvancedSubPage("开发者选项", onBackClick) {
        IOSCard(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // When Shizuku is not ready, the action is dropped rather than queued; the user must
            // tap again after activating.
            GameDeveloperOptionsRow(run = { action ->
                if (ShizukuUtils.isShizukuReady()) scope.launch { action() } else showActivationMethodDialog = true
            })
        }
    }
    // Confirm clears the flag first, then passes the chosen method to activate.
    if (showActivationMethodDialog) {
        ActivationMethodDialog(
            onDismissRequest = { showActivationMethodDialog = false },
            onConfirm = { useShizuku ->
                showActivationMethodDialog = false
                ShizukuAuthFacade.activate(context, useShizuku)
            }
        )
    }
}

/** The wireless-debugging connection the app's own ADB client holds. */
@Composable
fun WirelessAdbPage(onBackClick: () -> Unit) {
    // Collected so the text follows each connection state change.
    val wirelessState by WirelessDebuggingManager.connectionState.collectAsState()
    AdvancedSubPage("无线调试", onBackClick) {
        IOSCard(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            ListItem(
                headlineContent = { Text("无线调试") },
                supportingContent = { Text(wirelessState.toString()) }
            )
        }
    }
}
