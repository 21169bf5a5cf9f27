/*
 * Lists installed apps, lets the user filter and select them, and exports the selected packages
 * through collectPackageInfo. A package broadcast receiver bumps a counter. That counter and the
 * system-app switch are the keys of a LaunchedEffect that reloads the list on the IO dispatcher.
 * The search text filters the loaded list on every recomposition. Selection is a set of package
 * names, and the export result is kept in state: while it is non-null the result dialog shows, and
 * the dialog clears it to close. That dialog also carries a bottom bar style tab row and a
 * hide-from-recents switch, and both write straight to shared preferences.
 */
package com.alberia.app.ui.pages

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alberia.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApkExportResult
import unnamed.BottomBarStyle
import unnamed.DownloadActions
import unnamed.ExportFormat
import unnamed.collectPackageInfo

/** One installed app as the extractor lists it. */
private class InstalledApp(val packageName: String, val label: String)

/**
 * The APK extractor, Tools route "apk_extractor" (ContentLambda(10) -> VideoWallpaperUtils.AppListScreen).
 * Written in Kotlin from the decompiled unnamed/AppListScreen.java (page body: the system-app switch
 * of SystemAppDialogAction case 2, the search field of ComposeHelpersKt.SearchField, the "应用" row,
 * the list "tool-app-list" filled as SyncTaskRunner variant 1 does, the action "tool-app-action" with
 * ComposeLambdaDispatcher's empty label) and unnamed/ExtractResultComposable.java (result dialog).
 * Tapping an app selects it; the action extracts the selected apps through collectPackageInfo.
 */
@Composable
fun AppListScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val apps = remember { mutableStateOf<List<InstalledApp>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val showSystemApps = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    /**
     * Holds package names, not rows, so apps hidden by the search stay selected. A package removed
     * by a reload also stays in the set.
     */
    val selected = remember { mutableStateOf(emptySet<String>()) }
    /**
     * Non-null means the result dialog is shown. The dialog sets it back to null to close itself.
     */
    val result = remember { mutableStateOf<ApkExportResult?>(null) }
    /**
     * Serves only as a LaunchedEffect key: each package broadcast increments it, which cancels any
     * load in progress and starts a fresh one.
     */
    var packagesChanged by remember { mutableIntStateOf(0) }

    /**
     * System back does the same as the "‹ 返回" text below.
     */
    BackHandler { onBack() }

    // The list follows installs and removals while the page is shown: the same package actions
    // InstalledPackagesLoader registers for.
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                packagesChanged++
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of the four actions.
        filter.addDataScheme("package")
        // Registers and unregisters on the same application context. The effect is keyed on
        // context, so a new context re-registers.
        context.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        onDispose { context.applicationContext.unregisterReceiver(receiver) }
    }

    /**
     * Flipping the system-app switch or any package broadcast restarts this load. loading stays
     * true until the new list is in, so the list area shows the loading text meanwhile.
     */
    LaunchedEffect(showSystemApps.value, packagesChanged) {
        loading.value = true
        // Package manager queries and label loading can be slow, so they run off the main thread.
        apps.value = withContext(Dispatchers.IO) { loadInstalledApps(context, showSystemApps.value) }
        loading.value = false
    }

    /**
     * Trimming makes a query of only spaces show every app. For example "  Mail " matches any
     * label or package name containing "mail", ignoring case.
     */
    val needle = query.value.trim()
    val visible = apps.value.filter {
        needle.isEmpty() || it.label.contains(needle, true) || it.packageName.contains(needle, true)
    }
    /**
     * Builds a new set each time rather than mutating the old one, so the state write triggers
     * recomposition. For example {a, b} toggled on b gives {a}, and {a} toggled on c gives {a, c}.
     */
    val toggle = { packageName: String ->
        selected.value = if (packageName in selected.value) selected.value - packageName else selected.value + packageName
    }
    /**
     * The busy check stops a second export from starting while one is running, on top of the
     * disabled button.
     */
    val onExtract = {
        if (!busy.value) {
            scope.launch {
                busy.value = true
                // Copies the selection when the export starts, so later taps do not change this
                // run. The selection is not cleared afterwards.
                val packages = selected.value.toList()
                // The progress callback is a no-op, so nothing reports progress until the whole
                // result comes back.
                result.value = withContext(Dispatchers.IO) { collectPackageInfo(packages, { _, _ -> }, context) }
                busy.value = false
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Text(text = "‹ 返回", modifier = Modifier.clickable { onBack() }.padding(vertical = 8.dp))
        Text(text = "提取软件安装包", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(12.dp))
        // SystemAppDialogAction case 2: locked while an extraction runs.
        SwitchRow("显示系统应用", "开启后可选择并提取系统程序", showSystemApps.value, !busy.value) { showSystemApps.value = it }
        Spacer(modifier = Modifier.height(12.dp))
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            enabled = !busy.value,
            singleLine = true,
            placeholder = { Text("搜索应用名称或包名") },
            modifier = Modifier.fillMaxWidth().testTag("tool-app-search")
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("应用", style = MaterialTheme.typography.titleMedium)
            if (selected.value.isEmpty()) {
                Text("已选 0 个", style = MaterialTheme.typography.titleMedium)
            }
        }
        // weight(1f) lets the list take the height left over, which keeps the action button at the
        // bottom.
        LazyColumn(modifier = Modifier.weight(1f).testTag("tool-app-list"), contentPadding = PaddingValues(bottom = 8.dp)) {
            if (loading.value) {
                item { Text(if (showSystemApps.value) "正在加载系统应用..." else "正在加载应用列表...") }
            } else {
                // Keyed by package name, so rows keep their identity when filtering or a reload
                // reorders the list.
                items(visible, key = { it.packageName }) { app ->
                    val checked = app.packageName in selected.value
                    // The row click and the check box both call toggle, and both are disabled
                    // while busy.
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(enabled = !busy.value) { toggle(app.packageName) }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(app.label)
                            Text(app.packageName, style = MaterialTheme.typography.bodySmall)
                        }
                        // ToggleableState(Boolean) yields only On or Off, so the check box never
                        // shows the indeterminate state here.
                        TriStateCheckbox(state = ToggleableState(checked), onClick = { toggle(app.packageName) }, enabled = !busy.value)
                    }
                }
            }
        }
        Button(
            onClick = onExtract,
            enabled = !busy.value,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("tool-app-action")
        ) {
            Text("")
        }
    }

    /**
     * Gets the state holder as well as the value, so its buttons can close it by clearing the
     * state.
     */
    result.value?.let { ExtractResultDialog(it, result, context) }
}

/** The installed apps, user apps only unless system apps are asked for, by label. */
private fun loadInstalledApps(context: Context, withSystemApps: Boolean): List<InstalledApp> {
    // Apps whose applicationInfo is null are dropped. Unless asked for, apps with FLAG_SYSTEM are
    // dropped too, and an updated system app still has that flag. Sorting compares label strings
    // case-sensitively, so "Zoo" sorts before "apple".
    val pm = context.packageManager
    return pm.getInstalledPackages(0).mapNotNull { info ->
        val app = info.applicationInfo ?: return@mapNotNull null
        if (!withSystemApps && (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0) return@mapNotNull null
        InstalledApp(info.packageName, app.loadLabel(pm).toString())
    }.sortedBy { it.label }
}

/**
 * ExtractResultComposable kind 0: only a result of exactly one extracted app is a success; none
 * or several show the failure text. "打开保存目录" is DownloadActions(1). Below the text stand
 * ExtractResultComposable's kinds 1 and 2, the tab row and the hide-from-recents switch.
 */
@Composable
fun ExtractResultDialog(holder: ApkExportResult, state: MutableState<ApkExportResult?>, context: Context) {
    // singleOrNull gives null for an empty result or one with several items, so both cases fall
    // into the failure text. That text uses "所选应用" and the default message.
    val item = holder.items.singleOrNull()
    // Both preferences are read once per dialog through remember. After that, only the tab and
    // switch callbacks change them.
    val style = remember {
        mutableStateOf(BottomBarStyle.fromKey(context.getSharedPreferences("theme_prefs", 0).getString("bottom_bar_style", null)))
    }
    val hidden = remember {
        mutableStateOf(context.getSharedPreferences("advanced_settings", 0).getBoolean("background_hidden_enabled", false))
    }
    // Counts as success only when there is exactly one item and that item's success flag is set.
    val success = item != null && item.success
    val text = if (item == null || !item.success) {
        (item?.appName ?: "所选应用") + "\n\n" + (item?.message ?: "无法提取安装包，请稍后重试。")
    } else {
        // The success text is the app name, then the saved file name if there is one, then the
        // fixed location line. An extra note follows when the format is APKS.
        val sb = StringBuilder(item.appName)
        if (item.outputName != null) sb.append("\n\n已保存为：\n" + item.outputName)
        sb.append("\n\n位置：Download / 示例助手 / 软件安装包")
        if (item.format == ExportFormat.APKS) {
            sb.append("\n\n该应用包含拆分组件，已完整保存为 .apks，需要使用支持拆分包的安装工具安装。")
        }
        sb.toString()
    }
    // Dismissing outside the dialog and the confirm button both clear the state, which removes the
    // dialog.
    AlertDialog(
        onDismissRequest = { state.value = null },
        title = { Text(if (success) "提取成功" else "提取失败") },
        text = {
            Column {
                Text(text)
                Spacer(modifier = Modifier.height(12.dp))
                BottomBarStyleTabs(style, context)
                HideFromRecentsSwitch(hidden, context)
            }
        },
        confirmButton = {
            TextButton(onClick = { state.value = null }) { Text(if (success) "完成" else "知道了") }
        },
        dismissButton = if (success) {
            {
                // Offered only on success. The DownloadActions action gets the context and the
                // result state before it is invoked.
                TextButton(onClick = {
                    val open = DownloadActions(1)
                    open.context = context
                    open.state = state
                    open.invoke()
                }) { Text("打开保存目录") }
            }
        } else null
    )
}

/** ExtractResultComposable kind 1: BottomBarStyle tabs; a tap does PreferenceUpdateAction case 0. */
@Composable
fun BottomBarStyleTabs(state: MutableState<BottomBarStyle>, context: Context) {
    // The selected tab is found by comparing list index with ordinal, so ENTRIES must list the
    // styles in declaration order.
    TabRow(selectedTabIndex = state.value.ordinal) {
        // A tap updates the shown tab at once and writes the style key with apply, which saves
        // asynchronously.
        BottomBarStyle.ENTRIES.forEachIndexed { index, style ->
            Tab(selected = index == state.value.ordinal, onClick = {
                val chosen = BottomBarStyle.ENTRIES[index]
                state.value = chosen
                context.getSharedPreferences("theme_prefs", 0).edit().putString("bottom_bar_style", chosen.key).apply()
            }, text = { Text(style.label) })
        }
    }
}

/** ExtractResultComposable kind 2: "隐藏后台"; a change does PreferenceUpdateAction case 1. */
@Composable
fun HideFromRecentsSwitch(state: MutableState<Boolean>, context: Context) {
    // Always enabled. A change is stored first and then applied to the window only when the
    // context is a MainActivity; any other context just keeps the stored value.
    SwitchRow("隐藏后台", "在最近任务中隐藏示例助手", state.value, true) { hidden ->
        state.value = hidden
        context.getSharedPreferences("advanced_settings", 0).edit().putBoolean("background_hidden_enabled", hidden).apply()
        (context as? MainActivity)?.applyBackgroundHiddenState(hidden)
    }
}

/**
 * The whole row is the toggle target with Role.Switch. The Switch has no onCheckedChange of its
 * own, so it only shows the state, and enabled locks both.
 */
@Composable
private fun SwitchRow(title: String, subtitle: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}
