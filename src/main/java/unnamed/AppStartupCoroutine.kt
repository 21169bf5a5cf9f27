package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.alberia.app.ui.notification.NotificationViewModel
import com.alberia.app.ui.update.UpdateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Runs the startup task on the IO dispatcher and returns its result.
suspend fun startupCoroutine(context: Context, enabled: Boolean): Any? {
    val task = BackgroundTask(context, enabled, null, 0)
    return withContext(TaskContext.element + Dispatchers.IO, BackgroundTaskRunner(task, null, 0))
}

/**
 * When enabled, only the entry config is prefetched; otherwise the automatic update check runs
 * after a 500 ms delay.
 */
suspend fun prefetchCoroutine(model: UpdateViewModel, enabled: Boolean) {
    if (enabled) {
        model.prefetchEntryConfig()
    } else {
        delay(500)
        model.autoCheckForUpdate()
    }
}

// Waits for the next frame before flagging the state.
suspend fun frameCoroutine(state: MutableState<Boolean>, enabled: Boolean) {
    if (!enabled) return
    // Suspends until the next frame, so the flag is only set after a frame; when disabled the
    // state is left untouched.
    withFrameNanos { }
    state.value = true
}

suspend fun notificationCoroutine(model: NotificationViewModel) {
    AppLog.debug("NotificationViewModel", "=== 开始主动连接Service并获取通知 ===")
    // Loading is shown first and stays shown when the fetch succeeds with no notifications.
    model._notifications.value = LoadingState()

    try {
        // 1. 检查权限
        val context = model.context
        val permissionState = CommandRunner.checkPermission(context)
        // Any state other than GRANTED fails here, before a connection is attempted.
        if (permissionState != PermissionState.GRANTED) {
            val error = Exception("权限未授予: $permissionState")
            model._notifications.value = Failure().apply { this.error = error }
            return
        }

        // 2. 主动连接Service
        AppLog.debug("NotificationViewModel", "主动触发Service连接")
        val connected = CommandRunner.connect(context)

        if (!connected) {
            AppLog.warning("NotificationViewModel", "Service连接失败")
            val error = Exception("Service连接失败，请检查通知访问权限")
            model._notifications.value = Failure().apply { this.error = error }
            return
        }

        // 3. 获取当前通知数据
        AppLog.debug("NotificationViewModel", "Service连接成功，获取通知")
        val result = model.getNotificationsUseCase.getNotifications()

        when {
            result is Success<*> -> {
                // A null success payload counts as empty, so the state stays loading.
                val currentNotifications = result.getOrNull() ?: emptyList()
                if (currentNotifications.isNotEmpty()) {
                    AppLog.debug("NotificationViewModel", "获取到通知数据，立即显示: ${currentNotifications.size}个通知")

                    // 保存原始数据
                    model._rawNotifications.value = currentNotifications

                    // 应用过滤规则
                    val groupedNotifications = model.applyUserFilters(currentNotifications)

                    // 立即更新UI
                    model._notifications.value = Success(groupedNotifications)
                } else {
                    AppLog.debug("NotificationViewModel", "暂无通知数据，等待事件推送")
                    // 不设置Result，保持LoadingState
                }
            }
            else -> {
                // 直接转发其他状态
                model._notifications.value = result
            }
        }

    } catch (e: Exception) {
        // Every exception from the steps above, including one from the use case, ends as a Failure
        // that carries it.
        AppLog.errorWithException("NotificationViewModel", "主动连接Service失败", e)
        model._notifications.value = Failure().apply { this.error = e }
    }
}

// Runs the Shizuku connection task under a labelled task.
suspend fun shizukuCoroutine(enabled: Boolean, manager: ShizukuManager) {
    Dialog.runTask("连接Shizuku服务", false, BackgroundTask(enabled, manager, null))
}

// Puts the selected text into the clipboard; when enabled, first collapses the selection to its end.
suspend fun delegateCoroutine(delegate: SuspendableDelegate, enabled: Boolean) {
    var selectedText: StyledText? = null
    // Masked fields and collapsed selections never reach the clipboard.
    if (!RangeUtil.isCollapsed(delegate.currentValue().selection) &&
        delegate.transformation !is MaskedTransformation
    ) {
        // Read before collapsing, because afterwards the selection is empty and the text would be
        // lost.
        selectedText = TextValues.selectedText(delegate.currentValue())
        if (enabled) {
            // A selection ending at 7 becomes the collapsed range 7..7.
            val cursor = RangeUtil.end(delegate.currentValue().selection)
            val newValue = SuspendableDelegate.createValue(
                delegate.currentValue().text,
                RangePacking.pack(cursor, cursor)
            )
            delegate.onValueChange(newValue)
            delegate.setHandleMode(HandleVisibility.None)
        }
    }
    if (selectedText != null) {
        val clipboard = delegate.clipboard
        // Without a clipboard the text is silently dropped.
        if (clipboard != null) {
            (clipboard as ClipboardWriter).write(toClipEntry(selectedText))
        }
    }
}
