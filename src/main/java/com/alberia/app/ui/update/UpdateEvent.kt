/*
 * One-off update signals for the UI: open one of two dialogs, dismiss a dialog, or show a toast or
 * error message.
 */
package com.alberia.app.ui.update

import com.alberia.app.data.UpdateInfo

sealed class UpdateEvent {
    data class ShowManualCheckUpdateDialog(val updateInfo: UpdateInfo) : UpdateEvent()
    object ShowManualUpdateDialog : UpdateEvent()
    data class ShowToast(val message: String) : UpdateEvent()
    data class ShowError(val message: String) : UpdateEvent()
    object DismissDialog : UpdateEvent()
}
