/*
 * Builds the advanced-settings tab as a nested navigation graph whose start route shows a
 * scrolling list of system tweaks, with a sub-page route for each feature page. AdvancedPage owns
 * one nav controller and one ReplaceHost wrapper around it, and hands that host to both the main
 * list and featureRoutes so entries can open routes on this tab's graph. AdvancedPageContent keeps
 * every toggle and dialog flag in Compose state and sends privileged actions through a readiness
 * gate: an action runs in a coroutine when Shizuku is ready, and otherwise the activation-method
 * dialog opens. DeviceRenameDialog collects a trimmed name and returns it to the caller, which
 * applies it on an IO thread.
 */
package com.alberia.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.alberia.app.R
import com.alberia.app.ShizukuUtils
import com.alberia.app.common.LogUtils
import com.alberia.app.common.PreferencesManager
import com.alberia.app.permission.ShizukuAuthFacade
import com.alberia.app.permission.ShizukuPermissionStatus
import com.alberia.app.ui.dialogs.ActivationMethodDialog
import com.alberia.app.ui.theme.IOSAlertDialog
import com.alberia.app.ui.theme.IOSCard
import com.alberia.app.ui.theme.IOSSectionHeader
import unnamed.ReplaceHost
import unnamed.TileActionRunner
import com.alberia.app.utils.AdvancedFeatureStateManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ShizukuSettingsHelper
import unnamed.WirelessDebuggingManager

/**
 * Hosts the tab's own navigation graph; horizontal slide transitions mirror each other, so pushing
 * slides in from the right and popping slides back in from the left.
 */
@Composable
fun AdvancedPage() {
    val navController = rememberNavController()
    // Keyed on the controller so one ReplaceHost exists per controller and survives recomposition;
    // the same instance reaches the main list and featureRoutes.
    val navHost = remember(navController) { ReplaceHost(navController) }

        // 定义应用内路由，"main" 为起点
        NavHost(
            navController = navController,
            startDestination = "main",
            enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
            exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
            popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) }
        ) {
            // 路由: "main" -> 主功能页面
            composable("main") {
                // Start route. Its smart-functions callback navigates to "smart_functions";
                // AdvancedPageContent also calls it after an activation method is confirmed.
                AdvancedPageContent(
                    onSmartFunctionsClick = {
                        // 点击"智能功能"时，导航到 "smart_functions" 页面
                        navController.navigate("smart_functions")
                    },
                    navHost = navHost
                )
            }
            // Registers additional routes on this same graph builder, using the shared host.
            featureRoutes(navHost)

            // 路由: "smart_functions" -> 智能功能子页面
            composable("smart_functions") {
                // Each sub-page gets a back callback that pops this graph's back stack, returning
                // to whatever route opened it.
                SmartFunctionsPage(
                    onBackClick = { navController.popBackStack() } // 提供返回功能
                )
            }

            // 路由: "app_frozen_feature" -> 应用冻结子页面
            composable("app_frozen_feature") {
                AppFrozenFeaturePage(
                    onBackClick = { 
                        navController.popBackStack() 
                    }
                )
            }

            // 路由: "auto_refresh_feature" -> 无感刷新子页面
            composable("auto_refresh_feature") {
                AutoRefreshFeaturePage(
                    onBackClick = { navController.popBackStack() }
                )
            }

            // 路由: "floating_ball_feature" -> 悬浮球子页面
            composable("floating_ball_feature") {
                FloatingBallFeaturePage(
                    onBackClick = { 
                        navController.popBackStack() 
                    }
                )
            }

            // 路由: "lockscreen_widget" -> 锁屏卡片子页面
            composable("lockscreen_widget") {
                LockscreenWidgetPage(
                    onBackClick = { navController.popBackStack() }
                )
            }

            // Same back-pop pattern as the routes above; with the pop transitions, leaving slides
            // the sub-page out to the right.
            composable("override_refresh_feature") {
                OverrideRefreshFeaturePage(
                    onBackClick = { 
                        navController.popBackStack()
                    }
                )
            }

            composable("developer_options") {
                DeveloperOptionsPage(onBackClick = { navController.popBackStack() })
            }

            composable("wireless_adb") {
                // Referenced by full package name rather than an import; the back callback here is
                // named onBack, not onBackClick.
                com.alberia.app.ui.pages.WirelessDebugPage(onBack = { navController.popBackStack() })
            }

            composable("color_os15_exclusive") {
                com.alberia.app.ui.advanced.ColorOS15ExclusivePage(
                    onBackClick = { navController.popBackStack() }
                )
            }

        }
    }

/**
 * Asks for a new device name and hands it back trimmed through onConfirm; the dialog itself writes
 * nothing, and applying the name is left to the caller.
 */
@Composable
fun DeviceRenameDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val context = LocalContext.current
    // Holds what the user typed; it starts empty, so the confirm button starts disabled.
    var deviceName by remember { mutableStateOf("") }
    // Current system name, read once and shown only as the placeholder; null until the read
    // finishes or if the setting is absent.
    var currentDeviceName by remember { mutableStateOf<String?>(null) }

    // 读取当前设备名称
    LaunchedEffect(Unit) {
        // Settings.Global.getString returns null when "device_name" is unset, and the placeholder
        // then falls back to the sample text.
        currentDeviceName = Settings.Global.getString(context.contentResolver, "device_name")
    }

    // Back press and outside taps both call onDismiss, the same as the cancel button, so each way
    // out leaves the name unchanged.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        IOSCard(
            modifier = Modifier.padding(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(24.dp)
            ) {
                Text(
                    text = "自定义设备名称",
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "请输入新的设备名称",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )

                Spacer(modifier = Modifier.height(24.dp))

                // 设备名称输入框
                OutlinedTextField(
                    value = deviceName,
                    onValueChange = { deviceName = it },
                    label = { Text("设备名称") },
                    placeholder = { Text(currentDeviceName ?: "例如：我的手机") },
                    modifier = Modifier
                        .fillMaxWidth(),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                        focusedLabelColor = MaterialTheme.colorScheme.primary,
                        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "提示：此功能仅修改显示名称，不会影响实际设备信息",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )

                Spacer(modifier = Modifier.height(24.dp))

                // 操作按钮
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    OutlinedButton(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.onSurface
                        )
                    ) {
                        Text("取消")
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // Trims before confirming; typing "  Phone  " delivers "Phone", and input made
                    // only of spaces keeps the button disabled.
                    Button(
                        onClick = { onConfirm(deviceName.trim()) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        ),
                        enabled = deviceName.trim().isNotEmpty()
                    ) {
                        Text("确定")
                    }
                }
            }
        }
    }
}

/**
 * Renders the main advanced list and owns its state. Toggle values start from persisted stores,
 * dialogs are driven by boolean flags, and every privileged action goes through
 * ensureShizukuPermissionAndExecute. Effects refresh state when the screen resumes and when
 * Shizuku's permission status changes.
 */
@Composable
fun AdvancedPageContent(
    onSmartFunctionsClick: () -> Unit,
    navHost: ReplaceHost
) {
    val context = LocalContext.current
    // The feature entries (TileActionRunner 1..8) open their routes on the tab's host.
    val feature = { index: Int -> TileActionRunner(index).also { it.service = navHost } }

    // 状态管理
    val scope = rememberCoroutineScope()
    val wirelessDebuggingState by WirelessDebuggingManager.connectionState.collectAsState()
    val shizukuAuthFacade = remember { ShizukuAuthFacade }
    // Collected as state, so a permission-status change recomposes the Shizuku row and restarts
    // the effect keyed on it below.
    val shizukuState by shizukuAuthFacade.state.collectAsState()
    var showActivationMethodDialog by remember { mutableStateOf(false) }
    var cos15FeatureActive by remember { mutableStateOf(false) }
    var cos15ExtraFeatureEnabled by remember { mutableStateOf(false) }
    // Starts from the stored block state. The plain remember is not keyed, so it is reread only by
    // the resume observer and the authorization effect, not by recomposition.
    var swipeLimiterForceDisable by remember {
        mutableStateOf(
            AdvancedFeatureStateManager.getSystemUpdateBlockState(
                context
            )
        )
    }
    // Read from preferences once, on first composition; afterwards it changes only when the
    // switch's setter reports success.
    var highRefreshEnabled by remember {
        mutableStateOf(
            PreferencesManager.isHighRefreshEnabled(
                context
            )
        )
    }

    var disableScreenColorTransform by remember {
        mutableStateOf(
            PreferencesManager.isUnlockLayoutEnabled(
                context
            )
        )
    } // 无动画解锁布局
    var enableDesktopAssistant by remember {
        mutableStateOf(
            PreferencesManager.isDesktopAssistantEnabled(
                context
            )
        )
    } // 桌面助理
    // These flags live only in memory and are lost when this composable leaves composition; the
    // themeTweak and phone-name flags are filled in by the authorization effect.
    var themeTweakEnabled by remember { mutableStateOf(false) }
    var phoneNameVerifyDisabled by remember { mutableStateOf(false) }
    var showFreezeAppsDialog by remember { mutableStateOf(false) }
    var showActivateSceneDialog by remember { mutableStateOf(false) }
    var showSceneNotInstalledDialog by remember { mutableStateOf(false) }
    var showScreenTimeoutDialog by remember { mutableStateOf(false) }
    // Start at index 5 and radius 0; they change only when the screen-timeout dialog is confirmed,
    // and nothing here reads them from the system.
    var screenOffTimeoutIndex by remember { mutableIntStateOf(5) }
    var faceUnlockRadius by remember { mutableIntStateOf(0) } // 面容解锁半径
    var showAnimMicroOpsDialog by remember { mutableStateOf(false) }
    var showBatteryWizardDialog by remember { mutableStateOf(false) }
    var showControlCenterShortcutsDialog by remember { mutableStateOf(false) }
    var showDeviceRenameDialog by remember { mutableStateOf(false) }

    // 激活就绪时在协程中执行操作，否则弹出激活方式选择
    fun ensureShizukuPermissionAndExecute(action: suspend () -> Unit) {
        if (ShizukuUtils.isShizukuReady()) {
            scope.launch { action() }
            return
        }
        LogUtils.d("AdvancedPage", "激活未就绪，弹出激活方式选择")
        showActivationMethodDialog = true
    }

    // Cached value of the phone-name switch, stored because it is restored when authorization is
    // granted; defaults to false when never saved.
    fun getCachedPhoneNameVerifyStatus(context: Context): Boolean {
        return context.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
            .getBoolean("phone_name_verify_disabled", false)
    }

    // apply() writes in the background, so the cache may lag briefly behind the switch state.
    fun saveCachedPhoneNameVerifyStatus(context: Context, disabled: Boolean) {
        context.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
            .edit().putBoolean("phone_name_verify_disabled", disabled).apply()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // 页面恢复时刷新系统更新屏蔽状态
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                swipeLimiterForceDisable = AdvancedFeatureStateManager.getSystemUpdateBlockState(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(Unit) {
        // Runs once when the page first composes and starts the readiness check with false as its
        // second argument.
        shizukuAuthFacade.ensureReadyAsync(context, false)
    }

    // Reruns each time the permission status changes. Only PERMISSION_GRANTED_SERVICE_CONNECTED
    // counts as authorized; any other value clears the two local-only toggles. The
    // desktop-assistant flag is also cleared and persisted as false, so one that was saved as on
    // but opened without authorization is turned off on first composition.
    LaunchedEffect(shizukuState.permissionStatus) {
        val authorized = shizukuState.permissionStatus == ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED
        if (authorized) {
            swipeLimiterForceDisable = AdvancedFeatureStateManager.getSystemUpdateBlockState(context)
            phoneNameVerifyDisabled = getCachedPhoneNameVerifyStatus(context)
        } else {
            cos15FeatureActive = false
            themeTweakEnabled = false
        }

        if (enableDesktopAssistant && !authorized) {
            enableDesktopAssistant = false
            PreferencesManager.setDesktopAssistantEnabled(context, false)
        }
    }

    LaunchedEffect(Unit) {
        // Seeds the COS15 toggle from readiness at first composition; the permission effect may
        // later force it to false.
        cos15FeatureActive = ShizukuUtils.isShizukuReady()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
    ) {
        // 页面标题和描述
        Text(
            text = stringResource(R.string.advanced_title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineLarge
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.advanced_description),
            modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(16.dp))

        // Shizuku状态卡片
        IOSCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Shows the raw status name via toString; tapping always opens the activation chooser,
            // even when already ready.
            ListItem(
                headlineContent = { Text("Shizuku") },
                supportingContent = { Text(shizukuState.permissionStatus.toString()) },
                modifier = Modifier.clickable { showActivationMethodDialog = true }
            )
            // The runner is built during composition and attached as the click handler, unlike the
            // gated entries below, which build theirs inside the coroutine.
            ListItem(
                headlineContent = { Text("无线调试") },
                supportingContent = { Text(wirelessDebuggingState.toString()) },
                modifier = Modifier.clickable(onClick = feature(1))
            )
        }

        Spacer(Modifier.height(16.dp))
        IOSSectionHeader(
            "系统信息",
            Modifier.padding(horizontal = 16.dp)
        )
        IOSCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            ListItem(headlineContent = { Text("硬件信息检测") }, modifier = Modifier.clickable(onClick = feature(6)))
            ListItem(headlineContent = { Text("相机硬件检测") }, modifier = Modifier.clickable(onClick = feature(7)))
            ListItem(headlineContent = { Text("反作弊检测") }, modifier = Modifier.clickable(onClick = feature(8)))
        }

        // 警告信息
        Spacer(Modifier.height(24.dp))
        IOSSectionHeader(
            "⚠️以下大部分功能需要在ColorOS 15和16才能生效，部分功能只支持ColorOS 15，不保证所有机型可用，请自行测试）",
            Modifier.padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))
        IOSSectionHeader(
            "系统增强",
            Modifier.padding(horizontal = 16.dp)
        )
        IOSCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Switch pattern used below: the checked state changes only after the setter returns
            // true. If Shizuku is not ready, or the setter returns false, the switch stays where
            // it was; toggling on with a failed write leaves it off.
            ListItem(
                headlineContent = { Text("屏蔽系统更新") },
                trailingContent = {
                    Switch(
                        checked = swipeLimiterForceDisable,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                if (!AdvancedFeatureStateManager.setSystemUpdateBlockState(context, checked)) return@ensureShizukuPermissionAndExecute
                                swipeLimiterForceDisable = checked
                            }
                        }
                    )
                }
            )
            ListItem(
                headlineContent = { Text("高刷新率") },
                trailingContent = {
                    Switch(
                        checked = highRefreshEnabled,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                if (!ShizukuSettingsHelper.setHighRefreshRate(context, checked)) return@ensureShizukuPermissionAndExecute
                                highRefreshEnabled = checked
                            }
                        }
                    )
                }
            )
            ListItem(
                headlineContent = { Text("关闭手机名称校验") },
                trailingContent = {
                    Switch(
                        checked = phoneNameVerifyDisabled,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                // The switch means "verify disabled", so the setter gets the
                                // inverse: checking it passes false. The cache and the state are
                                // updated only after a successful call.
                                if (!ShizukuSettingsHelper.setPhoneNameVerify(!checked)) return@ensureShizukuPermissionAndExecute
                                saveCachedPhoneNameVerifyStatus(context, checked)
                                phoneNameVerifyDisabled = checked
                            }
                        }
                    )
                }
            )
            // Even opening the rename dialog is gated, so the dialog appears only when Shizuku is
            // ready.
            ListItem(
                headlineContent = { Text("自定义设备名称") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { showDeviceRenameDialog = true } }
            )
            // These rows receive the gate itself; each one passes its suspend action through it,
            // so the same readiness rule applies. The string key is the rows' own argument.
            GameDeveloperOptionsRow(run = { ensureShizukuPermissionAndExecute(it) })
            CatalogueSwitchRow("AI电池助手", "显示系统电池设置中的 AI 电池助手入口", "ai_battery_assistant") { ensureShizukuPermissionAndExecute(it) }
            CatalogueSwitchRow("干掉应用安装器广告", "通过冻结安装器实现屏蔽安装应用时候出现的广告", "app_installer_frozen") { ensureShizukuPermissionAndExecute(it) }
            ListItem(
                headlineContent = { Text("禁止软件联网") },
                supportingContent = { Text("选择指定软件并禁止其联网") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { feature(2)() } }
            )
            CatalogueSwitchRow("关闭自动旋转建议", "关闭旋转屏幕时左下角弹出的旋转提示的图标", "show_rotation_suggestions") { ensureShizukuPermissionAndExecute(it) }
        }

        Spacer(Modifier.height(16.dp))
        IOSSectionHeader(
            "主题美化",
            Modifier.padding(horizontal = 16.dp)
        )
        IOSCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            ListItem(
                headlineContent = { Text("强换游戏助手背景") },
                supportingContent = { Text("自定义游戏助手性能面板的背景图") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { feature(5)() } }
            )
            ListItem(
                headlineContent = { Text("无动画解锁布局") },
                trailingContent = {
                    Switch(
                        checked = disableScreenColorTransform,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                if (!ShizukuSettingsHelper.setUnlockLayout(context, checked)) return@ensureShizukuPermissionAndExecute
                                disableScreenColorTransform = checked
                            }
                        }
                    )
                }
            )
            ListItem(
                headlineContent = { Text("旧版指纹样式") },
                supportingContent = { Text("在新系统中启用旧版本指纹样式") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { feature(3)() } }
            )
            ListItem(
                headlineContent = { Text("桌面助理") },
                trailingContent = {
                    Switch(
                        checked = enableDesktopAssistant,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                if (!ShizukuSettingsHelper.setDesktopAssistant(context, checked)) return@ensureShizukuPermissionAndExecute
                                enableDesktopAssistant = checked
                            }
                        }
                    )
                }
            )
            ListItem(
                headlineContent = { Text("主题增强") },
                trailingContent = {
                    Switch(
                        checked = themeTweakEnabled,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                // Only local state changes here, with no setter call; the
                                // permission effect resets it to false whenever the status is not
                                // authorized.
                                themeTweakEnabled = checked
                            }
                        }
                    )
                }
            )
            CatalogueSwitchRow("干掉AI写作（不完美）", "隐藏输入法 AI 写作入口，可能会被系统覆盖回去", "aiwriter_input") { ensureShizukuPermissionAndExecute(it) }
            CatalogueSwitchRow("状态栏显示秒", "开启后状态栏时钟将具体到秒", "clock_seconds") { ensureShizukuPermissionAndExecute(it) }
        }

        // 系统赋能板块
        Spacer(Modifier.height(16.dp))
        IOSSectionHeader(
            "系统赋能",
            Modifier.padding(horizontal = 16.dp)
        )
        IOSCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            ListItem(
                headlineContent = { Text("Scene") },
                modifier = Modifier.clickable {
                    ensureShizukuPermissionAndExecute {
                        // The installed-package check picks which of the two dialogs opens; both
                        // flags are cleared by their own dialogs.
                        if (ShizukuUtils.isAppInstalled(context, "com.omarea.vtools")) {
                            showActivateSceneDialog = true
                        } else {
                            showSceneNotInstalledDialog = true
                        }
                    }
                }
            )
            ListItem(
                headlineContent = { Text("息屏时间") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { showScreenTimeoutDialog = true } }
            )
            ListItem(
                headlineContent = { Text("动画微操") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { showAnimMicroOpsDialog = true } }
            )
            ListItem(
                headlineContent = { Text("电池向导") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { showBatteryWizardDialog = true } }
            )
            ListItem(
                headlineContent = { Text("应用冻结") },
                modifier = Modifier.clickable { ensureShizukuPermissionAndExecute { showFreezeAppsDialog = true } }
            )
        }

        // COS15专区
        Spacer(Modifier.height(24.dp))
        IOSSectionHeader(
            "Color OS 15专区",
            Modifier.padding(horizontal = 16.dp)
        )
        IOSCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            ListItem(
                headlineContent = { Text("ColorOS 15 增强") },
                trailingContent = {
                    Switch(
                        checked = cos15FeatureActive,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                // Like the toggle below, this flips local state only after the
                                // gate passes; it is reseeded from readiness when the page first
                                // composes.
                                cos15FeatureActive = checked
                            }
                        }
                    )
                }
            )
            ListItem(
                headlineContent = { Text("ColorOS 15 附加功能") },
                trailingContent = {
                    Switch(
                        checked = cos15ExtraFeatureEnabled,
                        onCheckedChange = { checked ->
                            ensureShizukuPermissionAndExecute {
                                cos15ExtraFeatureEnabled = checked
                            }
                        }
                    )
                }
            )
            CatalogueSwitchRow("息屏显示壁纸", "在息屏显示（AOD）中显示桌面壁纸", "aod_wallpaper") { ensureShizukuPermissionAndExecute(it) }
            CatalogueSwitchRow("系统优化", "开启系统设置项 system_opt_enable", "system_opt_enable") { ensureShizukuPermissionAndExecute(it) }
        }

        // 控制中心快捷方式管理
        Spacer(Modifier.height(24.dp))
        IOSSectionHeader(
            "控制中心快捷方式",
            Modifier.padding(horizontal = 16.dp)
        )
        IOSCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Unlike its neighbours this entry is not gated, so the shortcuts dialog opens whether
            // or not Shizuku is ready.
            ListItem(
                headlineContent = { Text("管理快捷方式") },
                modifier = Modifier.clickable { showControlCenterShortcutsDialog = true }
            )
        }

        // Scene激活对话框
        if (showActivateSceneDialog) {
            // Each dialog below is composed only while its flag is true, and its dismiss callback
            // clears that flag.
            ActivateSceneDialog(onDismiss = { showActivateSceneDialog = false })
        }

        // Scene未安装确认对话框
        if (showSceneNotInstalledDialog) {
            // Confirm opens the store page with NEW_TASK, because the context may not be an
            // activity, and closes the dialog after startActivity returns.
            IOSAlertDialog(
                title = "未安装Scene",
                message = "Scene 是一款强大的安卓性能工具箱，其核心功能之一就是专业的实时帧率测试与监控，请安装后继续。",
                confirmText = "前往下载",
                dismissText = "取消",
                onConfirm = {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://play.google.com/store/apps/details?id=me.piebridge.brevent")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    showSceneNotInstalledDialog = false
                },
                onDismiss = { showSceneNotInstalledDialog = false }
            )
        }

        if (showFreezeAppsDialog) {
            FreezeAppsDialog(onDismiss = { showFreezeAppsDialog = false })
        }

        // 息屏时间设置对话框
        if (showScreenTimeoutDialog) {
            // Arguments are positional: the visibility flag, the stored index and radius, and
            // false. Confirm stores the chosen index and radius and then closes the dialog.
            ScreenTimeoutDialog(
                showScreenTimeoutDialog,
                screenOffTimeoutIndex,
                faceUnlockRadius,
                false,
                { showScreenTimeoutDialog = false },
                { index, radius ->
                    screenOffTimeoutIndex = index
                    faceUnlockRadius = radius
                    showScreenTimeoutDialog = false
                }
            )
        }

        if (showAnimMicroOpsDialog) {
            AnimMicroOpsDialog(onDismiss = { showAnimMicroOpsDialog = false })
        }

        if (showBatteryWizardDialog) {
            BatteryWizardDialog(onDismiss = { showBatteryWizardDialog = false })
        }

        if (showControlCenterShortcutsDialog) {
            ControlCenterShortcutsDialog(onDismiss = { showControlCenterShortcutsDialog = false })
        }

        // 设备自定义名对话框
        if (showDeviceRenameDialog) {
            // Confirm closes the dialog first and then applies the name in the page's scope, so a
            // failure shows only as a toast after the dialog is gone.
            DeviceRenameDialog(
                onDismiss = {
                    showDeviceRenameDialog = false
                },
                onConfirm = { newName ->
                    showDeviceRenameDialog = false
                    scope.launch {
                        // The rename call runs on the IO dispatcher, and execution returns to the
                        // scope's context before the toast is shown.
                        val success = withContext(Dispatchers.IO) { ShizukuUtils.changeDeviceName(newName) }
                        if (!success) {
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
        }
    }

    // 激活方式选择对话框
    if (showActivationMethodDialog) {
        // Composed outside the scrolling column, so it does not depend on scroll position. Confirm
        // closes it, starts activation with the chosen method, and then navigates to
        // "smart_functions" through the start route's callback; the action that opened it is not
        // replayed.
        ActivationMethodDialog(
            onDismissRequest = { showActivationMethodDialog = false },
            onConfirm = { method ->
                showActivationMethodDialog = false
                shizukuAuthFacade.activate(context, method)
                onSmartFunctionsClick()
            }
        )
    }
}
