/*
 * Picks one suspend body by kind. Only kind 16 has a body: it loads the update log into the view
 * model's loading and text states. Any other kind throws.
 */
package unnamed

import com.alberia.app.ui.update.UpdateLogViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies that Java classes launch; [kind] selects which one runs.
 * 16: UpdateLogViewModel.loadUpdateLog.
 */
class SuspendAction(
    private val owner: Any,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> {
                val vm = owner as UpdateLogViewModel
                vm._isLoading.value = true
                val result = vm.getUpdateLogUseCase()
                // On failure, the text falls back to the result's error message, or to a fixed
                // notice when that is null too.
                vm._updateLog.value = result.getOrNull()
                    ?: (result.getErrorMessage() ?: "❌ 获取更新日志失败\n\n请检查网络连接后重试")
                vm._isLoading.value = false
            }
            else -> throw IllegalArgumentException("SuspendAction: no body for kind $kind")
        }
    }
}
