/*
 * Lists installed apps with checkboxes and suspends or resumes the selected ones. FreezeAppsDialog
 * only frames FreezeAppsContent. FreezeAppsContent loads the list once on the IO dispatcher, hides
 * system apps behind a switch and a stored risk consent, and derives the button label from the
 * selection. A press goes through executeFreezeAction, which requires a selection that is
 * non-empty, not busy and all in one state. Only then does it launch loadItemsTask, which receives
 * every mutable piece of list state.
 */
package com.alberia.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.alberia.app.ui.theme.IOSAlertDialog
import com.alberia.app.ui.theme.IOSCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppItem
import unnamed.loadItems
import unnamed.loadItemsTask

/** "应用冻结": pick apps and suspend (`pm suspend`) or resume (`pm unsuspend`) them. */
@Composable
fun FreezeAppsDialog(onDismiss: () -> Unit) {
    // Turning off the platform default width lets the card span almost the whole screen width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        IOSCard(Modifier.padding(16.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text("暂停（冻结）应用", style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))
                // The height cap keeps a long list inside the dialog; FreezeAppsContent scrolls
                // within that limit.
                FreezeAppsContent(Modifier.heightIn(max = 560.dp))
                OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("关闭") }
            }
        }
    }
}

/**
 * The list with its selection, the system-app switch (behind the risk consent kept in
 * freeze_apps_prefs/system_app_risk_accepted) and the suspend/resume action. Selected apps must
 * share one state; the run is loadItemsTask (suspend or resume, reload, clear the selection).
 */
@Composable
fun FreezeAppsContent(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val apps = remember { mutableStateOf<List<AppItem>>(emptyList()) }
    val selectedPackages = remember { mutableStateOf<Set<String>>(emptySet()) }
    val isLoading = remember { mutableStateOf(true) }
    val isWorking = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val selectedLabel = remember { mutableStateOf("") }
    val showSystemApps = remember { mutableStateOf(false) }
    val showRiskDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, the load runs once while the content stays composed, and query still holds
    // its initial empty string on this run.
    LaunchedEffect(Unit) {
        apps.value = withContext(Dispatchers.IO) { loadItems(context, query.value) }
        isLoading.value = false
    }

    // Selection is checked against the full list, not only the visible one, so hidden apps still
    // count. For example, with one suspended and one running app selected, the label reads "暂停"
    // even though the press will be refused.
    val visibleApps = apps.value.filter { showSystemApps.value || !it.isSystem }
    val selectedApps = apps.value.filter { it.packageName in selectedPackages.value }
    // "恢复" only when every selected app is already suspended.
    val actionLabel = if (selectedApps.isNotEmpty() && selectedApps.all { it.isSuspended }) "恢复" else "暂停"

    Column(modifier) {
        ListItem(
            headlineContent = { Text("显示系统应用") },
            supportingContent = { Text("系统应用暂停可能导致黑屏、死机或无法开机") },
            trailingContent = {
                Switch(
                    checked = showSystemApps.value,
                    onCheckedChange = { show ->
                        if (!show) {
                            // Hiding system apps also drops them from the selection.
                            showSystemApps.value = false
                            // This is a set difference by package name, so selected non-system
                            // apps are kept.
                            val systemPackages = apps.value.filter { it.isSystem }.map { it.packageName }.toSet()
                            selectedPackages.value = selectedPackages.value - systemPackages
                        } else if (isSystemAppRiskAccepted(context)) {
                            showSystemApps.value = true
                        } else {
                            showRiskDialog.value = true
                        }
                    }
                )
            }
        )
        // The spinner and the empty-list text sit above the list column, which is simply empty
        // while loading.
        if (isLoading.value) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else if (visibleApps.isEmpty()) {
            Text("没有找到应用", Modifier.padding(16.dp))
        }
        // A weight with fill = false lets the list take only the height it needs, up to the space
        // left beside the switch row and the button, and scroll beyond that.
        Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            for (app in visibleApps) {
                // checked is read during composition and captured by toggle, so each tap flips the
                // value that is shown; recomposition rebuilds both.
                val checked = app.packageName in selectedPackages.value
                val toggle = {
                    selectedPackages.value =
                        if (checked) selectedPackages.value - app.packageName else selectedPackages.value + app.packageName
                }
                ListItem(
                    headlineContent = { Text(app.label) },
                    supportingContent = { Text(if (app.isSuspended) "${app.packageName}（已暂停）" else app.packageName) },
                    leadingContent = { Checkbox(checked = checked, onCheckedChange = { toggle() }) },
                    modifier = Modifier.clickable { toggle() },
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The click passes plain snapshots of the selection, the list and the busy flag.
        // loadItemsTask returns a function of a coroutine scope, which is called with the launched
        // coroutine's scope.
        Button(
            onClick = {
                executeFreezeAction(context, selectedPackages.value, apps.value, isWorking.value) { allFrozen ->
                    scope.launch {
                        loadItemsTask(allFrozen, isWorking, selectedPackages, context, query, apps, selectedLabel)(this)
                    }
                }
            },
            enabled = !isWorking.value && !isLoading.value,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(if (isWorking.value) "处理中…" else actionLabel) }
    }

    // Confirm stores the consent and turns the switch on; cancel changes neither, so the switch
    // stays off.
    if (showRiskDialog.value) {
        IOSAlertDialog(
            title = "风险提示",
            message = "⚠️请谨慎操作，冻结系统应用导致黑屏、死机、开不了机等任何问题与本工具箱无关",
            confirmText = "我已了解",
            dismissText = "取消",
            onConfirm = {
                context.getSharedPreferences("freeze_apps_prefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("system_app_risk_accepted", true).apply()
                showRiskDialog.value = false
                showSystemApps.value = true
            },
            onDismiss = { showRiskDialog.value = false }
        )
    }
}

/**
 * Returns false when the key has never been written.
 */
private fun isSystemAppRiskAccepted(context: Context): Boolean =
    context.getSharedPreferences("freeze_apps_prefs", Context.MODE_PRIVATE).getBoolean("system_app_risk_accepted", false)

/**
 * As FreezeAppsAction: nothing to do without a selection or while a run is going; the selected apps
 * must all be suspended (run resumes them) or all running (run suspends them).
 */
private fun executeFreezeAction(
    context: Context,
    selectedPackages: Set<String>,
    apps: List<AppItem>,
    isWorking: Boolean,
    run: (allFrozen: Boolean) -> Unit,
) {
    // The empty check runs before the busy check, so an empty selection warns even while a run is
    // going.
    if (selectedPackages.isEmpty()) {
        Toast.makeText(context, "请先选择要暂停的应用", Toast.LENGTH_LONG).show()
        return
    }
    if (isWorking) return
    // Selected packages that are no longer in apps are ignored here.
    val selected = apps.filter { it.packageName in selectedPackages }
    // Selecting two suspended apps gives allFrozen = true and calls run(true). One suspended and
    // one running app make both flags false and show the same-state toast, and so does a selection
    // that matches nothing in the list.
    val allFrozen = selected.isNotEmpty() && selected.all { it.isSuspended }
    val allUnfrozen = selected.isNotEmpty() && selected.none { it.isSuspended }
    if (!allFrozen && !allUnfrozen) {
        Toast.makeText(context, "请选择同一状态的应用", Toast.LENGTH_LONG).show()
    } else {
        run(allFrozen)
    }
}
