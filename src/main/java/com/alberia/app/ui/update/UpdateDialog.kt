package com.alberia.app.ui.update

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import unnamed.openLink

/**
 * The update dialog (unnamed/ComposeLambda3 case 2), opened as unnamed/UpdateDialogCoroutine
 * decides: when a check has put a new version in the state, and only while the view model still
 * allows that version (at most 3 times), marking it shown. A force update has no dismiss button
 * and cannot be dismissed; "下次再说" closes the dialog and ignores the version (TaskRunner case 0).
 * "立即更新" opens the download (OpenLinkContinuation, the resolved URL or the net-disk page).
 */
@Composable
fun UpdateDialog(viewModel: UpdateViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    val dialogShown = remember { mutableStateOf(false) }
    val updateInfo = uiState.updateInfo

    // A check that finds a new version sets dialogVersion; dismissUpdate clears it, so the next
    // check that finds the version opens the dialog again.
    LaunchedEffect(uiState.dialogVersion) {
        val enabled = uiState.showUpdateDialog && uiState.dialogVersion != null
        if (enabled && updateInfo != null && viewModel.shouldShowDialog(updateInfo.versionName)) {
            dialogShown.value = true
            viewModel.markDialogShown(updateInfo.versionName)
        }
    }
    if (!dialogShown.value || updateInfo == null) return

    val title = "🎉 欢太工具箱 " + updateInfo.versionName + " 来啦！"
    val log = updateInfo.updateLog.replace("\\n", "\n")
    val onDownload: () -> Unit = { scope.launch { openLink(viewModel, context, 7) } }
    if (uiState.isForceUpdate) {
        AlertDialog(
            onDismissRequest = {},
            title = { Text(title) },
            text = { Text(log) },
            confirmButton = { TextButton(onClick = onDownload) { Text("立即更新") } }
        )
    } else {
        val onDismiss: () -> Unit = {
            dialogShown.value = false
            viewModel.dismissUpdate()
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(log) },
            confirmButton = { TextButton(onClick = onDownload) { Text("立即更新") } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("下次再说") } }
        )
    }
}
