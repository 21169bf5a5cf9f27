package unnamed

import com.alberia.app.ui.notification.NotificationViewModel

class NotificationToggleAction(
    private val viewModel: NotificationViewModel,
    private val notificationId: String,
    private val mode: Int
) {
    suspend fun run() {
        // Mode 0 hides the notification and any other mode shows it.
        val result = if (mode == 0) {
            viewModel.hideNotificationUseCase.execute(notificationId)
        } else {
            viewModel.showNotificationUseCase.show(notificationId)
        }
        // Both outcomes are reported on _operationResult with a mode-specific message.
        val ch = viewModel._operationResult as MessageChannel
        if (result is Success) {
            val msg = if (mode == 0) "\u5df2\u9690\u85cf" else "\u5df2\u6062\u590d"
            ch.send(null, Success(msg))
        } else {
            val prefix = if (mode == 0) "\u9690\u85cf\u5931\u8d25: " else "\u6062\u590d\u5931\u8d25: "
            // On failure, the result's message is wrapped in an Exception after the prefix.
            val ex = Exception(prefix + result.message())
            ch.send(null, Failure(ex))
        }
    }
}
