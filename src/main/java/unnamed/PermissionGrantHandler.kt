/*
 * Passes five display toggles straight through to OverlayHelper or ShizukuSettingsHelper, and
 * turns a permission result into ShizukuManager state. On a grant, handle sets a connecting
 * status, binds the service and waits for it. A bind failure sets ERROR with
 * SERVICE_BINDING_FAILED. On a denial it sets PERMISSION_DENIED and shows the dialog. An ERROR
 * status is written to OperationLogger afterwards.
 */
package unnamed

import android.content.Context

class PermissionGrantHandler {
    suspend fun applyOverlay(context: Context, enable: Boolean) =
        OverlayHelper.applyOverlay(context, enable)

    suspend fun setReadingMode(context: Context, enable: Boolean) =
        ShizukuSettingsHelper.setReadingMode(context, enable)

    suspend fun setDesktopAssistant(context: Context, enable: Boolean) =
        ShizukuSettingsHelper.setDesktopAssistant(context, enable)

    suspend fun setHighRefreshRate(context: Context, enable: Boolean) =
        ShizukuSettingsHelper.setHighRefreshRate(context, enable)

    suspend fun setUnlockLayout(context: Context, enable: Boolean) =
        ShizukuSettingsHelper.setUnlockLayout(context, enable)

    suspend fun handle(components: ShizukuManager, granted: Boolean) {
        with(components) {
            if (granted) {
                AdbLogger.debug("ShizukuUtils", "Permission granted")
                // The timestamp is reset to 0 and the dialog is hidden while the service connects.
                _state.value = _state.value.copy(
                    status = ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING,
                    timestamp = 0L,
                    showDialog = false
                )
                // awaitServiceConnection runs only when connect returns true; a false return
                // becomes an ERROR state instead.
                if (serviceState.connect(true)) awaitServiceConnection() else {
                    _state.value = _state.value.copy(
                        status = ConnectionStatus.ERROR,
                        message = "服务绑定失败",
                        errorCode = ErrorCode.SERVICE_BINDING_FAILED
                    )
                }
            } else {
                AdbLogger.warning("ShizukuUtils", "Permission denied by user")
                _state.value = _state.value.copy(
                    status = ConnectionStatus.PERMISSION_DENIED,
                    showDialog = true
                )
            }

            // The state is read again here rather than kept from the branches, so any change made
            // to _state by this point is seen. Only ERROR is logged, using its message or the
            // fallback text when the message is null.
            val curState = _state.value
            if (curState.status == ConnectionStatus.ERROR) {
                OperationLogger.log("Shizuku激活", curState.message ?: "Shizuku 服务连接失败", null)
            }
        }
    }
}
