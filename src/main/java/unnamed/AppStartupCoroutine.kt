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
