package com.alberia.app.ui.pages

import android.content.Context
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
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DeviceInfo
import unnamed.DeviceInfoCollector
import unnamed.HardwareCheckResult
import unnamed.HardwareCollector

/**
 * Hardware info (feature hardware_info), written in Kotlin from ScreenInfoContent and
 * LiveNotificationUiUtils.DisplayInfoCard / InfoSection: the "屏幕" section fed by
 * DeviceInfoCollector (panel from /proc/cmdline, resolution and refresh rate of the display),
 * each value overridden by the last saved hardware check, which also brings the memory and
 * storage cards (showMemorySection, showStorageCard). The monitor that saves a check, shown while
 * there is none (SettingsScreenContent case 1), is not in the tree.
 */
@Composable
fun HardwareInfoPage(onBack: () -> Unit) {
    val context = LocalContext.current
    var info by remember { mutableStateOf<DeviceInfo?>(null) }
    var check by remember { mutableStateOf<HardwareCheckResult?>(null) }
    var loading by remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        check = loadSavedHardwareCheck(context)
        info = try { DeviceInfoCollector(context).collect() } catch (e: Exception) { null }
        loading = false
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(text = "‹ 返回", modifier = Modifier.clickable { onBack() }.padding(vertical = 8.dp))
        SectionTitle("屏幕")
        // ScreenInfoContent: the vendor falls back to a loading or not-found text.
        val vendor = check?.screenVendor ?: info?.dsiDisplay ?: if (loading) "读取中…" else "未获取到屏幕厂家"
        DisplayInfoCard(vendor, check?.screenResolution ?: info?.resolution, check?.screenRefreshRate ?: info?.refreshRate, loading)
        check?.let { result ->
            MemorySection(result.reportedFields)
            SectionTitle("闪存（UFS）")
            StorageCard(result.reportedFields)
        }
    }
}

/**
 * The last saved hardware check (DeviceInfoCoroutine case 6): hardware_check_prefs
 * "latest_hardware_check_result" as JSON, its reportedFields kept in their stored order. A record
 * without reportedFields would be rebuilt from rawEvidence by HardwareCheckHelper.parseKeyValues,
 * which is not in the tree, so it counts as no result, as an empty field map does; so do
 * unreadable JSON and a non-object reportedFields. A missing or non-numeric timestamp becomes now.
 */
internal fun loadSavedHardwareCheck(context: Context): HardwareCheckResult? {
    val saved = context.getSharedPreferences("hardware_check_prefs", 0).getString("latest_hardware_check_result", null) ?: return null
    return try {
        val root = JSONObject(saved)
        fun text(key: String) = root.opt(key)?.takeUnless { it == JSONObject.NULL || it is JSONObject || it is JSONArray }?.toString()
        val reported = root.opt("reportedFields") as JSONObject? ?: return null
        val fields = LinkedHashMap<String, String>()
        reported.keys().forEach { fields[it] = reported.get(it).toString() }
        if (fields.isEmpty()) return null
        HardwareCheckResult(fields, text("screenVendor"), text("screenPanelCode"), text("screenPanelId"), text("touchIcModel"),
            text("screenResolution"), text("screenRefreshRate"), text("socPlatform"), text("nfcChip"), text("rawEvidence") ?: "",
            text("timestamp")?.toLongOrNull() ?: System.currentTimeMillis())
    } catch (e: Exception) {
        null
    }
}

/**
 * showMemorySection: the DDRDev manufacturer becomes the subtitle and its version the one row
 * ("类型"); values that are blank or placeholders ("unknown", "null", "N/A") are dropped, and
 * with neither left nothing is drawn.
 */
@Composable
private fun MemorySection(values: Map<*, *>) {
    val ddrDev = values["DDRDev"] as String?
    val section = linkedMapOf<String, String>()
    putIfKnown(section, "厂家", HardwareCollector.extractValue(ddrDev, "Device manufacture"))
    putIfKnown(section, "类型", HardwareCollector.extractValue(ddrDev, "Device version"))
    if (section.isEmpty()) return
    SectionTitle("运行内存（RAM）")
    InfoSection("运行内存（RAM）", section["厂家"], section.filterKeys { it == "类型" })
}

private fun putIfKnown(map: MutableMap<String, String>, key: String, rawValue: String?) {
    val value = rawValue?.trim()?.takeUnless { it.isEmpty() || listOf("unknown", "null", "N/A").any { p -> it.equals(p, ignoreCase = true) } }
    if (value != null) map[key] = value
}

/** showStorageCard: the MemoryDev manufacturer (else "闪存") and its version (else "未上报"). */
@Composable
private fun StorageCard(values: Map<*, *>) {
    val memoryDev = values["MemoryDev"] as String?
    InfoSection("闪存（UFS）", HardwareCollector.extractValue(memoryDev, "Device manufacture") ?: "闪存",
        mapOf("型号" to (HardwareCollector.extractValue(memoryDev, "Device version") ?: "未上报")))
}

@Composable
private fun SectionTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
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
