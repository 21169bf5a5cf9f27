/*
 * Gathers touch panel, display panel, screen mode, chip and NFC details into one DeviceInfo.
 * collect first reads the kernel command line from /proc/cmdline. If that yields nothing, it runs
 * ShizukuUtils.runCommand on the IO dispatcher instead. Regexes then pull panel fields out of that
 * text. Screen values come from the WindowManager, and chip names come from system properties via
 * HardwareCollector.
 */
package unnamed

import android.content.Context
import android.view.WindowManager
import com.alberia.app.ShizukuUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.regex.Pattern

class DeviceInfoCollector(private val context: Context) {
    
    /**
     * 收集所有设备信息
     */
    suspend fun collect(): DeviceInfo {
        // 1. 读取 /proc/cmdline
        var cmdlineContent = ""
        try {
            val cmdlineFile = File("/proc/cmdline")
            if (cmdlineFile.exists() && cmdlineFile.canRead()) {
                cmdlineContent = cmdlineFile.readText()
            }
        } catch (e: Exception) {
            // 忽略错误，继续尝试其他方式
        }
        
        // 如果直接读取失败，尝试使用 shell 命令
        if (cmdlineContent.isEmpty()) {
            val result = withContext(Dispatchers.IO) {
                ShizukuUtils.runCommand(
                    "cat /proc/cmdline"
                )
            }
            if (result != null) {
                cmdlineContent = result
            }
        }
        
        // 2. 解析 /proc/cmdline
        var touchPanelId: String? = null
        var dsiDisplay: String? = null
        var panelId: String? = null
        var touchPanelName: String? = null
        
        if (cmdlineContent.isNotEmpty()) {
            // 匹配 touch_panel 相关
            val touchPattern = Pattern.compile("touch_panel\\d*=\\d*:([^:]+):([A-Za-z0-9_-]+)")
            val touchMatcher = touchPattern.matcher(cmdlineContent)
            if (touchMatcher.find()) {
                touchPanelName = touchMatcher.group(1)?.trim()
                touchPanelId = touchMatcher.group(2)?.trim()
            }
            
            // 匹配 dsi_display 相关
            val dsiPattern = Pattern.compile("dsi_display\\d*=([^:\\s]+)(?::PanelID-([^\\s]+))?")
            val dsiMatcher = dsiPattern.matcher(cmdlineContent)
            if (dsiMatcher.find()) {
                dsiDisplay = dsiMatcher.group(1)?.trim()
                panelId = dsiMatcher.group(2)?.trim()
            }
        }
        
        // 3. 获取分辨率和刷新率
        var resolution: String? = null
        var refreshRate: String? = null
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (windowManager != null) {
                // Falls back to the default display when the context has none. Any exception
                // leaves resolution and refresh rate null.
                // A context with no display throws (API 30+) rather than returning null.
                val display = (try { context.display } catch (e: UnsupportedOperationException) { null }) ?: windowManager.defaultDisplay
                if (display != null) {
                    val mode = display.mode
                    val width = mode.physicalWidth
                    val height = mode.physicalHeight
                    // Physical pixel size of the active mode, formatted like 1080 × 2400.
                    resolution = "$width × $height"
                    val refreshRateValue = mode.refreshRate
                    // The float is written as is, so a 120 Hz mode becomes 120.0 and a fractional
                    // rate keeps its decimals.
                    refreshRate = "$refreshRateValue"
                }
            }
        } catch (e: Exception) {
            // 忽略错误
        }
        
        // 4. 获取芯片型号
        val chipName: String? = run {
            // Tries three properties in order and keeps the first non-empty value. If all three
            // are empty, the chip name is null.
            var result = HardwareCollector.readSystemProperty(context, "ro.soc.model")
            if (result.isEmpty()) {
                result = HardwareCollector.readSystemProperty(context, "ro.vendor.soc.model")
            }
            if (result.isEmpty()) {
                result = HardwareCollector.readSystemProperty(context, "ro.board.platform")
            }
            if (result.isNotEmpty()) result else null
        }
        
        // 5. 获取 NFC 芯片型号
        var nfcChip: String? = null
        val nfcProp = HardwareCollector.readSystemProperty(context, "persist.sys.nfc.chip_name")
        if (nfcProp.isNotEmpty()) {
            nfcChip = nfcProp
        }
        
        return DeviceInfo().apply {
            this.touchPanelId = touchPanelId
            this.dsiDisplay = dsiDisplay
            this.panelId = panelId
            this.touchPanelName = touchPanelName
            this.resolution = resolution
            this.refreshRate = refreshRate
            this.chipName = chipName
            this.nfcChip = nfcChip
        }
    }
}
