/*
 * Shows a dialog that fakes the battery level and the charging state, and can restore the real
 * values. Each control launches a coroutine on the composition's scope and passes it the dialog's
 * remembered state. The level text goes to batteryLevelCoroutine, and the two charging buttons
 * pass actionStatus to setCharging or setNotCharging. The restore button passes isCharging to
 * loadAfterChargingState and lists the lines that call returns. Failures are only logged through
 * OperationLogger and show no toast.
 */
package com.alberia.app.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.alberia.app.ui.theme.IOSCard
import kotlinx.coroutines.launch
import unnamed.OperationLogger
import unnamed.batteryLevelCoroutine
import unnamed.loadAfterChargingState
import unnamed.setCharging
import unnamed.setNotCharging

/**
 * "电量魔法师": fakes the battery level (`dumpsys battery set level N`) and the charging state
 * (setCharging / setNotCharging), and returns the battery service to its real values
 * (loadAfterChargingState with charging off: `dumpsys battery reset`).
 */
@Composable
fun BatteryWizardDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These values live only while the dialog stays composed, so reopening it starts again with an
    // empty level, charging off and no battery lines.
    val level = remember { mutableStateOf("") }
    val isCharging = remember { mutableStateOf(false) }
    // actionStatus is only handed to the charging helpers as a mutable state; nothing in this
    // dialog reads it back.
    val actionStatus = remember { mutableStateOf("充电状态设置失败") }
    val batteryInfo = remember { mutableStateOf<List<String>>(emptyList()) }

    Dialog(onDismissRequest = onDismiss) {
        IOSCard(Modifier.padding(16.dp)) {
            Column(Modifier.padding(24.dp)) {
                Text("电量魔法师", style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))
                Text("伪装电池电量显示和充电状态", style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(16.dp))
                Row {
                    // The field keeps at most three digits and drops everything else: typing
                    // "1a05" stores "105" and pasting "1000" stores "100", while "999" is kept as
                    // typed.
                    OutlinedTextField(
                        value = level.value,
                        onValueChange = { level.value = it.filter(Char::isDigit).take(3) },
                        label = { Text("电量（1-100）") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        modifier = Modifier.weight(1f).testTag("battery-level"),
                    )
                    Spacer(Modifier.width(12.dp))
                    // The button is enabled only while the text is non-empty, and the text holds
                    // only digits, so toIntOrNull normally succeeds; return@Button covers the case
                    // where it does not.
                    Button(
                        onClick = {
                            val value = level.value.toIntOrNull() ?: return@Button
                            scope.launch {
                                // A non-null result counts as success. The toast clamps the shown
                                // number to 1..100, so an input of 0 reads "1%" and 250 reads
                                // "100%".
                                if (batteryLevelCoroutine(value) != null) {
                                    Toast.makeText(context, "电量：${value.coerceIn(1, 100)}%", Toast.LENGTH_SHORT).show()
                                } else {
                                    OperationLogger.log("电量魔法师", "电量设置失败", null)
                                }
                            }
                        },
                        enabled = level.value.isNotEmpty(),
                    ) { Text("设置电量") }
                }
                Spacer(Modifier.height(12.dp))
                Row(Modifier.fillMaxWidth()) {
                    // isCharging is set before the coroutine starts, so the flag matches the last
                    // button tapped even while the helper is still running.
                    OutlinedButton(
                        onClick = {
                            isCharging.value = true
                            scope.launch { setCharging(context, actionStatus) }
                        },
                        modifier = Modifier.weight(1f),
                    ) { Text("假装充电") }
                    Spacer(Modifier.width(12.dp))
                    OutlinedButton(
                        onClick = {
                            isCharging.value = false
                            scope.launch { setNotCharging(context, actionStatus) }
                        },
                        modifier = Modifier.weight(1f),
                    ) { Text("假装没充电") }
                }
                Spacer(Modifier.height(12.dp))
                // isCharging is cleared before the coroutine launches, so loadAfterChargingState
                // always receives it with charging off.
                Button(
                    onClick = {
                        isCharging.value = false
                        scope.launch {
                            val info = loadAfterChargingState(context, isCharging)
                            if (info != null) {
                                // On success the returned lines replace the previous ones; on null
                                // the old lines stay on screen.
                                batteryInfo.value = info
                                Toast.makeText(context, "已恢复真实电量", Toast.LENGTH_SHORT).show()
                            } else {
                                OperationLogger.log("电量魔法师", "恢复真实电量失败", null)
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("恢复正常") }
                // One small text line for each entry of the last successful restore; the list is
                // empty until a restore succeeds.
                batteryInfo.value.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                Spacer(Modifier.height(12.dp))
                OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("关闭") }
            }
        }
    }
}
