/*
 * Controls the system animator speed through a dialog. runAnimMicroOps loads the global
 * animator_duration_scale into the caller's currentValue and then clears showLoading.
 * AnimMicroOpsContent shows a spinner until then and a 0..5 slider afterwards; each slider move
 * updates currentValue and hands the value to applyScaleDelayed with the shared updateJob.
 * applyAnimationScale performs the write through AnimScaleCoroutine. The caller owns all states,
 * so the load must run before the slider appears.
 */
package com.alberia.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.alberia.app.ui.theme.IOSCard
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.AdbLogger as AppLog
import unnamed.AnimScaleCoroutine
import unnamed.OperationLogger
import unnamed.SettingsNamespace
import unnamed.ShizukuSettingsHelper

/**
 * Reads the current animator duration scale into currentValue (clamped to 0..5; 1.0 when it cannot
 * be read), then clears showLoading.
 */
internal suspend fun runAnimMicroOps(
    context: Context,
    currentValue: MutableState<Float>,
    showLoading: MutableState<Boolean>,
) {
    try {
        AppLog.debug("AnimMicroOpsDialog", "开始读取当前动画速度设置")
        val currentScale = ShizukuSettingsHelper.readSetting(SettingsNamespace.GLOBAL, "animator_duration_scale")
        // A null read or text that is not a number throws, so both land in the fallback below; for
        // example " 0.5\n" parses to 0.5, while "abc" gives 1.0.
        val scaleValue = currentScale?.trim()?.toFloatOrNull()
            ?: throw IllegalStateException("无法读取有效的动画速度，原始值：$currentScale")
        // Out-of-range values are pulled into the slider's range: 7.0 becomes 5.0 and -1.0 becomes
        // 0.0.
        currentValue.value = scaleValue.coerceIn(0f, 5f)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLog.error("AnimMicroOpsDialog", "读取动画速度设置失败", e)
        OperationLogger.log("动画微操大师", "读取当前设置失败", null)
        // 1.0 is only shown when the read fails; this function does not write it back to the
        // system.
        currentValue.value = 1.0f
    } finally {
        showLoading.value = false
    }
}

/** Writes the value to the three animator scales (AnimScaleCoroutine, after its 1 s settle). */
internal suspend fun applyAnimationScale(context: Context, value: Float) =
    AnimScaleCoroutine(value, context, mutableStateOf("动画速度设置失败"))

@Composable
internal fun AnimMicroOpsContent(
    onDismiss: () -> Unit,
    showLoading: MutableState<Boolean>,
    currentValue: MutableState<Float>,
    coroutineScope: CoroutineScope,
    context: Context,
    updateJob: MutableState<Job?>,
) {
    IOSCard(Modifier.padding(16.dp)) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("动画微操大师", style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(8.dp))
            Text("精细化的调节动画速度", style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(16.dp))
            if (showLoading.value) {
                CircularProgressIndicator()
            } else {
                val value = currentValue.value
                // Whole values print without decimals through toInt, so 2.0 shows as 2; others go
                // through formatValue. Below, steps = 49 splits 0..5 into 50 intervals of 0.1,
                // giving 51 slider positions.
                Text("动画速度：" + if (isInt(value)) value.toInt().toString() else formatValue(value))
                // Steps of 0.1 from 0 to 5; every change is applied after the last one settles.
                Slider(
                    value = value,
                    onValueChange = {
                        currentValue.value = it
                        applyScaleDelayed(coroutineScope, updateJob, context, it)
                    },
                    valueRange = 0f..5f,
                    steps = 49,
                    modifier = Modifier.fillMaxWidth().testTag("anim-scale-slider"),
                )
            }
            Spacer(Modifier.height(16.dp))
            Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("关闭") }
        }
    }
}
