/*
 * Hides a notification in mode 0 and shows it in any other mode through the view model's use
 * cases. It then posts either a Success with a short message or a Failure wrapping the prefixed
 * error text to the view model's operation result state.
 */
package unnamed

import com.alberia.app.common.Result.Error as Failure
import com.alberia.app.common.Result.Success
import com.alberia.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

class NotificationToggleAction(
    private val viewModel: NotificationViewModel,
    private val notificationId: String,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Implementing the suspend function type lets this object be passed where a coroutine block is
     * expected; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = if (mode == 0) {
            viewModel.hideNotificationUseCase(notificationId)
        } else {
            viewModel.showNotificationUseCase(notificationId)
        }
        val ch = viewModel._operationResult
        if (result is Success) {
            val msg = if (mode == 0) "\u5df2\u9690\u85cf" else "\u5df2\u6062\u590d"
            ch.value = Success(msg)
        } else {
            val prefix = if (mode == 0) "\u9690\u85cf\u5931\u8d25: " else "\u6062\u590d\u5931\u8d25: "
            val ex = Exception(prefix + result.getErrorMessage())
            ch.value = Failure(ex)
        }
    }
}
