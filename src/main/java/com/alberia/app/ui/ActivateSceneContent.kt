/*
 * Drives and shows the Scene activation dialog through MutableStates the caller owns.
 * runActivateScene raises isActivating and showLoading, runs the script on the IO dispatcher,
 * appends its output or error text to message and clears both flags. ActivateSceneContent only
 * reads showLoading and message to render a spinner, the text and a close button. The composable
 * never writes state, so what it shows follows whatever runActivateScene sets.
 */
package com.alberia.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alberia.app.ShizukuUtils
import com.alberia.app.ui.theme.IOSCard
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AdbLogger as AppLog
import unnamed.OperationLogger

/**
 * Runs the Scene activation script (ShizukuUtils.activateScene) once, 300 ms after the dialog
 * opens, and appends its outcome to the message, as ActivateSceneLambda does. showLoading is set
 * while the script runs.
 */
internal suspend fun runActivateScene(
    context: Context,
    showLoading: MutableState<Boolean>,
    isActivating: MutableState<Boolean>,
    message: MutableState<String>,
) {
    delay(300)
    isActivating.value = true
    showLoading.value = true
    try {
        // The pair is the script's success flag and its text output; the work leaves the caller's
        // dispatcher, and the states are written back after it returns.
        val (success, output) = withContext(Dispatchers.IO) { ShizukuUtils.activateScene() }
        message.value = message.value + "\n" + output
        if (success) {
            Toast.makeText(context, "Scene激活成功", Toast.LENGTH_SHORT).show()
            AppLog.debug("ActivateSceneDialog", "Scene activated successfully")
        } else {
            OperationLogger.log("激活Scene", "Scene激活失败", null)
            AppLog.warning("ActivateSceneDialog", "Scene activation failed")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        message.value = message.value + "\n激活出错: " + e.message
        OperationLogger.log("激活Scene", "Scene激活出错", null)
        AppLog.error("ActivateSceneDialog", "Error activating Scene", e)
    } finally {
        showLoading.value = false
        isActivating.value = false
    }
}

@Composable
internal fun ActivateSceneContent(
    onDismiss: () -> Unit,
    message: MutableState<String>,
    showLoading: MutableState<Boolean>,
) {
    IOSCard(Modifier.padding(16.dp)) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("激活Scene", style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(16.dp))
            if (showLoading.value) {
                CircularProgressIndicator()
                Spacer(Modifier.height(16.dp))
            }
            // Trimmed because each append starts with a newline, so a message that began empty
            // would otherwise show a blank first line.
            Text(message.value.trim(), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(24.dp))
            Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("关闭") }
        }
    }
}
