/*
 * Tests the hardware-info and camera-detect pages on a bare ComponentActivity, then calls
 * CameraHardwareManager's parsing and describing directly. The hardware-info tests read
 * Robolectric's default display mode. They seed the "hardware_check_prefs" store with a saved JSON
 * check result to switch the memory and storage cards on or off. Cameras are fake
 * CameraCharacteristics registered on the shadow CameraManager. Each page runs under setContent
 * and is polled with Screen.waitFor until its first expected text appears.
 */
package com.alberia.app.ui.pages

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.util.SizeF
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.alberia.app.Screen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import unnamed.CameraHardwareManager

/** Hardware info over Robolectric's display; camera/CMOS detection over its CameraManager, and the identification rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceDiagnosticsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds fake characteristics for one camera. A null argument leaves that key unset, which
     * lets a test reach the describer's fallbacks for missing optics data.
     */
    private fun camera(facing: Int, focal: Float?, physical: SizeF?, pixels: Size?): CameraCharacteristics {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = shadowOf(c)
        shadow.set(CameraCharacteristics.LENS_FACING, facing)
        // The focal length is stored as a one-element array, which is the shape
        // LENS_INFO_AVAILABLE_FOCAL_LENGTHS holds.
        focal?.let { shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, floatArrayOf(it)) }
        physical?.let { shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, it) }
        pixels?.let { shadow.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, it) }
        return c
    }

    @Test
    fun hardwareInfoShowsTheDisplayModeAndThePanelFallback() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HardwareInfoPage(onBack = {}) }
        // The expected resolution and refresh rate come from the host display itself, so the test
        // does not depend on the configured screen size.
        @Suppress("DEPRECATION") val mode = activity.windowManager.defaultDisplay.mode
        assertTrue(Screen.waitFor { "${mode.physicalWidth} × ${mode.physicalHeight}" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        assertTrue(texts.contains("${mode.refreshRate} Hz"))
        // The host's /proc/cmdline names no dsi_display panel.
        assertTrue(texts.contains("未获取到屏幕厂家"))
        // No saved hardware check: no memory or storage card.
        assertFalse(texts.contains("闪存（UFS）"))
    }

    @Test
    fun aSavedHardwareCheckGivesThePanelAndTheMemoryAndStorageCards() {
        // Each reported field is a multi-line string of "Device manufacture: …" and "Device
        // version: …" lines. The page pulls the values after the colons.
        val fields = JSONObject().put("DDRDev", "Device manufacture: Micron\nDevice version: LPDDR5X")
            .put("MemoryDev", "Device manufacture: Samsung\nDevice version: N/A")
        // Mode 0 is Context.MODE_PRIVATE. commit() stores the result before the page is composed.
        app.getSharedPreferences("hardware_check_prefs", 0).edit().putString("latest_hardware_check_result",
            JSONObject().put("screenVendor", "BOE").put("reportedFields", fields).toString()).commit()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HardwareInfoPage(onBack = {}) }
        assertTrue(Screen.waitFor { "运行内存（RAM）" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        assertTrue(texts.containsAll(listOf("BOE", "Micron", "LPDDR5X", "闪存（UFS）", "Samsung", "N/A")))
        // A check whose DDRDev has only placeholders draws no memory section; MemoryDev's missing
        // fields fall back to fixed texts.
        app.getSharedPreferences("hardware_check_prefs", 0).edit().putString("latest_hardware_check_result",
            JSONObject().put("reportedFields", JSONObject().put("DDRDev", "Device version: unknown").put("MemoryDev", "")).toString()).commit()
        // A fresh activity and composition are built so the page reads the overwritten result, not
        // the first one.
        val second = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        second.setContent { HardwareInfoPage(onBack = {}) }
        assertTrue(Screen.waitFor { "未上报" in Screen.texts(second) })
        assertTrue(Screen.texts(second).contains("闪存"))
        assertFalse(Screen.texts(second).contains("运行内存（RAM）"))
    }

    @Test
    fun twoCamerasAreListedAndTheReportGoesToTheClipboard() {
        val manager = shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        // Camera "0" faces back and camera "1" faces front. This gives the report's counts of two
        // cameras, one rear and one front.
        manager.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 6.7f, SizeF(9.6f, 7.2f), Size(8192, 6144)))
        manager.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 3.2f, SizeF(4.8f, 3.6f), Size(6528, 4896)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CameraDetectPage(onBack = {}) }
        assertTrue(Screen.waitFor { "复制相机检测报告" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        assertTrue(texts.contains("后置主摄像头 (广角主摄)"))
        assertTrue(texts.contains("前置自拍超清镜头"))
        // The physical size 9.6 × 7.2 is printed with two decimals, as "9.60 × 7.20 mm".
        assertTrue(texts.contains("约 1/1.28 英寸 (旗舰大底) (9.60 × 7.20 mm)"))

        Screen.click(activity, "复制相机检测报告")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy may land after the click returns, so the clipboard is polled until a clip
        // exists.
        assertTrue(Screen.waitFor { clipboard.primaryClip != null })
        val report = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(report.startsWith("【相机系统检测报告】\n检测到镜头数量：2 个\n镜头模组分布：1 个后置镜头 · 1 个前置镜头\n硬件规格矩阵：后置 1摄模组，前置 1摄"))
        assertTrue(report.contains("[后置主摄像头 (广角主摄)]\n• 传感器型号：索尼 LYTIA LYT-808 / LYT-818"))
        assertTrue(report.contains("[前置自拍超清镜头]"))
        // The front camera's 3.2f focal length appears as "3.20 mm".
        assertTrue(report.contains("• 光圈与焦距：固定光圈 · 物理 3.20 mm (35mm 等效约 21mm)"))
    }

    @Test
    fun configSensorIdsAndFocalLengthsPickTheSensor() {
        // Each sensorIdx[n] line is a semicolon-separated record keyed by n. The fourth field is
        // the efl. The Parm line's values feed the telephoto settings.
        val config = CameraHardwareManager.parseConfig(
            "sensorIdx[0] = 0xC24A; main; a; 6.9; 10; 100\n" +
                "sensorIdx[4] = 0x3B75; tele; b; 16.5; 30; 500\n" +
                "SensorName = AS7352\nVCMID = 0x11\nParm = 1.0; 2.6; 0.5; 25; 3.5\n"
        )
        // Sensors are looked up by their bracket index, so only keys 0 and 4 exist here.
        assertEquals("0xC24A", config.sensors[0]!!.sensorIdHex)
        assertEquals(16.5f, config.sensors[4]!!.efl)
        assertEquals("AS7352", config.colorSensorModel)
        // 25 is the Parm line's fourth value.
        assertEquals(25, config.telephotoMinFocusCm)

        // A rear camera whose focal length says nothing is still identified by the config's main sensor id.
        val main = CameraHardwareManager.describeCamera("2", camera(CameraCharacteristics.LENS_FACING_BACK, 5.0f, null, null), config)
        assertEquals("索尼 LYTIA LYT-808 / LYT-818", main.sensorModel)
        assertEquals("0xC24A", main.sensorIdHex)
        // Id "4" is the telephoto: its aperture, zoom and closest focus come from the Parm line.
        val tele = CameraHardwareManager.describeCamera("4", camera(CameraCharacteristics.LENS_FACING_BACK, 8.0f, null, null), config)
        assertEquals("后置潜望长焦摄像头 (3X 光学变焦)", tele.name)
        // The Parm line's second value, 2.6, is printed as "f/2.60".
        assertEquals("f/2.60", tele.aperture)
        // The 8.0f focal length prints as "8.00 mm", and the 3.5X zoom matches the Parm line's
        // last value.
        assertEquals("物理 8.00 mm (3.5X 潜望光学变焦 / 等效 73mm)", tele.focalLength)
        assertEquals("闭环电机自动对焦 (最近 25cm 超长焦微距)", tele.focusCapability)
        // 2.2 mm without a config is the ultra-wide JN5 by focal length alone.
        val wide = CameraHardwareManager.describeCamera("5", camera(CameraCharacteristics.LENS_FACING_BACK, 2.2f, null, null), CameraHardwareManager.parseConfig(""))
        assertEquals("三星 ISOCELL JN5", wide.sensorModel)
    }

    @Test
    fun aCameraWithoutOpticsDataShowsTheFallbacks() {
        // Focal length, physical size and pixel array are all unset.
        val info = CameraHardwareManager.describeCamera("7", camera(CameraCharacteristics.LENS_FACING_BACK, null, null, null), CameraHardwareManager.parseConfig(""))
        assertEquals("索尼 IMX / LYTIA 系列高清传感器", info.sensorModel)
        // With no physical size, both dimensions print as 0.00.
        assertEquals("未知尺寸 (0.00 × 0.00 mm)", info.sensorPhysicalSize)
        assertEquals("标准焦距", info.focalLength)
        assertEquals("标准视场", info.fov)
        assertEquals("泛焦 / 定焦模组", info.focusCapability)
        assertEquals("5000 万像素", info.resolution)
    }
}
