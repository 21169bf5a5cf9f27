/*
 * Shows a dismissable dialog that runs runActivateScene once and displays its progress. The three
 * remembered states go to runActivateScene, which can update them, and message and showLoading
 * also go to ActivateSceneContent, which draws them.
 */
package com.alberia.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ActivateSceneDialog(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()


    // 状态管理
    val showLoading = remember { mutableStateOf(false) }
    // Shown until runActivateScene changes it; showLoading starts false.
    val message = remember { mutableStateOf("正在激活Scene...\n") }
    val isActivating = remember { mutableStateOf(false) }

    // 激活逻辑
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recomposition does not restart it; the coroutine is cancelled if the
        // dialog leaves composition.
        runActivateScene(
            context = context,
            showLoading = showLoading,
            isActivating = isActivating,
            message = message
        )
    }

    // 对话框结构
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        ActivateSceneContent(
            onDismiss = onDismiss,
            message = message,
            showLoading = showLoading
        )
    }
}
