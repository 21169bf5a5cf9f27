package com.alberia.app.ui.pages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CameraDeviceInfo
import unnamed.CameraHardwareManager
import unnamed.CameraOverview

/**
 * Camera/CMOS detection (feature camera_detect). Written in Kotlin from the decompiled lambdas
 * (ComposableContentLambda cases 24-25, ComposeSwitchLambda2 cases 1-2, TaskRunner3 case 13): a
 * loading row while the overview is read on the IO dispatcher, the overview card, one card per
 * camera, and the "复制相机检测报告" button.
 */
@Composable
fun CameraDetectPage(onBack: () -> Unit) {
    val context = LocalContext.current
    var overview by remember { mutableStateOf<CameraOverview?>(null) }
    LaunchedEffect(Unit) {
        overview = withContext(Dispatchers.IO) { CameraHardwareManager.getCameraSystemOverview(context) }
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(text = "‹ 返回", modifier = Modifier.clickable { onBack() }.padding(vertical = 8.dp))
        val report = overview
        if (report == null) {
            // ComposableContentLambda case 24: progress indicator, a 12-wide spacer, the text.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator()
                Spacer(modifier = Modifier.width(12.dp))
                Text("正在检测系统摄像头与 CMOS 传感器...")
            }
        } else {
            // ComposeSwitchLambda2 case 2: the overview rows; the optional ones only when known.
            MetricCard(null) {
                MetricRow("后置组合", report.rearHardware)
                MetricRow("前置组合", report.frontHardware)
                report.spectralChip?.let { MetricRow("色温芯片", it) }
                report.driverId?.let { MetricRow("马达驱动 ID", it) }
                report.mainOis?.let { MetricRow("主摄 OIS 驱动", it) }
                report.teleOis?.let { MetricRow("长焦 OIS 驱动", it) }
            }
            // ComposeSwitchLambda2 case 1: one card per camera.
            report.cameras.forEach { info -> CameraCard(info) }
            // ComposableContentLambda case 25 is the button's content.
            Button(onClick = { copyCameraReport(context, report) }, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text("复制相机检测报告")
            }
        }
    }
}

@Composable
private fun CameraCard(info: CameraDeviceInfo) {
    MetricCard(info.name) {
        MetricRow("厂商", info.vendor)
        MetricRow("分辨率", info.resolution)
        MetricRow("传感器尺寸", info.sensorPhysicalSize)
        MetricRow("单像素尺寸", info.pixelPitch)
        MetricRow("光圈", info.aperture)
        MetricRow("焦距", info.focalLength)
        MetricRow("视场角", info.fov)
        MetricRow("防抖", info.oisStatus)
        MetricRow("对焦", info.focusCapability)
        info.sensorIdHex?.let { MetricRow("传感器 ID", it) }
        // The tags are joined with " · "; no row when there are none.
        if (info.hardwareTags.isNotEmpty()) MetricRow("硬件特性", info.hardwareTags.joinToString(" · "))
    }
}

@Composable
private fun MetricCard(title: String?, content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (title != null) Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

/** A label on the left and its value on the right (LiveNotificationUiUtils.MetricRow). */
@Composable
private fun MetricRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(0.4f), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, modifier = Modifier.weight(0.6f))
    }
}

/**
 * TaskRunner3 case 13: the "【相机系统检测报告】" text - counts, hardware matrix, optional chip and
 * driver lines, then one block per camera - copied to the clipboard, then a toast.
 */
fun copyCameraReport(context: Context, camera: CameraOverview) {
    val sb = StringBuilder("【相机系统检测报告】\n")
    val activeCameras = camera.cameras
    val rearCount = activeCameras.count { it.facing == "后置" }
    val frontCount = activeCameras.count { it.facing == "前置" }
    // Cameras with any other facing value are auxiliary; the total counts rear and front only.
    val auxiliaryCount = activeCameras.size - rearCount - frontCount
    sb.append("检测到镜头数量：" + (rearCount + frontCount) + " 个").append('\n')
    sb.append("镜头模组分布：" + rearCount + " 个后置镜头 · " + frontCount + " 个前置镜头").append('\n')
    if (auxiliaryCount > 0) sb.append("辅助传感器：" + auxiliaryCount + " 个").append('\n')
    sb.append("硬件规格矩阵：后置 " + camera.rearHardware + "，前置 " + camera.frontHardware).append('\n')
    camera.spectralChip?.let { sb.append("光谱色温芯片：$it").append('\n') }
    camera.driverId?.let {
        // A missing OIS value prints a fixed default text instead of "null".
        sb.append("马达驱动ID：" + it + " (主摄OIS: " + (camera.mainOis ?: "是") + " / 长焦OIS: " + (camera.teleOis ?: "是") + ")").append('\n')
    }
    sb.append("--------------------------------\n")
    for (deviceInfo in activeCameras) {
        sb.append("[" + deviceInfo.name + "]").append('\n')
        sb.append("• 传感器型号：" + deviceInfo.sensorModel + " (" + deviceInfo.vendor + ")").append('\n')
        sb.append("• 物理分辨率：" + deviceInfo.resolution).append('\n')
        sb.append("• 传感器尺寸：" + deviceInfo.sensorPhysicalSize).append('\n')
        sb.append("• 单像素尺寸：" + deviceInfo.pixelPitch).append('\n')
        sb.append("• 光圈与焦距：" + deviceInfo.aperture + " · " + deviceInfo.focalLength).append('\n')
        sb.append("• 视场角FOV：" + deviceInfo.fov).append('\n')
        sb.append("• 防抖与对焦：" + deviceInfo.oisStatus + " · " + deviceInfo.focusCapability).append('\n')
        deviceInfo.sensorIdHex?.let { sb.append("• 底层硬件ID：$it").append('\n') }
        // Each camera block ends with a blank line; the trim drops the last one.
        sb.append('\n')
    }
    // Without a clipboard service the copy is skipped, but the toast still appears.
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(ClipData.newPlainText("相机硬件检测报告", sb.toString().trim()))
    Toast.makeText(context, "相机硬件参数已复制到剪贴板", Toast.LENGTH_SHORT).show()
}
