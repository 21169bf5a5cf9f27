/*
 * Lists apps from AppNetworkBlockManager and lets the user select which ones should lose network
 * access and switch blocking on or off. Selection and the enabled flag are read from the manager
 * on first composition. The main switch goes through applyBlockState, which checks for a selection
 * and a ready Shizuku channel before it launches applyNetworkBlockJob. That job gets the pending,
 * block, selection and progress states. Row check boxes go through setAppSelected, which writes
 * through the manager on IO and then re-reads selection and enabled flag from it. While pending or
 * a row update runs, the controls are locked. System apps stay hidden until the consent dialog is
 * confirmed.
 */
package com.alberia.app.ui.pages

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppNetworkBlockManager
import unnamed.NetworkBlockedApp
import unnamed.OperationLogger
import unnamed.launchNamed
import unnamed.ShizukuSettingsHelper
import unnamed.applyNetworkBlockJob

/**
 * "禁止软件联网" (feature app_network_block): the apps that declare INTERNET, their selection and
 * the switch that blocks them (`cmd connectivity set-chain3-enabled true`, then
 * `set-package-networking-enabled false PKG` for each) or lets them through again. Written from
 * NetworkBlockDialogContent (the two switch rows), SpecialFeaturesContent (the row's summary),
 * BlockStateAction (applyBlockState), ConsentDialogLambda case 0 (system-app consent) and
 * NetworkPermissionTask.loadNetworkBlock (one app's selection while blocking is on).
 */
@Composable
fun AppNetworkBlockPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val apps = remember { mutableStateOf<List<NetworkBlockedApp>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    // Both values are read once. setAppSelected re-reads them after a successful change, so the
    // screen follows the manager's stored state.
    val selectedApps = remember { mutableStateOf(AppNetworkBlockManager.getSelectedPackages(context)) }
    val blockState = remember { mutableStateOf(AppNetworkBlockManager.isEnabled(context)) }
    val pendingState = remember { mutableStateOf(false) }
    // A (done, total) pair handed to applyNetworkBlockJob and shown in the summary while pending.
    val progressState = remember { mutableStateOf(0 to 0) }
    val rowLoading = remember { mutableStateOf(false) }
    val showSystemApps = remember { mutableStateOf(false) }
    val showConsent = remember { mutableStateOf(false) }

    // Keyed on Unit, so the app list loads once per visit and does not follow later installs.
    LaunchedEffect(Unit) {
        apps.value = AppNetworkBlockManager.getInstalledApps(context)
        isLoading.value = false
    }

    val pending = pendingState.value
    // For example three selected apps with nothing pending read "已选择 3 个软件…". While pending the
    // text switches to the progress pair, such as "正在处理 1/3 个软件…".
    val summary = if (!pending) {
        if (selectedApps.value.isNotEmpty()) "已选择 ${selectedApps.value.size} 个软件，重启后需要重新设置" else "选择指定软件并禁止其联网"
    } else {
        "正在处理 ${progressState.value.first}/${progressState.value.second} 个软件…"
    }

    FeaturePageScaffold("禁止软件联网", onBack) {
        SwitchRow(
            checked = blockState.value,
            onCheckedChange = { blocked ->
                applyBlockState(context, selectedApps, scope, pendingState, blockState, progressState, blocked)
            },
            title = "禁止软件联网",
            summary = summary,
            enabled = !pending
        )
        // Turning system apps on first goes through the consent dialog, while turning them off is
        // immediate. The switch is locked while blocking is on or a job is pending.
        SwitchRow(
            checked = showSystemApps.value,
            onCheckedChange = { show -> if (show) showConsent.value = true else showSystemApps.value = false },
            title = "显示系统应用",
            summary = "系统应用禁止联网可能影响系统功能",
            enabled = !blockState.value && !pending
        )
        HorizontalDivider()
        if (isLoading.value) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        // Selected system apps stay in selectedApps even while hidden by this filter.
        for (app in apps.value.filter { showSystemApps.value || !it.isSystemApp }) {
            val checked = app.packageName in selectedApps.value
            // The new value is !checked as captured at composition. Taps are ignored while a block
            // job or another row update runs.
            val toggle = {
                if (!pending && !rowLoading.value) {
                    setAppSelected(context, scope, rowLoading, app, !checked, selectedApps, blockState)
                }
            }
            ListItem(
                headlineContent = { Text(app.name) },
                supportingContent = { Text(app.packageName) },
                leadingContent = {
                    Checkbox(checked = checked, onCheckedChange = { toggle() }, enabled = !pending && !rowLoading.value)
                },
                modifier = Modifier.clickable { toggle() }
            )
        }
    }

    if (showConsent.value) {
        AlertDialog(
            onDismissRequest = { showConsent.value = false },
            title = { Text("显示系统应用") },
            text = { Text("禁止系统应用联网可能导致账号、推送、应用商店或系统服务异常。") },
            confirmButton = {
                TextButton(onClick = {
                    showConsent.value = false
                    showSystemApps.value = true
                }) { Text("继续") }
            },
            dismissButton = { TextButton(onClick = { showConsent.value = false }) { Text("取消") } }
        )
    }
}

/**
 * The block switch (BlockStateAction): turning it on needs a selection, and the job runs only
 * while the privileged channel is ready.
 */
private fun applyBlockState(
    context: Context,
    selectedApps: MutableState<Set<String>>,
    scope: CoroutineScope,
    pendingState: MutableState<Boolean>,
    blockState: MutableState<Boolean>,
    progressState: MutableState<Pair<Int, Int>>,
    blocked: Boolean,
) {
    // Turning blocking on with an empty selection only shows a toast. Turning it off skips this
    // check. blockState is not changed here, so the switch keeps its old position until the job
    // writes it.
    if (blocked && selectedApps.value.isEmpty()) {
        Toast.makeText(context, "请先选择要禁止联网的软件", Toast.LENGTH_LONG).show()
    } else if (ShizukuSettingsHelper.isShizukuAvailable()) {
        scope.launchNamed("禁止软件联网") {
            applyNetworkBlockJob(blocked, context, pendingState, blockState, selectedApps, progressState)
        }
    } else {
        Toast.makeText(context, "请先完成高级功能激活", Toast.LENGTH_LONG).show()
    }
}

/**
 * One app's check box (NetworkPermissionTask.loadNetworkBlock): while blocking is off only the
 * selection is kept; while it is on the app is blocked or let through at once. On failure the
 * shown state stays as it was.
 */
private fun setAppSelected(
    context: Context,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    app: NetworkBlockedApp,
    selected: Boolean,
    selectedApps: MutableState<Set<String>>,
    blockState: MutableState<Boolean>,
) {
    scope.launchNamed("禁止软件联网") {
        // The single loading flag locks every row, not just this one, until the call ends.
        loadingState.value = true
        try {
            val success = withContext(Dispatchers.IO) {
                AppNetworkBlockManager.setAppSelected(context, app.packageName, selected)
            }
            if (success) {
                // Re-reads from the manager instead of editing the local set, so the screen
                // matches what was actually stored.
                selectedApps.value = AppNetworkBlockManager.getSelectedPackages(context)
                blockState.value = AppNetworkBlockManager.isEnabled(context)
            } else {
                // On failure only a log entry is written and both states keep their old values.
                OperationLogger.log("禁止软件联网", "软件联网设置失败", null)
            }
        } finally {
            // Runs in finally, so the rows unlock even if the call throws or the coroutine is
            // cancelled.
            loadingState.value = false
        }
    }
}
