package com.alberia.app.ui.pages

import android.provider.Settings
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
import com.alberia.app.adb.WirelessDebuggingManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun WirelessDebugPage(
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val connectionState by WirelessDebuggingManager.connectionState.collectAsState()
    val pairingState by WirelessDebuggingManager.pairingState.collectAsState()

    var port by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    var visible by remember { mutableStateOf(false) }

    var showConnectionStatus by remember { mutableStateOf(false) }
    var showPairStatus by remember { mutableStateOf(false) }
    var hasCheckedResult by remember { mutableStateOf(false) }

    // Plays the exit animation before leaving the page
    val triggerBack: () -> Unit = remember(onBack, scope) {
        {
            // If no result has been checked, forwarding is stopped and the manager paused before
            // the page leaves.
            if (!hasCheckedResult) {
                scope.launch {
                    WirelessDebuggingManager.setStopForward(true)
                    WirelessDebuggingManager.soypause()
                    delay(50L)
                }
            }
            // Setting visible to false starts the 200 ms exit animation.
            visible = false
            scope.launch {
                // Matches the 200 ms exit tween so onBack runs only after the page has slid out.
                delay(200L)
                onBack()
            }
        }
    }

    BackHandler(onBack = triggerBack)

    val lifecycleOwner = LocalLifecycleOwner.current

    // Runs once per entry into composition. Adding the observer to an already resumed lifecycle
    // delivers ON_RESUME at once, so monitoring also starts on first display.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    WirelessDebuggingManager.startPortMonitoring(context)
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Flipping from false to true after first composition is what makes the enter animation
        // play.
        visible = true
        onDispose {
            // Monitoring and the observer are both released when the page leaves composition.
            WirelessDebuggingManager.stopPortMonitoring()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val appSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Read again on return from settings. A missing setting counts as 0, which hides the
        // connection status.
        showConnectionStatus =
            Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", 0) == 1
    }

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
