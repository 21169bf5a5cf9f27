/*
 * Builds the Tools tab as its own navigation graph: a start page that lists the tools, plus one
 * route for each tool page. All routes share one ReplaceHost, remembered per nav controller, and
 * use its applyDefaults as their back action. The start page binds TileActionRunner instances to
 * that host, raises a tab-level flag for the wallpaper-extract dialog, and turns UpdateViewModel
 * events into toasts and a failure prompt. HiltEntry scopes Hilt view models to a route's
 * back-stack entry, and the rest are small layout pieces and prompts.
 */
package com.alberia.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.alberia.app.R
import com.alberia.app.data.AppConfig
import com.alberia.app.data.Constants
import com.alberia.app.ui.components.TopActionCards
import com.alberia.app.ui.components.UpdateLogDialog
import com.alberia.app.ui.pages.AdGuidePage
import com.alberia.app.ui.pages.DialCodePage
import com.alberia.app.ui.pages.ExtractWallpaperDialog
import com.alberia.app.ui.pages.LiveTextSettings
import com.alberia.app.ui.pages.NotificationManagerPage
import com.alberia.app.ui.pages.VideoWallpaperPage
import com.alberia.app.ui.update.UpdateEvent
import com.alberia.app.ui.update.UpdateViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import unnamed.DownloadActions
import unnamed.ReplaceHost
import unnamed.TileActionRunner

/**
 * The Tools tab. Its graph is the one unnamed/ScopedLambda case 6 registers: "main" first and
 * start, then one route per tool. Every route shares the same ReplaceHost, whose back action
 * returns to "main".
 */
@Composable
fun ToolsTab(updateViewModel: UpdateViewModel = viewModel()) {
    // This context is handed down to the start page, which uses it for toasts, intents and the
    // clipboard.
    val context = LocalContext.current
    val navController = rememberNavController()
    // Keyed on the controller, the host is rebuilt only when a new controller is created, and
    // every route closes over this one instance.
    val navHost = remember(navController) { ReplaceHost(navController) }
    // ScopedLambda's capturedA: set by the main page's wallpaper-extract entry, it shows the
    // extract dialog over the tab.
    val scopeState = remember { mutableStateOf(false) }
    // The MAIN and NOTIFICATION_MANAGER routes go through HiltEntry because their content asks
    // viewModel() for Hilt-built view models. The tab's UpdateViewModel instance is shared by the
    // start page and the live-text page.
    NavHost(navController = navController, startDestination = Constants.Pages.MAIN) {
        // UpdateScreenAction -> LambdaDispatcher case 5
        composable(Constants.Pages.MAIN) { entry -> HiltEntry(entry) { ToolsMainRoute(context, navHost, updateViewModel, scopeState) } }
        // ContentLambda(6)
        composable(Constants.Pages.VIDEO_WALLPAPER) { VideoWallpaperPage(onBack = { navHost.applyDefaults() }) }
        // ContentLambda(7)
        composable(Constants.Pages.AD_GUIDE) { AdGuidePage(onBack = { navHost.applyDefaults() }) }
        // ContentLambda(8)
        composable(Constants.Pages.NOTIFICATION_MANAGER) { entry ->
            HiltEntry(entry) { NotificationManagerPage(onBack = { navHost.applyDefaults() }) }
        }
        // ContentLambda(9)
        composable("dial_code") { DialCodePage(onDismiss = { navHost.applyDefaults() }) }
        // ContentLambdaWithUser(2)
        composable("live_text_notification") { LiveTextSettings(onBackClick = { navHost.applyDefaults() }, updateViewModel = updateViewModel) }
        // ContentLambda(10): VideoWallpaperUtils.AppListScreen(onBack), written in Kotlin in ui/pages/ApkExtractorPage.kt
        composable("apk_extractor") { com.alberia.app.ui.pages.AppListScreen(onBack = { navHost.applyDefaults() }) }
    }
    // The extract dialog is composed after the NavHost, outside the graph, so it overlays
    // whichever route is showing and closes by clearing the flag.
    if (scopeState.value) {
        ExtractWallpaperDialog(onDismiss = { scopeState.value = false })
    }
}

/**
 * A route whose page asks viewModel() for a Hilt view model: the view model belongs to the route's
 * back-stack entry and is built by Hilt's factory, as the activity's own default factory does.
 */
@Composable
private fun HiltEntry(entry: NavBackStackEntry, content: @Composable () -> Unit) {
    // The cast throws if there is no current activity or it is not a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    // Remembered per entry, the owner delegates its ViewModelStore to the entry, so a view model
    // lives until that entry is popped rather than for the activity's lifetime.
    val owner = remember(entry) {
        object : ViewModelStoreOwner by entry, HasDefaultViewModelProviderFactory {
            /**
             * Hilt's activity factory wraps the entry's own factory, so Hilt-annotated view models
             * are injected and other classes fall back to the entry's default factory.
             */
            override val defaultViewModelProviderFactory =
                DefaultViewModelFactories.getActivityFactory(activity, entry.defaultViewModelProviderFactory)
            /**
             * Reusing the entry's creation extras keeps its arguments and saved state available to
             * the view models it creates.
             */
            override val defaultViewModelCreationExtras = entry.defaultViewModelCreationExtras
        }
    }
    // Only viewModel() calls inside content see this owner; code outside keeps the surrounding
    // one.
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}

/**
 * Route "main" (LambdaDispatcher case 5): the six tool entries are TileActionRunner 20..25 on the
 * tab's host, the wallpaper-extract entry raises the tab's dialog state, and the group card opens
 * the group link of the fetched app config.
 */
@Composable
private fun ToolsMainRoute(
    context: Context,
    navHost: ReplaceHost,
    updateViewModel: UpdateViewModel,
    scopeState: MutableState<Boolean>
) {
    // Runners 20..25 become list positions 0..5: 20 video wallpaper, 21 APK extractor, 22 ad
    // guide, 23 notification manager, 24 dial code and 25 live text. Each runner gets the shared
    // host as its service and is passed directly as a click handler.
    val runners = remember(navHost) {
        (20..25).map { index -> TileActionRunner(index).also { it.service = navHost } }
    }
    val onJoinGroup = remember(updateViewModel, context) {
        {
            // The config is read at click time, so the link follows the latest cached update info,
            // and AppConfig.DEFAULT is used when none is cached.
            val config = updateViewModel.getCachedUpdateInfo()?.appConfig ?: AppConfig.DEFAULT
            // A link that no installed app can open makes startActivity throw, and the failure
            // becomes a toast.
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(config.digitalGroupUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                Toast.makeText(context, "打开交流群链接失败", Toast.LENGTH_LONG).show()
            }
        }
    }
    SettingsPage(
        context = context,
        onVideoWallpaperClick = runners[0],
        onWallpaperExtractClick = { scopeState.value = true },
        onApkExtractorClick = runners[1],
        onAdGuideClick = runners[2],
        onNotificationManagerClick = runners[3],
        onDialCodeClick = runners[4],
        onLiveTextClick = runners[5],
        onJoinGroupClick = onJoinGroup,
        updateViewModel = updateViewModel
    )
}

/**
 * The "欢太工具箱" page (LiveNotificationUiUtils.SettingsPage, body SettingsScreenContent default
 * case): action cards, the tool entries two by two, the system tools, other options and the
 * version.
 */
@Composable
fun SettingsPage(
    context: Context,
    onVideoWallpaperClick: () -> Unit,
    onWallpaperExtractClick: () -> Unit,
    onApkExtractorClick: () -> Unit,
    onAdGuideClick: () -> Unit,
    onNotificationManagerClick: () -> Unit,
    onDialCodeClick: () -> Unit,
    onLiveTextClick: () -> Unit,
    onJoinGroupClick: () -> Unit,
    updateViewModel: UpdateViewModel
) {
    // The follow card is shown disabled; tapping it finds the easter egg (PromptHandler default).
    val easterEggState = remember { mutableStateOf(false) }
    // Set by a ShowError event and cleared by the prompt's cancel; the failure prompt is shown
    // while it is true.
    val updateFailedState = remember { mutableStateOf(false) }
    // Keyed on the view model, collection starts with the page, restarts only if a different view
    // model is passed, and stops when the page leaves composition. Events other than the two
    // matched here are ignored.
    LaunchedEffect(updateViewModel) {
        updateViewModel.events.collect { event ->
            when (event) {
                is UpdateEvent.ShowError -> updateFailedState.value = true
                is UpdateEvent.ShowToast -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            text = "欢太工具箱",
            style = MaterialTheme.typography.headlineLarge,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Tapping the follow card only raises the easter-egg flag.
        TopActionCards(onJoinGroupClick = onJoinGroupClick, onFollowClick = { easterEggState.value = true })
        Spacer(modifier = Modifier.height(24.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            SectionTitle("增强功能")
            // Each row holds two weighted cells of equal width, with 12 dp between them.
            EntryRow {
                LabeledRow("隐藏系统通知", "用来隐藏系统不能关闭的通知", onNotificationManagerClick, Modifier.weight(1f))
                LabeledRow(stringResource(R.string.dial_code_feature), stringResource(R.string.dial_code_desc), onDialCodeClick, Modifier.weight(1f))
            }
            EntryRow {
                LabeledRow("设置视频壁纸", "将视频设置为动态壁纸，2种模式可以选择", onVideoWallpaperClick, Modifier.weight(1f))
                LabeledRow("系统广告关闭引导", "通过悬浮窗引导关闭系统各种广告", onAdGuideClick, Modifier.weight(1f))
            }
            // The last two rows use a 16 dp bottom gap instead of the default 12.
            EntryRow(bottom = 16) {
                LabeledRow("流体云常驻", "自定义内容显示在流体云和锁屏岛", onLiveTextClick, Modifier.weight(1f))
                LabeledRow("提取软件安装包", "一键导出已安装应用的APK文件", onApkExtractorClick, Modifier.weight(1f))
            }
            EntryRow(bottom = 16) {
                LabeledRow("壁纸提取", "一键保存当前静态壁纸", onWallpaperExtractClick, Modifier.weight(1f))
                // Fills the empty second cell so the lone entry keeps the width of the others.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            SectionTitle("系统工具")
            SectionCard {
                // A divider precedes every tool except the first, so n tools get n - 1 dividers.
                Constants.SystemTools.TOOLS_LIST.forEachIndexed { index, tool ->
                    if (index > 0) HorizontalDivider()
                    AppInfoRow(tool)
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            SectionTitle("其他选项")
            SectionCard { OtherOptions(updateViewModel, context) }
            Spacer(modifier = Modifier.height(32.dp))
            // Read once; "1.0.0" stays when the package lookup throws.
            val version = remember {
                try {
                    // "1.0.0" is also used when versionName is null.
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
                } catch (e: Exception) {
                    "1.0.0"
                }
            }
            Text(
                text = "版本 $version",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Room for the floating bottom bar drawn over the page.
        Spacer(modifier = Modifier.height(136.dp))
    }
    // Both prompts are composed after the column, outside the scroll, and each one closes by
    // clearing the flag it was given.
    if (easterEggState.value) EasterEggPrompt(context, easterEggState)
    if (updateFailedState.value) UpdateFailedPrompt(context, updateFailedState)
}

/** Other options: the manual update check, the update history and the donate row (ComposeLambda3 case 1). */
@Composable
private fun OtherOptions(updateViewModel: UpdateViewModel, context: Context) {
    // A local flag: the update log dialog is shown while it is true, and that dialog's dismiss
    // clears it.
    val updateLogState = remember { mutableStateOf(false) }
    // This only starts the check; the result reaches the page through the events that SettingsPage
    // collects.
    SettingsItem("检查更新", "检查并获取最新版本") { updateViewModel.checkForUpdate() }
    HorizontalDivider()
    SettingsItem("更新历史", "查看各版本的更新内容") { updateLogState.value = true }
    if (updateLogState.value) UpdateLogDialog(onDismiss = { updateLogState.value = false })
    HorizontalDivider()
    SettingsItem(stringResource(R.string.donate_button), stringResource(R.string.donate_subtitle)) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is Constants.AUTHOR_NAME and its text is Constants.WECHAT_ID; the toast
        // repeats the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(Constants.AUTHOR_NAME, Constants.WECHAT_ID))
        Toast.makeText(context, "作者微信号已复制：${Constants.WECHAT_ID}", Toast.LENGTH_SHORT).show()
    }
}

/** One system-tools row: opens the hidden settings screen the tool names. */
@Composable
private fun AppInfoRow(tool: Constants.SystemTools.Tool) {
    val context = LocalContext.current
    SettingsItem(tool.name, tool.description) {
        // The action intent is used only when the tool asks for it and provides an action.
        // Otherwise, including when useIntentAction is true but the action is null, an explicit
        // component is built from packageName and className.
        val intent = if (tool.useIntentAction && tool.intentAction != null) {
            Intent(tool.intentAction)
        } else {
            Intent().setClassName(tool.packageName, tool.className)
        }
        try {
            // NEW_TASK lets the start work from a non-activity context; a missing or protected
            // activity throws, and the failure is reported with the tool's name.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Toast.makeText(context, "打开${tool.name}失败", Toast.LENGTH_SHORT).show()
        }
    }
}

/** "恭喜你发现一个彩蛋" (PromptHandler default): its confirm opens the author's Douyin page. */
@Composable
fun EasterEggPrompt(context: Context, state: MutableState<Boolean>) {
    // The confirm handler is a DownloadActions built with code 4 and given this context and the
    // prompt's state; it is remembered per context, so recompositions reuse it.
    val confirm = remember(context) { DownloadActions(4).also { it.context = context; it.state = state } }
    PromptDialog("快去博主主页催更。", confirm, "恭喜你发现一个彩蛋", "去催更", "取消") { state.value = false }
}

/** "更新检测失败" (PromptHandler case 3): its confirm opens the net-disk download link. */
@Composable
fun UpdateFailedPrompt(context: Context, state: MutableState<Boolean>) {
    // The same pattern with code 2, giving the handler the context and the failure prompt's state.
    val confirm = remember(context) { DownloadActions(2).also { it.context = context; it.state = state } }
    PromptDialog("更新检测失败，是否前往网盘手动下载最新版本？", confirm, null, "前往下载", "取消") { state.value = false }
}

/** A prompt with a confirm and a cancel button (AppUtils.renderDialogButton). */
@Composable
fun PromptDialog(
    text: String,
    onConfirm: () -> Unit,
    title: String?,
    confirmText: String,
    dismissText: String,
    onDismiss: () -> Unit
) {
    // A null title leaves the title slot empty; both an outside tap and the cancel button call
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } }
    )
}

/**
 * Route body for a page whose own composable is not in the tree: it shows the page title and
 * returns to "main".
 */
@Composable
internal fun PendingToolPage(title: String, navHost: ReplaceHost) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The back text calls applyDefaults, the same back action the other tool pages use.
        Text(text = "‹ 返回", modifier = Modifier.clickable { navHost.applyDefaults() }.padding(vertical = 8.dp))
        Text(text = title, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(bottom = 12.dp)
    )
}

/**
 * bottom is a dp count, 12 unless the caller passes another value.
 */
@Composable
private fun EntryRow(bottom: Int = 12, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = bottom.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

@Composable
private fun SectionCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) { content() }
}

/** One tool entry: a card with the tool's name and what it does (LiveNotificationUiUtils.LabeledRow). */
@Composable
private fun LabeledRow(label: String, value: String, onClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier, which carries the weight, comes first, so the whole card is
    // clickable.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = label, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text(text = value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
private fun SettingsItem(title: String, summary: String, onClick: () -> Unit) {
    // clickable is applied before padding, so the padded area also responds to taps.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
        Text(text = summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
