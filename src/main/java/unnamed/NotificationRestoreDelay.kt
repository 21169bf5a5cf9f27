/*
 * Variant 0 starts the controller's session when run; any other variant value stops it.
 */
package unnamed

/**
 * 根据 variant 启动或停止控制器的会话
 */
class NotificationRestoreDelay(
    private val controller: SessionController,
    private val variant: Int
) {
    suspend fun run() {
        if (variant == 0) {
            controller.startSession()
        } else {
            controller.stopSession()
        }
    }
}
