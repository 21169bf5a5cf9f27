/*
 * Packs six unrelated suspend tasks into one callable. The two untyped arguments are cast in each
 * case to the types that case needs, so a caseIndex paired with the wrong arguments fails with
 * ClassCastException at invoke. The String constructor selects case 5, and so does any index above
 * 4. That case writes the string to the three global animation scale settings.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.ActionMode
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * 按 caseIndex 选择要执行的挂起任务。
 */
class MultiCaseCoroutine(
    private var firstArg: Any?,
    private val secondArg: Any?,
    private val caseIndex: Int,
) : suspend () -> Any? {

    /**
     * The value goes into secondArg, which runSettingsCheck writes as each scale value.
     */
    constructor(value: String) : this(null, value, 5)

    override suspend fun invoke(): Any? = when (caseIndex) {
        0 -> runBlock()
        1 -> runViewAction()
        2 -> runStateUpdate()
        3 -> runAnimation()
        4 -> runOverlay()
        else -> runSettingsCheck()
    }

    private suspend fun runBlock() {
        val block = firstArg as suspend CoroutineScope.() -> Any?
        val scope = secondArg as CoroutineScope
        block.invoke(scope)
    }

    private suspend fun runViewAction() {
        val holder = firstArg as ViewActionHolder
        val onFinish = holder.onFinish
        val view: View = holder.view

        // The session carries the signal that this coroutine suspends on once the action mode is
        // shown.
        val session = ActionSession()
        val signal = Signals.create(0, 7, null)
        session.signal = signal
        val registry = secondArg as Registry
        val primaryAction: () -> Unit = { registry.onItemSelected(holder, 0) }
        val secondaryAction: () -> Unit = { registry.onItemSelected(holder, 1) }
        var config = MenuConfig(session, primaryAction, secondaryAction, view)
        // 允许外部替换菜单配置
        val customized = holder.menuCustomizer?.invoke(config)
        if (customized != null) {
            config = customized
        }

        // 不在视图所属线程时，需要投递到视图线程执行
        if (Looper.myLooper() != view.handler?.looper) {
            val action = Runnable {
                holder.actionMode = view.startActionMode(ActionCallback(config), 1)
            }.also {
                // Kept so the finally block can remove this callback from the view if it has not
                // run yet.
                holder.postAction = it
            }
            view.post(action)
        } else {
            // If no action mode is started, the method returns before the try block, so onFinish
            // is not called on this path.
            val actionMode: ActionMode = view.startActionMode(ActionCallback(config), 1) ?: return
            holder.actionMode = actionMode
        }

        // Whether the wait ends normally or by cancellation, the finally block calls onFinish and
        // finishes the mode.
        try {
            signal.await()
        } finally {
            onFinish.invoke()

            // Finishing is posted to the view's thread, the same way starting was.
            if (Looper.myLooper() != view.handler?.looper) {
                val mode = holder.actionMode
                val finishRunnable = Runnable {
                    mode?.finish()
                }.also {
                    holder.finishRunnable = it
                }
                view.post(finishRunnable)
            } else {
                holder.actionMode?.finish()
            }

            holder.postAction?.let { runnable ->
                view.removeCallbacks(runnable)
            }
            // Cleared so the holder no longer refers to the finished mode.
            holder.actionMode = null
        }
    }

    private suspend fun runStateUpdate() {
        val request = secondArg as PendingRequest
        val holder = firstArg as StateHolder
        val stateFlow = holder.state
        // The request is visible in the state flow only while its completion is pending, and the
        // finally block clears it even on cancellation.
        try {
            stateFlow.value = request
            request.completion.await()
        } finally {
            stateFlow.value = null
        }
    }

    private suspend fun runAnimation() {
        val target = secondArg as Target
        val animatable = firstArg as AnimatedValue

        // The value first runs to 0, then from the target's current value up to 1, with each step
        // written back through target.update. Both phases use durationSpec(150).
        animatable.animateTo(0.0f, durationSpec(150))
        val value = target.value()
        animateBetween(value, 1.0f, durationSpec(150)) { current, _ ->
            target.update(current)
        }
    }

    private suspend fun runOverlay(): Any? {
        val context = firstArg as Context
        val name = secondArg as String
        // This case and the settings check are the only ones whose result is not Unit.
        return FingerprintOverlayManager.enableOverlay(context, name)
    }

    private suspend fun runSettingsCheck(): PackageResult {
        val scales = listOf(
            "animator_duration_scale",
            "transition_animation_scale",
            "window_animation_scale"
        )
        var result = PackageResult(126, null, null, true)

        // 依次写入各动画缩放设置，遇到失败即停止
        for (scale in scales) {
            val value = secondArg as String
            result = ShizukuSettingsHelper.writeSetting(
                SettingsNamespace.GLOBAL,
                scale,
                value
            )
            if (!result.success) {
                break
            }
        }
        // The result is the first failed write, or the third write's result when all three
        // succeed.
        return result
    }
}
