/*
 * Immutable snapshot of the update-check screen; every field has a default, so UpdateUiState()
 * means idle, no update, no error and no dialog.
 */
package com.alberia.app.ui.update

import com.alberia.app.data.UpdateInfo

data class UpdateUiState(
    val isChecking: Boolean = false,
    val hasUpdate: Boolean = false,
    val updateInfo: UpdateInfo? = null,
    val isForceUpdate: Boolean = false,
    val error: String? = null,
    val showUpdateDialog: Boolean = false,
    val dialogVersion: String? = null
)
