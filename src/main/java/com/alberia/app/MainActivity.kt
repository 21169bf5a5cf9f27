/*
 * Starts the app. onCreate applies the saved hide-from-recents choice, opens any app that a
 * notification click asked for, then sets the Compose tree. MainContent picks between the passcode
 * gate and the tabbed UI from two state holders that it also hands to PasscodeScreen, so the gate
 * can switch screens without navigation. Once unlocked, it draws the tabs, the update dialog and
 * the operation-log dialog together, and the log dialog appears only while a pending entry exists.
 */
package com.alberia.app

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alberia.app.common.PreferencesManager
import com.alberia.app.data.AppConfig
import com.alberia.app.data.Constants
import com.alberia.app.ui.ToolsTab
import com.alberia.app.ui.theme.AlberiaTheme
import com.alberia.app.ui.theme.ThemeManager
import com.alberia.app.ui.theme.navigationBarDark
import com.alberia.app.ui.theme.navigationBarLight
import com.alberia.app.ui.theme.rememberThemeState
import com.alberia.app.ui.update.UpdateDialog
import com.alberia.app.ui.update.UpdateViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BottomBarStyle
import unnamed.EntryPassphraseVerifier
import unnamed.OperationLogger

/**
 * The launcher activity and Hilt entry point. It hosts the Compose UI: the theme, the entry
 * passcode gate and, behind it, the two tabs.
 */
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to false, so tasks stay in recents unless the setting was saved as
        // true.
        applyBackgroundHiddenState(
            getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                .getBoolean("background_hidden_enabled", false)
        )
        // Handles the launching intent; onNewIntent covers clicks that reach an activity that is
        // already running.
        openClickTarget(intent)
        setContent { MainContent() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openClickTarget(intent)
    }

    /**
     * Hides or shows the app's tasks in the recents screen.
     */
    fun applyBackgroundHiddenState(hidden: Boolean) {
        // appTasks lists only this app's own tasks; if no ActivityManager is returned, they are
        // left unchanged.
        getSystemService(ActivityManager::class.java)?.appTasks?.forEach { it.setExcludeFromRecents(hidden) }
    }

    /**
     * The live text notification opens this activity with the package the user chose as its click
     * target; that app is launched from here.
     */
    private fun openClickTarget(intent: Intent?) {
        // An absent, empty or blank extra means a normal launch, and nothing is opened.
        val target = intent?.getStringExtra(EXTRA_CLICK_TARGET_PACKAGE)?.takeIf { it.isNotBlank() } ?: return
        // A recreated activity gets the same intent back, so removing the extra keeps it from
        // launching the target a second time.
        intent.removeExtra(EXTRA_CLICK_TARGET_PACKAGE)
        // A package that is not installed or has no launcher entry gives a null intent and is
        // skipped without notice.
        packageManager.getLaunchIntentForPackage(target)?.let { startActivity(it) }
    }

    companion object {
        const val EXTRA_CLICK_TARGET_PACKAGE = "extra_click_target_package"
    }
}

/** The two tabs of the bottom bar: route, label and icon. */
enum class MainTab(val route: String, val labelRes: Int, val icon: ImageVector) {
    /**
     * The order of the constants is both the tab order and the meaning of the saved index, so
     * index 0 is TOOLS; reordering them changes which tab a saved selection restores.
     */
    TOOLS("tools", R.string.tools_tab, Icons.Filled.Home),
    ADVANCED("advanced", R.string.advanced_tab, Icons.Filled.Settings),
}

@Composable
fun MainContent() {
    val themeMode = rememberThemeState()
    val darkTheme = ThemeManager.isDarkTheme(themeMode.value, isSystemInDarkTheme())
    AlberiaTheme(darkTheme = darkTheme) {
        val context = LocalContext.current
        val viewModel: UpdateViewModel = viewModel()
        val gateEnabled = Constants.EntryVerificationConfig.IS_ENABLED
        // The gate applies only when it is enabled and no earlier pass was saved; for example,
        // enabled and unsaved gives verifying true and unlocked false, so the passcode screen
        // shows.
        val verifying = remember { mutableStateOf(gateEnabled && !PreferencesManager.isEntryPasscodeVerified(context)) }
        // These use plain remember rather than rememberSaveable, so after recreation both values
        // are worked out again from the stored verification flag.
        val unlocked = remember { mutableStateOf(!verifying.value) }
        // Keyed on Unit, so the branch is chosen once, when the content first composes; a later
        // unlock does not rerun it.
        LaunchedEffect(Unit) {
            // As AppStartupCoroutine's prefetchCoroutine: while the gate is up only the entry config
            // is fetched; otherwise the automatic update check runs after 500 ms.
            if (verifying.value) {
                viewModel.prefetchEntryConfig()
            } else {
                delay(500)
                viewModel.autoCheckForUpdate()
            }
        }
        // Recomposes into the tabs as soon as unlocked becomes true, with no navigation step.
        if (unlocked.value) {
            MainTabs(darkTheme)
            UpdateDialog(viewModel)
            OperationLogDialog()
        } else {
            PasscodeScreen(viewModel, verifying, unlocked)
        }
    }
}

@Composable
fun MainTabs(darkTheme: Boolean) {
    val context = LocalContext.current
    // The saved index into MainTab.entries lets the chosen tab survive rotation and process
    // recreation.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    // Read once per composition of MainTabs; a changed preference takes effect when MainTabs is
    // composed anew.
    val barStyle = remember {
        BottomBarStyle.fromKey(context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getString("bottom_bar_style", null))
    }
    // The glass bar is a translucent tint of the navigation-bar colour; the classic one is opaque.
    val barColor = when (barStyle) {
        // At alpha 0.85, about 15% of the content behind the bar shows through.
        BottomBarStyle.GLASS -> (if (darkTheme) navigationBarDark else navigationBarLight).copy(alpha = 0.85f)
        BottomBarStyle.CLASSIC -> MaterialTheme.colorScheme.surface
    }
    Scaffold(
        bottomBar = {
            NavigationBar(containerColor = barColor, modifier = Modifier.testTag("bottom-bar-" + barStyle.key)) {
                MainTab.entries.forEachIndexed { index, tab ->
                    val label = stringResource(tab.labelRes)
                    NavigationBarItem(
                        selected = selected == index,
                        onClick = { selected = index },
                        icon = { Icon(tab.icon, contentDescription = null) },
                        label = { Text(label) },
                        modifier = Modifier.testTag("tab-" + tab.route),
                    )
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Only the selected tab is composed; the other one leaves the composition when it is
            // deselected.
            when (MainTab.entries[selected]) {
                MainTab.TOOLS -> ToolsTab()
                MainTab.ADVANCED -> com.alberia.app.ui.AdvancedPage()
            }
        }
    }
}

/**
 * A failed operation's log (OperationLogger's pending entries, oldest first): "复制日志" copies it as
 * TaskRunner3 case 0 does, and closing it drops the entry as SwitchCallable case 0 does.
 */
@Composable
fun OperationLogDialog() {
    val context = LocalContext.current
    // Collecting the flow recomposes this dialog whenever the list of entries changes.
    val entries by OperationLogger.logEntries.collectAsState()
    // With an empty list the function returns before drawing anything; otherwise it shows only the
    // first entry at a time.
    val entry = entries.firstOrNull() ?: return
    // Tapping outside and pressing the close button both dismiss by the entry's sequence number;
    // copying leaves the dialog open.
    AlertDialog(
        onDismissRequest = { OperationLogger.dismiss(entry.seq) },
        title = { Text(entry.feature) },
        text = { Text(entry.detail, Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState())) },
        confirmButton = {
            TextButton(onClick = {
                context.getSystemService(ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText("高级功能诊断日志", entry.detail))
                Toast.makeText(context, "日志已复制", Toast.LENGTH_SHORT).show()
            }) { Text("复制日志") }
        },
        dismissButton = { TextButton(onClick = { OperationLogger.dismiss(entry.seq) }) { Text("关闭") } },
    )
}

/**
 * The entry passcode gate: a notice, the passcode field, the "获取口令" link and the check button.
 */
@Composable
fun PasscodeScreen(viewModel: UpdateViewModel, verifying: MutableState<Boolean>, unlocked: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed text across rotation; busy uses plain remember and resets
    // to false on recreation.
    val passcode = rememberSaveable { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Spacer(Modifier.height(48.dp))
        // The notice area is capped at 350 dp and scrolls, so the button below it stays on screen
        // with large fonts.
        Column(Modifier.fillMaxWidth().heightIn(max = 350.dp).verticalScroll(rememberScrollState())) {
            val notice = buildAnnotatedString {
                append("这是一个针对 OPPO、一加和真我的玩机工具箱。\n")
                append("做这个工具，很大的原因是希望账号能慢慢涨点粉\n")
                append("首次进入需要核对免费口令\n")
                append("口令在抖音群")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)) { append("群公告") }
                append("就可以获取")
            }
            Text(notice, Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 22.sp))
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = passcode.value,
                onValueChange = { if (!busy.value) passcode.value = it },
                modifier = Modifier.fillMaxWidth().testTag("entry-passcode-input"),
                placeholder = { Text("请输入口令") },
                enabled = !busy.value,
                singleLine = true,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "获取口令",
                Modifier.fillMaxWidth().clickable {
                    // Uses the address from the cached update info when there is one, otherwise
                    // the address in the built-in default config.
                    val url = viewModel.getCachedUpdateInfo()?.appConfig?.digitalGroupUrl ?: AppConfig.DEFAULT.digitalGroupUrl
                    // runCatching swallows a failure to start the viewer, for example when no app
                    // handles the address; NEW_TASK lets a non-activity context start it.
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        Spacer(Modifier.height(16.dp))
        // Disabled while busy, so a second tap cannot start another check; during a check its
        // label shows the in-progress text.
        Button(
            onClick = {
                scope.launch {
                    // The verifier receives the typed text unchanged, a pattern that matches runs
                    // of whitespace, and the busy, verifying and unlocked states.
                    EntryPassphraseVerifier(passcode.value, context, viewModel, scope, busy, Regex("\\s+"), verifying, unlocked)()
                }
            },
            enabled = !busy.value,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(if (busy.value) "正在核对..." else "核对口令") }
    }
}
