/*
 * Hosts a dialog for adjusting an animation scale value, plus helpers for applying and formatting
 * it. currentValue starts at 1.0 and showLoading at true; runAnimMicroOps gets both once when the
 * dialog opens. AnimMicroOpsContent gets them along with the scope, context and updateJob.
 * applyScaleDelayed keeps only the latest apply job in updateJob, and AnimMicroOpsDispose cancels
 * that job when the dialog leaves composition.
 */
package com.alberia.app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.round

@Composable
fun AnimMicroOpsDialog(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // 状态管理
    val currentValue = remember { mutableStateOf(1.0f) }
    // Holds the latest apply job so applyScaleDelayed can cancel it and AnimMicroOpsDispose can
    // stop it on close.
    val updateJob = remember { mutableStateOf<Job?>(null) }
    val showLoading = remember { mutableStateOf(true) }

    // 初始化加载
    LaunchedEffect(Unit) {
        runAnimMicroOps(
            context = context,
            currentValue = currentValue,
            showLoading = showLoading
        )
    }

    // 清理协程
    DisposableEffect(Unit) {
        // AnimMicroOpsDispose is itself the DisposableEffectResult, so its dispose runs when this
        // effect leaves composition.
        AnimMicroOpsDispose(updateJob)
    }

    // 对话框结构
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        AnimMicroOpsContent(
            onDismiss = onDismiss,
            showLoading = showLoading,
            currentValue = currentValue,
            coroutineScope = coroutineScope,
            context = context,
            updateJob = updateJob
        )
    }
}

// 取消尚未完成的任务，再启动新的缩放值应用任务
internal fun applyScaleDelayed(
    coroutineScope: CoroutineScope,
    updateJob: MutableState<Job?>,
    context: Context,
    value: Float
) {
    // Example: applying 1.25 and then 1.5 cancels the 1.25 job before the 1.5 job is launched and
    // stored.
    updateJob.value?.cancel()
    updateJob.value = coroutineScope.launch {
        applyAnimationScale(context, value)
    }
}

/**
 * String.format uses the default locale, so 1.5f becomes 1.50, or 1,50 where the locale writes a
 * decimal comma.
 */
internal fun formatValue(value: Float): String = "%.2f".format(value)

// 判断数值是否近似为整数
internal fun isInt(value: Float): Boolean = abs(value - round(value)) < 1e-6
