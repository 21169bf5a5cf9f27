/*
 * Shows the update history in a dialog whose text comes from a view model's state flow. Confirming
 * and dismissing both run the same caller callback.
 */
package com.alberia.app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alberia.app.ui.theme.IOSContentDialog
import com.alberia.app.ui.update.UpdateLogViewModel

/**
 * 更新历史对话框
 */
@Composable
fun UpdateLogDialog(
    onDismiss: () -> Unit
) {
    // viewModel() returns the instance tied to the nearest ViewModelStoreOwner, so reopening the
    // dialog under that owner reuses its already loaded state.
    val viewModel: UpdateLogViewModel = viewModel()
    val updateLog by viewModel.updateLog.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()

    // Content taller than 320dp is bounded by the dialog's maxHeight. Both the outside dismiss and
    // the confirm button call onDismiss.
    IOSContentDialog(
        title = "更新历史",
        maxHeight = 320.dp,
        confirmText = "知道了",
        onDismissRequest = onDismiss,
        onConfirm = onDismiss,
        content = {
            UpdateLogDialogContent(logData = updateLog)
        },
    )
}

/**
 * 更新日志正文：日志原文按行显示
 */
@Composable
private fun UpdateLogDialogContent(logData: String) {
    // The lineHeight of 22sp spaces out the log's lines.
    Text(
        text = logData,
        style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 22.sp),
        color = MaterialTheme.colorScheme.onSurface,
    )
}
