package com.alberia.app.ui.pages

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CommandResult
import unnamed.FingerprintOverlayManager
import unnamed.OperationLogger
import unnamed.launchNamed
import unnamed.OverlayItem
import unnamed.ShizukuSettingsHelper

/**
 * "旧版指纹样式" (feature fingerprint_anim): the installed fingerprint-animation overlays
 * (`cmd overlay list`, `pm list packages -f com.android.systemui.overlay.fingerprint.anim`), the
 * switch that turns the remembered one on or all of them off, and a tap that enables one
 * (`cmd overlay enable`, the others `disable`). Written from LegacyFingerprintStyleLambda (the
 * section), FingerprintContent (no package installed: download, tutorial, refresh),
 * ComposableContentLambda case 28 (scanning), SetupTask 0/1 and WallpaperExtractor.scanFingerprints
 * (the scan) and NetworkPermissionTask.loadOldFingerprint (a change, then a fresh read).
 */
@Composable
fun LegacyFingerprintStylePage(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val overlays = remember { mutableStateOf<List<OverlayItem>>(emptyList()) }
    val message = remember { mutableStateOf<String?>(null) }
    val scanning = remember { mutableStateOf(true) }
    val pendingActivation = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }

    // SetupTask case 1: read once when the page opens, without the count toast.
    LaunchedEffect(Unit) {
        launchNamed("读取指纹样式") {
            scanFingerprints(false, context, overlays, message, scanning, pendingActivation)
        }
    }
    // SetupTask case 0: the refresh button reads again and toasts what it found.
    val refresh = {
        scope.launchNamed("读取指纹样式") {
            scanFingerprints(true, context, overlays, message, scanning, pendingActivation)
        }
        Unit
    }

    FeaturePageScaffold("旧版指纹样式", onBack) {
        message.value?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
        if (scanning.value) {
            Text("正在检测指纹样式包...", Modifier.padding(16.dp))
        } else if (overlays.value.isEmpty()) {
            Column(Modifier.padding(16.dp)) {
                Text("未检测到指纹样式包", style = MaterialTheme.typography.titleMedium)
                Text("体验个性指纹动画前，需先下载并安装指纹资源包 APK。安装完成后返回此页面即可一键切换。")
            }
        } else {
            SwitchRow(
                checked = overlays.value.any { it.isEnabled },
                onCheckedChange = { enable ->
                    changeOverlay(context, scope, busy, overlays) { FingerprintOverlayManager.applySelectedOverlay(context, enable) }
                },
                title = "指纹动画",
                summary = null,
                enabled = !busy.value
            )
            HorizontalDivider()
            for (item in overlays.value) {
                val select = {
                    if (!busy.value && !item.isEnabled) {
                        changeOverlay(context, scope, busy, overlays) { FingerprintOverlayManager.enableOverlay(context, item.packageName) }
                    }
                }
                ListItem(
                    headlineContent = { Text(item.label) },
                    supportingContent = { Text(item.packageName) },
                    trailingContent = { RadioButton(selected = item.isEnabled, onClick = select, enabled = !busy.value) },
                    modifier = Modifier.clickable { select() }
                )
            }
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // PENDING: the package's download and tutorial links are not in the tree (FingerprintContent
            // gets them from classes that are missing), so these two stay disabled.
            OutlinedButton(onClick = {}, enabled = false, modifier = Modifier.fillMaxWidth()) { Text("下载指纹样式包") }
            OutlinedButton(onClick = {}, enabled = false, modifier = Modifier.fillMaxWidth()) { Text("查看安装使用教程") }
            OutlinedButton(onClick = refresh, enabled = !scanning.value, modifier = Modifier.fillMaxWidth()) { Text("已安装？点击刷新检测") }
        }
    }
}

/**
 * WallpaperExtractor.scanFingerprints: without the privileged channel nothing is read and the page
 * asks for activation; otherwise the overlays are read on the IO dispatcher. With toastCount the
 * number found is toasted. A read failure leaves its message on the page and is rethrown.
 */
private suspend fun scanFingerprints(
    toastCount: Boolean,
    context: Context,
    scanList: MutableState<List<OverlayItem>>,
    messageState: MutableState<String?>,
    scanning: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
) {
    try {
        if (!ShizukuSettingsHelper.isShizukuAvailable()) {
            scanList.value = emptyList()
            messageState.value = "请先完成高级功能激活"
            scanning.value = false
            pendingState.value = true
            return
        }
        scanning.value = true
        messageState.value = null
        scanList.value = withContext(Dispatchers.IO) { FingerprintOverlayManager.loadInstalledOverlays(context) }
        scanning.value = false
        if (toastCount) {
            if (scanList.value.isNotEmpty()) {
                Toast.makeText(context, "已检测到 ${scanList.value.size} 个指纹样式", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "未检测到已安装的指纹包", Toast.LENGTH_SHORT).show()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        messageState.value = e.message ?: "读取指纹样式失败"
        throw e
    } finally {
        scanning.value = false
    }
}

/**
 * NetworkPermissionTask.loadOldFingerprint: runs one overlay change, then reads the overlays again
 * so the page shows what the system holds; a refused change is logged with its reason.
 */
private fun changeOverlay(
    context: Context,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    overlays: MutableState<List<OverlayItem>>,
    change: suspend () -> CommandResult,
) {
    scope.launchNamed("旧版指纹样式") {
        busy.value = true
        try {
            val result = withContext(Dispatchers.IO) { change() }
            overlays.value = withContext(Dispatchers.IO) { FingerprintOverlayManager.loadInstalledOverlays(context) }
            if (!result.success) {
                OperationLogger.log("旧版指纹样式", "操作失败：${result.message ?: "未知原因"}", null)
            }
        } finally {
            busy.value = false
        }
    }
}
