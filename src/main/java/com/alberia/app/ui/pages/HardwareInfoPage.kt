package com.alberia.app.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import unnamed.DeviceInfo
import unnamed.DeviceInfoCollector

/**
 * Hardware info (feature hardware_info), written in Kotlin from ScreenInfoContent and
 * LiveNotificationUiUtils.DisplayInfoCard / InfoSection: the "屏幕" section fed by
 * DeviceInfoCollector (panel from /proc/cmdline, resolution and refresh rate of the display).
 * The storage and memory cards (showStorageCard, showMemorySection) wait for HardwareInfo's
 * source, which is not in the tree.
 */
@Composable
fun HardwareInfoPage(onBack: () -> Unit) {
    val context = LocalContext.current
    var info by remember { mutableStateOf<DeviceInfo?>(null) }
    var loading by remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        info = try { DeviceInfoCollector(context).collect() } catch (e: Exception) { null }
        loading = false
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(text = "‹ 返回", modifier = Modifier.clickable { onBack() }.padding(vertical = 8.dp))
        Text("屏幕", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
        // ScreenInfoContent: the vendor falls back to a loading or not-found text.
        val vendor = info?.dsiDisplay ?: if (loading) "读取中…" else "未获取到屏幕厂家"
        DisplayInfoCard(vendor, info?.resolution, info?.refreshRate, loading)
    }
}

/**
 * DisplayInfoCard: one placeholder stands in for both rows until values arrive ("读取中…" while
 * loading, "未获取到" afterwards); a present refresh rate gets " Hz" appended.
 */
@Composable
private fun DisplayInfoCard(panelName: String, resolution: String?, refreshRate: String?, loading: Boolean) {
    val placeholder = if (loading) "读取中…" else "未获取到"
    val details = linkedMapOf(
        "分辨率" to (resolution?.takeUnless { it.isBlank() } ?: placeholder),
        "当前刷新率" to (refreshRate?.takeUnless { it.isBlank() }?.let { "$it Hz" } ?: placeholder)
    )
    InfoSection("屏幕", panelName, details)
}

/** InfoSection: a titled card with a subtitle and one row per detail. */
@Composable
private fun InfoSection(title: String, subtitle: String?, details: Map<String, String>) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            subtitle?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            details.forEach { (label, value) ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(label, modifier = Modifier.weight(0.4f), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(value, modifier = Modifier.weight(0.6f))
                }
            }
        }
    }
}
