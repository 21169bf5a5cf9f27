/*
 * Pairing with the device's wireless debugging service and starting or stopping a session both go
 * through the shared WirelessDebuggingManager object. WirelessDebugPage holds the page-local
 * state: the typed code, the visibility flag and the status flags. It collects the manager's
 * connection and pairing StateFlows and hands everything to WirelessDebugContent as values plus
 * setter lambdas. WirelessDebugContent renders the steps, and each tap calls back into the
 * manager. Leaving the page goes through triggerBack, which hides the page, waits for the exit
 * animation and only then calls onBack. A lifecycle observer refreshes the manager's status on
 * each resume and cancels manager jobs when the page is disposed.
 */
package com.alberia.app.ui.pages

import android.provider.Settings
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import unnamed.ConnectionState
import unnamed.InfiniteDebugError
import unnamed.PairingState
import unnamed.StartSessionCoroutine
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import unnamed.WirelessDebuggingManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the page state, the back and lifecycle handling and the slide animation, and delegates all
 * drawing to WirelessDebugContent.
 */
@Composable
internal fun WirelessDebugPage(
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // collectAsState subscribes to the manager's StateFlows, so any change made by the manager
    // recomposes this page with the new value.
    val connectionState by WirelessDebuggingManager.connectionState.collectAsState()
    val pairingState by WirelessDebuggingManager.pairingState.collectAsState()

    // port holds the text typed into the pairing field; WirelessDebugContent keeps it to at most
    // six digits.
    var port by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Starts false so that setting it true after the first composition gives AnimatedVisibility a
    // false-to-true change and plays the enter animation.
    var visible by remember { mutableStateOf(false) }

    var showConnectionStatus by remember { mutableStateOf(false) }
    var showPairStatus by remember { mutableStateOf(false) }
    // While this stays false, triggerBack also asks the manager to cancel its work before the page
    // closes.
    var hasCheckedResult by remember { mutableStateOf(false) }

    // Plays the exit animation before leaving the page
    val triggerBack: () -> Unit = remember(onBack, scope) {
        {
            // The lambda reads hasCheckedResult and visible through their state objects, so it
            // sees current values at call time even though it is only rebuilt when onBack or scope
            // change.
            if (!hasCheckedResult) {
                scope.launch {
                    WirelessDebuggingManager.cancelRequested.set(true)
                    WirelessDebuggingManager.cancelJobs()
                    delay(50L)
                }
            }
            // Setting visible to false starts the 200 ms slide-out, while the page is still
            // composed.
            visible = false
            scope.launch {
                // The 200 ms wait matches the exit tween, so onBack removes the page only after
                // the slide-out has finished; calling it at once would cut the animation short.
                delay(200L)
                onBack()
            }
        }
    }

    // The system back gesture takes the same animated path as the toolbar arrow.
    BackHandler(onBack = triggerBack)

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so the observer is added once per entry into composition and removed by
    // onDispose.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // ON_RESUME also fires on returning from developer settings or the
                    // notification pairing, so the shown state catches up with changes made
                    // outside the app.
                    WirelessDebuggingManager.refreshStatus(context)
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        visible = true
        onDispose {
            // Leaving by any route cancels the manager's jobs, and removing the observer keeps the
            // lifecycle from holding this page.
            WirelessDebuggingManager.cancelJobs()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val appSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs on return from the developer options screen, launched at the advanced settings
        // entry, and shows the status bar only when the global adb_wifi_enabled setting reads
        // exactly 1; a missing key falls back to 0 and gives false.
        showConnectionStatus =
            Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", 0) == 1
    }

    // Enters over 300 ms by sliding in from a full width to the right while fading in, and exits
    // over 200 ms the same way in reverse.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            initialOffsetX = { it },
            animationSpec = tween(300, easing = FastOutSlowInEasing)
        ) + fadeIn(animationSpec = tween(300)),
        exit = slideOutHorizontally(
            targetOffsetX = { it },
            animationSpec = tween(200, easing = FastOutLinearInEasing)
        ) + fadeOut(animationSpec = tween(200))
    ) {
        WirelessDebugContent(
            onBack = triggerBack,
            context = context,
            connectionState = connectionState,
            showConnectionStatus = showConnectionStatus,
            onShowConnectionStatusChange = { showConnectionStatus = it },
            pairingState = pairingState,
            appSettingsLauncher = appSettingsLauncher,
            focusRequester = focusRequester,
            port = port,
            onPortChange = { port = it },
            showPairStatus = showPairStatus,
            onShowPairStatusChange = { showPairStatus = it }
        )
    }
}

/**
 * The page body (the decompiled WirelessDebugPairingContent / PairingContent): intro with the
 * tutorial link, step one (search the pairing service, enter the code), step two (start the
 * service) and the advanced settings.
 */
@Composable
private fun WirelessDebugContent(
    onBack: () -> Unit,
    context: Context,
    connectionState: ConnectionState,
    showConnectionStatus: Boolean,
    onShowConnectionStatusChange: (Boolean) -> Unit,
    pairingState: PairingState,
    appSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    focusRequester: FocusRequester,
    port: String,
    onPortChange: (String) -> Unit,
    showPairStatus: Boolean,
    onShowPairStatusChange: (Boolean) -> Unit
) {
    // Both flows are read here rather than passed in, so only this body recomposes when they
    // change.
    val activated by WirelessDebuggingManager.activatedState.collectAsState()
    val infiniteDebugState by WirelessDebuggingManager.infiniteDebugState.collectAsState()
    // Manager calls get the application context because their work can run on the manager's own
    // scope, which outlives this page.
    val appContext = context.applicationContext
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            Text("无线调试", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
        // The bar appears once the user has started an action, or whenever the connection is in
        // any state other than Disconnected.
        if (showConnectionStatus || connectionState !is ConnectionState.Disconnected) {
            ConnectionStatusBar(connectionState, onDisconnect = {
                WirelessDebuggingManager.scope.launch {
                    // Disconnecting reuses the session coroutine with false, and each launch takes
                    // a fresh number from the shared atomic sequence counter.
                    StartSessionCoroutine(WirelessDebuggingManager.sequence.incrementAndGet(), false, appContext).run()
                }
            })
        }
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = "此功能使用 Android 无线调试协议来激活高级功能，点击这里跳转教程。\n" +
                    "1. 点击搜索配对服务，跳转开发者选项-无线调试-使用配对码配对设备\n" +
                    "2. 在通知中心输入配对码（也可在当前页面输入）\n" +
                    "3. 返回示例助手启动服务",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 8.dp).padding(bottom = 8.dp).clickable {
                    // A failure to start the viewer, for example when no app handles the link, is
                    // swallowed so the tap cannot crash the page.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://video.example/tutorial")))
                    } catch (e: Exception) {
                    }
                }
            )
            Spacer(Modifier.height(16.dp))
            Text("第一步：配对设备", fontWeight = FontWeight.Bold)
            Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // PairingContent: title and action text follow the pairing state.
                    val title = when (pairingState) {
                        is PairingState.Paired -> "配对成功"
                        is PairingState.Found -> "已找到配对服务"
                        is PairingState.Searching -> "正在搜索配对服务"
                        else -> "搜索配对服务"
                    }
                    // Each state pairs with the action a tap will take: stop while searching,
                    // enter the code once found, nothing more once paired, otherwise start.
                    val actionText = when (pairingState) {
                        is PairingState.Searching -> "点击停止搜索"
                        is PairingState.Found -> "请在当前页面输入配对码"
                        is PairingState.Paired -> "设备已配对"
                        else -> "点击开始搜索"
                    }
                    ListItem(
                        headlineContent = { Text(title) },
                        supportingContent = { Text(actionText) },
                        modifier = Modifier.clickable {
                            onShowPairStatusChange(true)
                            // The tap toggles: while Searching or Found it stops the pairing
                            // service, and in any other state, including Paired and Error, it
                            // starts a new search.
                            if (pairingState is PairingState.Searching || pairingState is PairingState.Found) {
                                WirelessDebuggingManager.stopPairingService(appContext)
                            } else {
                                WirelessDebuggingManager.startPairingService(appContext, true)
                            }
                        }
                    )
                    // Inside this branch pairingState is smart-cast to Found, so the button can
                    // read the service's port and host.
                    if (pairingState is PairingState.Found) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text("已找到配对服务，请在此输入配对码：")
                            Spacer(Modifier.height(8.dp))
                            // Input is kept to digits and cut to six, so typing or pasting "12-34
                            // 5678" leaves "123456".
                            OutlinedTextField(
                                value = port,
                                onValueChange = { onPortChange(it.filter(Char::isDigit).take(6)) },
                                label = { Text("配对码") },
                                singleLine = true,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("pairing_code")
                            )
                            Spacer(Modifier.height(8.dp))
                            // Stays disabled until exactly six digits are entered, then passes the
                            // found service's port, the typed code and its host to the manager.
                            Button(
                                onClick = { WirelessDebuggingManager.startPairing(pairingState.port, appContext, port, pairingState.host) },
                                enabled = port.length == 6
                            ) { Text("配对") }
                        }
                    }
                    // An Error state shows its message and offers a retry that starts the search
                    // again, the same as the first tap.
                    if (pairingState is PairingState.Error) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(pairingState.message, color = MaterialTheme.colorScheme.error)
                            Spacer(Modifier.height(10.dp))
                            OutlinedButton(onClick = { WirelessDebuggingManager.startPairingService(appContext, true) }) { Text("重试") }
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Text("第二步：启动服务", fontWeight = FontWeight.Bold)
            Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // running requires both the activated flag and a connection that is not
                // Disconnected, so activated but Disconnected still offers to start the service.
                val running = activated && connectionState !is ConnectionState.Disconnected
                ListItem(
                    headlineContent = { Text(if (running) "停止服务" else "启动服务") },
                    supportingContent = { Text(if (pairingState is PairingState.Paired) "设备已配对" else "请先完成配对") },
                    modifier = Modifier.clickable {
                        onShowConnectionStatusChange(true)
                        // StartSessionCoroutine: true activates and connects, false disables.
                        WirelessDebuggingManager.scope.launch {
                            // Passing !running makes the same tap start the service when it is
                            // stopped and stop it when it is running; the status bar was made
                            // visible first so the outcome shows.
                            StartSessionCoroutine(WirelessDebuggingManager.sequence.incrementAndGet(), !running, appContext).run()
                        }
                    }
                )
            }
            Spacer(Modifier.height(32.dp))
            Text("高级设置", fontWeight = FontWeight.Bold)
            Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // The supporting text shows an InfiniteDebugError's message and otherwise the
                // state's toString; a tap runs enableInfiniteDebugging on the manager's scope.
                ListItem(
                    headlineContent = { Text("无限调试") },
                    supportingContent = {
                        Text(when (val s = infiniteDebugState) {
                            is InfiniteDebugError -> s.message
                            else -> s.toString()
                        })
                    },
                    modifier = Modifier.clickable {
                        WirelessDebuggingManager.scope.launch { WirelessDebuggingManager.enableInfiniteDebugging(appContext) }
                    }
                )
                ListItem(
                    headlineContent = { Text("开发者选项") },
                    modifier = Modifier.clickable {
                        // Launching through the result launcher rather than startActivity makes
                        // the return trigger the adb_wifi_enabled check that controls the status
                        // bar.
                        appSettingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
                    }
                )
            }
            // The two spacers together leave 56 dp below the last card at the end of the scroll.
            Spacer(Modifier.height(24.dp))
            Spacer(Modifier.height(32.dp))
        }
    }
}
