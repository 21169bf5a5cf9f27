/*
 * Shows the activation-method chooser in a dialog that closes on a back press or an outside tap.
 * It also maps the chosen ActivationMethod to the matching ActivationPreference.Method.
 */
package com.alberia.app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.alberia.app.ActivationPreference

/**
 * 激活方式选择对话框。
 *
 * @param onDismissRequest 关闭弹窗回调。
 * @param onConfirm 确认回调。
 */
@Composable
fun ActivationMethodDialog(
    onDismissRequest: () -> Unit,
    onConfirm: (Boolean) -> Unit
) {
    // 获取当前上下文
    val context = LocalContext.current
    
    // 创建对话框
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The context is read outside the Dialog and passed in. Both callbacks go through
        // unchanged, so onConfirm gets its Boolean straight from the content.
        ActivationMethodDialogContent(
            context = context,
            onDismissRequest = onDismissRequest,
            onConfirm = onConfirm
        )
    }
}
/**
 * 激活方式扩展函数：转换为 ActivationPreference.Method。
 */
fun ActivationMethod.toPreferenceMethod(): ActivationPreference.Method {
    // This when has no else branch, so adding a new ActivationMethod value will not compile until
    // it is mapped here.
    return when (this) {
        ActivationMethod.SHIZUKU -> ActivationPreference.Method.SHIZUKU
        // INDEPENDENT is stored as WIRELESS_DEBUG, so the enum name and the preference name
        // differ.
        ActivationMethod.INDEPENDENT -> ActivationPreference.Method.WIRELESS_DEBUG
    }
}
