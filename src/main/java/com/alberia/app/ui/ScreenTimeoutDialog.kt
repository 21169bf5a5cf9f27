/*
 * Shows a dialog for editing the screen-off timeout as minutes and seconds, plus a keep-awake
 * switch. Nothing is composed unless show is true. Each time the dialog appears, fresh state is
 * seeded from the initial arguments, and a one-time effect hands loading, minutes, seconds and
 * noLockScreen to readScreenTimeout. The switch and the confirm button launch helper coroutines on
 * the dialog's scope and pass them the current values, and confirm also passes isDirect and
 * onConfirm.
 */
package com.alberia.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.alberia.app.ui.theme.IOSCard
import kotlinx.coroutines.launch
import unnamed.ScreenTimeoutCoroutine
import unnamed.ScreenTimeoutCoroutine2
import unnamed.readScreenTimeout

/**
 * "屏幕锁定时间": the screen-off timeout as minutes and seconds (system screen_off_timeout) and the
 * "不锁屏" switch (global stay_on_while_plugged_in). It opens with the given values, then reads the
 * current ones (readScreenTimeout). Confirm writes the timeout (ScreenTimeoutCoroutine; with isDirect
 * it only reports the values) and reports them through onConfirm(minutes, seconds).
 */
@Composable
fun ScreenTimeoutDialog(
    show: Boolean,
    initialMinutes: Int,
    initialSeconds: Int,
    isDirect: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
) {
    // Returning before any remember drops the state while the dialog is hidden, so each new
    // showing starts again from initialMinutes and initialSeconds.
    if (!show) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val minutes = remember { mutableIntStateOf(initialMinutes) }
    val seconds = remember { mutableIntStateOf(initialSeconds) }
    val noLockScreen = remember { mutableStateOf(false) }

    // Runs once per showing and passes the inverse of isDirect along with the states the reader
    // may update.
    LaunchedEffect(Unit) {
        readScreenTimeout(!isDirect, loading, minutes, seconds, noLockScreen)
    }

    Dialog(onDismissRequest = onDismiss) {
        IOSCard(Modifier.padding(16.dp)) {
            Column(Modifier.padding(24.dp)) {
                Text("屏幕锁定时间", style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))
                Text("修改屏幕的锁定时间，或设置为永不锁定", style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(16.dp))
                // While loading, a spinner replaces the fields and the switch, and the confirm
                // button is disabled.
                if (loading.value) {
                    CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Non-digits are dropped and at most four digits are kept, so typing "9a0"
                        // stores 90. Text that yields no number, such as an emptied field, leaves
                        // minutes unchanged, and the field then shows the old value again.
                        OutlinedTextField(
                            value = minutes.intValue.toString(),
                            onValueChange = { text -> text.filter(Char::isDigit).take(4).toIntOrNull()?.let { minutes.intValue = it } },
                            label = { Text("分钟") },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            modifier = Modifier.weight(1f).testTag("screen-timeout-minutes"),
                        )
                        Spacer(Modifier.width(12.dp))
                        // The same filtering keeps two digits, so the field accepts 0..99 and
                        // "123" becomes 12.
                        OutlinedTextField(
                            value = seconds.intValue.toString(),
                            onValueChange = { text -> text.filter(Char::isDigit).take(2).toIntOrNull()?.let { seconds.intValue = it } },
                            label = { Text("秒") },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            modifier = Modifier.weight(1f).testTag("screen-timeout-seconds"),
                        )
                    }
                    // The switch never writes noLockScreen itself; its shown position changes only
                    // if ScreenTimeoutCoroutine2, which receives that state with the current
                    // minutes and seconds, updates it.
                    ListItem(
                        headlineContent = { Text("不锁屏") },
                        supportingContent = { Text("充电时屏幕保持常亮，不自动锁定") },
                        trailingContent = {
                            Switch(
                                checked = noLockScreen.value,
                                onCheckedChange = { checked ->
                                    scope.launch { ScreenTimeoutCoroutine2(checked, context, minutes, seconds, noLockScreen) }
                                }
                            )
                        }
                    )
                }
                Spacer(Modifier.height(16.dp))
                Row(Modifier.fillMaxWidth()) {
                    // Cancel only calls onDismiss; nothing is written.
                    OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) { Text("取消") }
                    Spacer(Modifier.width(12.dp))
                    Button(
                        onClick = {
                            scope.launch {
                                // Minutes and seconds are read at the moment of the click.
                                // ScreenTimeoutCoroutine returns a function of a coroutine scope,
                                // which is called with the launched coroutine's scope.
                                ScreenTimeoutCoroutine(isDirect, onConfirm, minutes.intValue, seconds.intValue, context).invoke(this)
                            }
                        },
                        enabled = !loading.value,
                        modifier = Modifier.weight(1f),
                    ) { Text("确定") }
                }
            }
        }
    }
}
