/*
 * Shows the notifications collected by a monitoring service, but only after the service's
 * permissions have been checked and the service has been started and rebound. On first
 * composition, and again on each resume while access is still missing,
 * smartPermissionCheckAndConnect runs in the page's coroutine scope. It writes into the same
 * loading and permission state holders that the page reads. The page then picks one of four views
 * in order: a spinner, a permission screen, the sorted list, or an empty or error screen.
 * Operation results from the view model show up as toasts, and getDetailedErrorMessage turns raw
 * error text into the message the user sees.
 */
package com.alberia.app.ui.pages

import android.content.Context
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.alberia.app.common.Result
import com.alberia.app.notification.NotificationItem
import com.alberia.app.notification.NotificationMonitorService
import com.alberia.app.notification.NotificationPermissionStatus
import com.alberia.app.ui.notification.NotificationViewModel
import com.alberia.app.utils.PermissionUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onBack is called both by the system back gesture and by the list screen's back button, so the
 * caller decides what leaving the page does.
 */
@Composable
fun NotificationManagerPage(onBack: () -> Unit = {}) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Starts false and becomes true after the first frame, so AnimatedVisibility has a change to
    // animate and plays its enter transition.
    var isVisible by remember { mutableStateOf(false) }

    // The view model is scoped to the current ViewModelStoreOwner, so its flows outlive
    // recomposition and configuration changes of this page.
    val viewModel: NotificationViewModel =
        androidx.lifecycle.viewmodel.compose.viewModel()

    // A Result, not a plain list: Success carries the items, and every other case falls through to
    // the empty or error screen below.
    val notifications by viewModel.notificationsState.collectAsState()
    val operationResult by viewModel.operationResult.collectAsState()
    val showOnlySystemApps by viewModel.showOnlySystemApps.collectAsState()

    // The state holders themselves are handed to smartPermissionCheckAndConnect
    val permissionStatusState = remember { mutableStateOf(NotificationPermissionStatus.LISTENER_NOT_ENABLED) }
    // Read-only delegate over the shared holder, so values written by
    // smartPermissionCheckAndConnect show up here on the next recomposition.
    val permissionStatus by permissionStatusState
    // Starts true, so the spinner shows until the first permission check finishes, rather than
    // flashing the permission screen.
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    var selectedApp by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so this runs once per entry into composition, not on recompositions.
    LaunchedEffect(Unit) {
        isVisible = true
    }

    val navigateBack = { onBack() }
    BackHandler { navigateBack() }

    // Keyed on the result value, so the effect runs again only when the view model emits a result
    // that is not equal to the last one; a repeated equal result does not show a second toast.
    LaunchedEffect(operationResult) {
        operationResult?.let { result ->
            when (result) {
                is Result.Success -> {
                    Toast.makeText(context, result.data, Toast.LENGTH_SHORT).show()
                }

                is Result.Error -> {
                    // Errors use a long toast with the translated message, then trigger a reload
                    // so the list reflects the state after the failed operation.
                    Toast.makeText(context, getDetailedErrorMessage(result.exception.message), Toast.LENGTH_LONG).show()
                    viewModel.refreshNotifications()
                }

                else -> {}
            }
        }
    }

    // Initial permission check and service connection
    LaunchedEffect(Unit) {
        // Passes the state holders themselves, not their values, so the helper can update loading
        // and permission state from its own coroutine.
        smartPermissionCheckAndConnect(
            coroutineScope, context, viewModel, isLoadingState, permissionStatusState
        )
    }

    DisposableEffect(lifecycleOwner) {
        // The observer reads isLoading and permissionStatus through their delegates when the event
        // fires, so it sees current values rather than those captured at composition.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Re-check when coming back, e.g. from the system settings
                    if (!isLoading && permissionStatus != NotificationPermissionStatus.GRANTED) {
                        // Set before the call so a second ON_RESUME arriving before the coroutine
                        // starts sees loading and does not launch a duplicate check.
                        isLoading = true
                        smartPermissionCheckAndConnect(
                            coroutineScope, context, viewModel,
                            isLoadingState, permissionStatusState
                        )
                    }
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, stops a stale page
        // from receiving resume events.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Enters over 300 ms sliding in from a full width offset to the right, and leaves over 200 ms
    // sliding back out to the right, each combined with a fade.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInHorizontally(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            initialOffsetX = { it }
        ) + fadeIn(animationSpec = tween(300)),
        exit = slideOutHorizontally(
            animationSpec = tween(durationMillis = 200, easing = FastOutLinearInEasing),
            targetOffsetX = { it }
        ) + fadeOut(animationSpec = tween(200))
    ) {

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Branch order matters: loading wins over everything, so the permission screen and the
            // list only appear once a check or refresh has cleared isLoading.
            when {
                isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(48.dp))
                            Spacer(modifier = Modifier.height(24.dp))
                            Text(
                                text = "正在加载通知数据...", style = MaterialTheme.typography.bodyLarge,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }

                // Any status other than GRANTED lands here, including the default
                // LISTENER_NOT_ENABLED set before the first check completes.
                permissionStatus != NotificationPermissionStatus.GRANTED -> {
                    PermissionRequiredScreen(
                        permissionStatus = permissionStatus,
                        onRequestNotificationAccess = {
                            when (permissionStatus) {
                                // Each known missing permission opens its own settings screen; on
                                // return, the ON_RESUME observer re-checks.
                                NotificationPermissionStatus.NOTIFICATION_DISABLED ->
                                    PermissionUtils.openAppNotificationSettings(context)

                                NotificationPermissionStatus.LISTENER_NOT_ENABLED ->
                                    PermissionUtils.openNotificationListenerSettings(context)

                                else -> {
                                    // Statuses without a dedicated settings screen simply re-run
                                    // the check in place.
                                    isLoading = true
                                    smartPermissionCheckAndConnect(
                                        coroutineScope,
                                        context,
                                        viewModel,
                                        isLoadingState,
                                        permissionStatusState
                                    )
                                }
                            }
                        },
                        onOpenCanDrawOverlaysSettings = {
                            PermissionUtils.openCanDrawOverlaysSettings(context)
                        },
                        onOpenDisplaySettings = {
                            PermissionUtils.openDisplaySettings(context)
                        },
                        onOpenBatteryOptimizationSettings = {
                            PermissionUtils.openBatteryOptimizationSettings(context)
                        },
                        onOpenAutoStartSettings = {
                            PermissionUtils.openAutoStartSettings(context)
                        }
                    )
                }

                else -> when (val result = notifications) {
                    is Result.Success -> {
                        // Re-sorts only when the Result object changes. The sort is stable, so
                        // items with equal originalIndex keep the order the view model gave them.
                        val sortedNotifications = remember(result) {
                            result.data.sortedWith(compareBy<NotificationItem> { it.originalIndex })
                        }
                        // An empty Success means the service answered but holds no notifications,
                        // which is shown differently from an error.
                        if (sortedNotifications.isEmpty()) {
                            // Service connected but no notifications yet
                            EmptyStateScreen(
                                message = "无通知",
                                description = "当前没有推送的通知消息", onRetryClick = {
                                    coroutineScope.launch {
                                        // The spinner replaces this screen while
                                        // refreshNotifications runs inside the launched coroutine,
                                        // and isLoading is cleared when that call returns.
                                        isLoading = true
                                        viewModel.refreshNotifications()
                                        isLoading = false
                                    }
                                })
                        } else {
                            NotificationSettingsScreen(
                                notifications = sortedNotifications,
                                showOnlySystemApps = showOnlySystemApps,
                                selectedApp = selectedApp,
                                onBackClick = navigateBack,
                                onRefreshClick = {
                                    coroutineScope.launch {
                                        isLoading = true
                                        viewModel.refreshNotifications()
                                        isLoading = false
                                    }
                                },
                                onResendServiceClick = {
                                    coroutineScope.launch {
                                        isLoading = true
                                        viewModel.refreshNotifications()
                                        isLoading = false
                                    }
                                },
                                onToggleSystemApps = { showSystemApps ->
                                    coroutineScope.launch {
                                        isLoading = true
                                        // The view model offers only a toggle, so it is called
                                        // only when the requested value differs. For example, with
                                        // showOnlySystemApps true and a request for false, it
                                        // toggles once; a request for true does nothing.
                                        if (showSystemApps != showOnlySystemApps) viewModel.toggleShowOnlySystemApps()
                                        isLoading = false
                                    }
                                },
                                onAppSelected = { selectedApp = it })
                        }
                    }

                    else -> {
                        // Covers Error and every other non-Success Result. For a non-Error the
                        // message is null, so the description falls back to the generic text at
                        // the end of getDetailedErrorMessage.
                        EmptyStateScreen(
                            message = "无通知",
                            description = getDetailedErrorMessage((result as? Result.Error)?.exception?.message),
                            onRetryClick = {
                                coroutineScope.launch {
                                    isLoading = true
                                    viewModel.refreshNotifications()
                                    isLoading = false
                                }
                            })
                    }
                }
            }
        }
    }
}

/**
 * Checks the service permissions and, once they are granted, starts and rebinds the
 * notification service and reloads the notifications.
 */
private fun smartPermissionCheckAndConnect(
    coroutineScope: CoroutineScope,
    context: Context,
    viewModel: NotificationViewModel,
    isLoading: MutableState<Boolean>,
    permissionStatus: MutableState<NotificationPermissionStatus>,
) {
    // Returns as soon as the coroutine is launched; all state changes below happen later, in the
    // scope that belongs to the page.
    coroutineScope.launch {
        isLoading.value = true
        // A single combined check decides between the connect path and the permission screen; the
        // overlay and device-specific checks below only warn.
        val allPermissionsGranted = PermissionUtils.checkAllServicePermissions(context)
        if (allPermissionsGranted) {
            // Set before the delays, but the spinner still covers the UI because isLoading stays
            // true until the end of this coroutine.
            permissionStatus.value = NotificationPermissionStatus.GRANTED

            // Waits one second before the extra permission checks and service start.
            delay(1000)

            val hasOverlayPermission = PermissionUtils.hasCanDrawOverlaysPermission(context)
            if (!hasOverlayPermission) {
                // Toasts are posted on the main dispatcher; a missing overlay permission is
                // reported but does not stop the connection.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context, "缺少悬浮窗权限，可能影响全遮罩服务", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The extra device-specific permission check runs only when the device check passes,
            // and likewise only warns.
            if (PermissionUtils.isXiaomiDevice()) {
                if (!PermissionUtils.hasXiaomiAdditionalPermissions(context)) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "小米设备检测到权限缺失", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Starting the service must come before the rebind below; the one second delay between
            // them gives it time to come up.
            NotificationMonitorService.toggle(context, true)

            // Give the service time to start before rebinding
            delay(1000)

            NotificationMonitorService.forceRebind(context)

            // A failed refresh becomes a short toast, so the coroutine still reaches the line that
            // clears isLoading.
            try {
                viewModel.refreshNotifications()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "刷新通知数据失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Any failed combined check is shown as LISTENER_NOT_ENABLED, which sends the user to
            // the listener settings screen.
            permissionStatus.value = NotificationPermissionStatus.LISTENER_NOT_ENABLED
            Toast.makeText(context, "请前往设置，为应用授予\"通知访问权限\"", Toast.LENGTH_SHORT).show()
        }
        // Reached on both paths, which ends the spinner and lets the status chosen above decide
        // the view.
        isLoading.value = false
    }
}

/**
 * Maps raw error text to a message for the user. Checks run in order and the first substring match
 * wins, so text that contains two keys gets the earlier mapping.
 */
private fun getDetailedErrorMessage(errorMessage: String?): String {
    if (errorMessage?.contains("\u6743\u9650\u672a\u6388\u4e88") == true) {
        return "\u901a\u77e5\u8bbf\u95ee\u6743\u9650\u672a\u6388\u4e88\uff0c\u8bf7\u68c0\u67e5\u6743\u9650\u8bbe\u7f6e"
    }
    if (errorMessage?.contains("\u670d\u52a1\u8fde\u63a5\u8d85\u65f6") == true) {
        return "\u901a\u77e5\u670d\u52a1\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u6743\u9650\u6216\u91cd\u542f\u5e94\u7528"
    }
    if (errorMessage?.contains("Service\u8fde\u63a5\u5931\u8d25") == true) {
        return "\u901a\u77e5\u670d\u52a1\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u901a\u77e5\u8bbf\u95ee\u6743\u9650\u662f\u5426\u5df2\u6b63\u786e\u6388\u4e88"
    }
    if (errorMessage?.contains("\u901a\u77e5\u670d\u52a1\u672a\u8fde\u63a5") == true) {
        return "\u901a\u77e5\u670d\u52a1\u672a\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u901a\u77e5\u8bbf\u95ee\u6743\u9650"
    }
    if (errorMessage?.contains("Service\u8fde\u63a5\u8d85\u65f6") == true) {
        return "\u670d\u52a1\u8fde\u63a5\u8d85\u65f6\uff0c\u53ef\u80fd\u662f\u6743\u9650\u95ee\u9898\u6216\u7cfb\u7edf\u5ef6\u8fdf"
    }
    if (errorMessage?.contains("\u4e3b\u52a8\u8fde\u63a5Service\u5931\u8d25") == true) {
        return "\u8fde\u63a5\u901a\u77e5\u670d\u52a1\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4\u5df2\u6388\u4e88\u901a\u77e5\u8bbf\u95ee\u6743\u9650"
    }
    // Text that matches no key is returned unchanged; only a null message gets the fixed fallback
    // string.
    return errorMessage ?: "\u672a\u77e5\u9519\u8bef\uff0c\u70b9\u51fb\u91cd\u65b0\u5c1d\u8bd5"
}
