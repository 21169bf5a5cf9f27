/*
 * Runs three system-tweak pages end to end: app network blocking, the fingerprint overlay picker,
 * and the game-assistant background. A ShizukuServer from the test stubs answers the app's shell
 * calls. Each command lands in commands.log under deviceDir. Device state, such as the overlay
 * packages file and the game folder, is seeded as files in the same directory. Each test wipes
 * deviceDir and starts the server first, then opens MainActivity's Advanced tab and the feature
 * row. It polls with waitUntil, which also idles the main looper. Results are checked in the
 * command log, in shell queries through ShizukuSettingsHelper, in SharedPreferences and in the
 * written files.
 */
package com.alberia.app.ui.pages

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import com.alberia.app.Screen
import com.alberia.stubs.shizuku.ShizukuServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AppNetworkBlockManager
import unnamed.OperationLogger
import unnamed.GameBackgroundManager
import unnamed.ShizukuSettingsHelper
import java.io.File

/**
 * The system tweak pages, each opened from its row on MainActivity's Advanced tab behind the checks
 * (TileActionRunner -> the feature route), on the Shizuku-server and device-shell stand-ins
 * (stubs/): app network blocking, the legacy fingerprint style and the game-assistant background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class SystemTweakPagesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * ALBERIA_DEVICE_DIR chooses the directory when it is set; otherwise "target/device" is used.
     */
    private val deviceDir = File(System.getenv("ALBERIA_DEVICE_DIR") ?: "target/device")
    /**
     * Read fresh on every access, so polling sees commands as they arrive. Before the first
     * command it is "".
     */
    private val log get() = File(deviceDir, "commands.log").let { if (it.exists()) it.readText() else "" }
    private var server: ShizukuServer? = null
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        // Clearing the directory empties commands.log and any seeded files, so one test's commands
        // never show up in the next.
        deviceDir.deleteRecursively()
        deviceDir.mkdirs()
        // Started before any page opens; the test then waits until the helper reports Shizuku as
        // usable.
        server = ShizukuServer.start(app, ShizukuServer.Answer.ALLOW, true)
        waitUntil { ShizukuSettingsHelper.isShizukuAvailable() }
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        // The server is stopped after the activities are destroyed.
        server?.stop()
        Screen.idle()
    }

    @Test
    fun blockingTwoAppsSendsChain3AndPerAppCommandsAndUndoRestoresThem() {
        install("com.example.chat", "Chat")
        install("com.example.news", "News")
        val activity = open("禁止软件联网")
        waitUntil { "Chat" in Screen.texts(activity) }
        Screen.click(activity, "Chat")
        waitUntil { "已选择 1 个软件，重启后需要重新设置" in Screen.texts(activity) }
        Screen.click(activity, "News")
        waitUntil { "已选择 2 个软件，重启后需要重新设置" in Screen.texts(activity) }

        // The blocking toggle is the first Switch node on the page.
        Screen.click(switches(activity)[0])
        // News is the last app to get its command, so once its line is logged and the switch reads
        // checked, the whole enable run is done.
        waitUntil { "set-package-networking-enabled false com.example.news" in log && switches(activity)[0].checked() }
        val chain3 = log.indexOf("cmd connectivity set-chain3-enabled true")
        // chain3 must be logged and must come before the first per-app command. The ">= 0" check
        // rules out a missing line, which indexOf would report as -1.
        assertTrue(log, chain3 >= 0 && chain3 < log.indexOf("set-package-networking-enabled false com.example.chat"))
        assertEquals("com.example.chat:deny", shell("cmd connectivity get-package-networking-enabled com.example.chat"))

        Screen.click(switches(activity)[0])
        waitUntil { "set-chain3-enabled false" in log && !switches(activity)[0].checked() }
        assertEquals("chain:disabled", shell("cmd connectivity get-chain3-enabled"))
        assertEquals("com.example.chat:allow", shell("cmd connectivity get-package-networking-enabled com.example.chat"))
        assertEquals("com.example.news:allow", shell("cmd connectivity get-package-networking-enabled com.example.news"))
    }

    @Test
    fun aBlockFromBeforeARebootShowsAsOff() {
        // Sets the boot count the block is recorded against.
        Settings.Global.putInt(app.contentResolver, Settings.Global.BOOT_COUNT, 1)
        install("com.example.chat", "Chat")
        val activity = open("禁止软件联网")
        waitUntil { "Chat" in Screen.texts(activity) }
        Screen.click(activity, "Chat")
        waitUntil { "已选择 1 个软件，重启后需要重新设置" in Screen.texts(activity) }
        Screen.click(switches(activity)[0])
        waitUntil { switches(activity)[0].checked() && AppNetworkBlockManager.isEnabled(app) }

        // The device restarts: the boot count goes up, and the uptime has passed the one stored.
        Settings.Global.putInt(app.contentResolver, Settings.Global.BOOT_COUNT, 2)
        val reopened = open("禁止软件联网")
        waitUntil { "Chat" in Screen.texts(reopened) }
        assertFalse(switches(reopened)[0].checked())
    }

    @Test
    fun blockingWithNothingSelectedOnlyAsksForASelection() {
        install("com.example.chat", "Chat")
        val activity = open("禁止软件联网")
        waitUntil { "Chat" in Screen.texts(activity) }
        // No app is selected at this point.
        Screen.click(switches(activity)[0])
        assertEquals("请先选择要禁止联网的软件", ShadowToast.getTextOfLatestToast())
        assertFalse(switches(activity)[0].checked())
        // No connectivity command of any kind may be logged.
        assertFalse(log, "connectivity" in log)
    }

    @Test
    fun overlaysFromTheShellAreListedAndTappingOneEnablesIt() {
        val anim = "com.android.systemui.overlay.fingerprint.anim"
        // Fakes the overlay listing: one tab-separated "package/field<TAB>value" record per line.
        // halo is the only one marked enabled. The press package appears in the file, and the next
        // assertion checks that its name is not on the page.
        File(deviceDir, "packages").writeText(
            "$anim.halo/overlay-target\tcom.android.systemui\n$anim.halo/overlay-enabled\ttrue\n" +
                "$anim.cosmos/overlay-target\tcom.android.systemui\n$anim.press/overlay-target\tcom.android.systemui\n"
        )
        val activity = open("旧版指纹样式")
        waitUntil { "光粒" in Screen.texts(activity) }
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), "光晕" in texts && "$anim.press" !in texts)

        // On this page, the 光粒 choice corresponds to the cosmos overlay.
        Screen.click(activity, "光粒")
        val prefs = app.getSharedPreferences("fingerprint_overlay_prefs", Context.MODE_PRIVATE)
        // The choice is kept once the system confirms it; the page then reads the overlays again.
        waitUntil {
            // Waiting for no disabled radio buttons means the page has finished re-reading the
            // overlays after the switch.
            prefs.getString("last_selected_package", null) == "$anim.cosmos" &&
                Screen.nodes(activity).none { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton && SemanticsProperties.Disabled in it.config }
        }
        assertTrue(log, "cmd overlay enable $anim.cosmos" in log && "cmd overlay disable $anim.halo" in log)
        // "cmd overlay list" marks enabled overlays with "[x]" and disabled ones with "[ ]".
        assertTrue("[x] $anim.cosmos" in shell("cmd overlay list") && "[ ] $anim.halo" in shell("cmd overlay list"))
    }

    @Test
    fun replacingTheBackgroundWritesTheCroppedImageAndRestoreBringsBackTheBackup() {
        val folder = File(deviceDir, "storage/emulated/0/Android/data/com.oplus.games/files/dashboard_animations/default/v1")
        folder.mkdirs()
        // Each static image starts as recognizable text, so the restore step can be checked byte
        // for byte.
        GameBackgroundManager.staticImageNames.forEach { File(folder, it).writeText("original $it") }
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val activity = open("强换游戏助手背景")
        waitUntil { "选择图片" in Screen.texts(activity) }
        Screen.click(activity, "选择图片")
        // The picker is launched for a result with ACTION_GET_CONTENT, and the test answers it
        // with a file URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { "拖动图片调整裁切位置" in Screen.texts(activity) }

        Screen.click(activity, "应用背景")
        val written = File(folder, "perf_high_mode_static_img.webp")
        // The default is false, so this passes only once the page stores true.
        waitUntil { app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("game_assistant_background_applied", false) }
        assertTrue(log, "am force-stop com.oplus.games" in log)
        val staged = File(GameBackgroundManager.getStagingDir(app), "custom.webp")
        // Every static image name is overwritten with the same staged file.
        GameBackgroundManager.staticImageNames.forEach { assertArrayEquals(it, staged.readBytes(), File(folder, it).readBytes()) }
        val image = BitmapFactory.decodeFile(written.absolutePath)
        // The 1600 × 900 source is written out at 798 × 378.
        assertEquals(798 to 378, image.width to image.height)

        Screen.click(activity, "恢复原始背景")
        // The default is true here, so the wait ends only when the key is stored as false.
        waitUntil { !app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("game_assistant_background_applied", true) }
        GameBackgroundManager.staticImageNames.forEach { assertEquals("original $it", File(folder, it).readText()) }
    }

    @Test
    fun applyingABuiltInStyleWritesItsImage() {
        val folder = File(deviceDir, "storage/emulated/0/Android/data/com.oplus.games/files/dashboard_animations/default/v1")
        folder.mkdirs()
        GameBackgroundManager.staticImageNames.forEach { File(folder, it).writeText("original $it") }
        val activity = open("强换游戏助手背景")
        waitUntil { "炫酷电竞" in Screen.texts(activity) }
        Screen.click(activity, "炫酷电竞")
        Screen.click(activity, "应用背景")
        waitUntil { app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("game_assistant_background_applied", false) }
        // rendered from the style's asset (Robolectric's legacy graphics keep no pixels to compare)
        val staged = File(GameBackgroundManager.getStagingDir(app), "style_${GameBackgroundManager.STYLE_CYBER_DASHBOARD}.webp")
        GameBackgroundManager.staticImageNames.forEach { assertArrayEquals(it, staged.readBytes(), File(folder, it).readBytes()) }
    }

    @Test
    fun withoutGameAssistantResourcesNothingIsStoppedOrWritten() {
        // No game folder is created in this test, so the apply step must find the directory
        // missing.
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = open("强换游戏助手背景")
        waitUntil { "选择图片" in Screen.texts(activity) }
        Screen.click(activity, "选择图片")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { "拖动图片调整裁切位置" in Screen.texts(activity) }

        Screen.click(activity, "应用背景")
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("未检测到目录") == true }
        // Because the directory check fails first, the game app is never force-stopped and the
        // applied flag stays unset.
        assertFalse(log, "force-stop" in log)
        assertFalse(app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("game_assistant_background_applied", false))
    }

    /** MainActivity behind the passcode gate, its Advanced tab, then the feature's row. */
    private fun open(row: String): MainActivity {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()
        // The tab is found by its test tag, not its label.
        Screen.click(Screen.byTag(activity, "tab-advanced"))
        waitUntil { row in Screen.texts(activity) }
        Screen.click(activity, row)
        return activity
    }

    private fun install(packageName: String, label: String) {
        val info = PackageInfo().apply {
            this.packageName = packageName
            // Each fake app requests INTERNET and is marked enabled.
            requestedPermissions = arrayOf(Manifest.permission.INTERNET)
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                enabled = true
            }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    /**
     * Switch nodes are returned in semantics-tree order.
     */
    private fun switches(activity: Activity) =
        Screen.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }

    /**
     * False when the toggle state is Off, Indeterminate or absent.
     */
    private fun androidx.compose.ui.semantics.SemanticsNode.checked() =
        config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On

    /**
     * Runs the shell command synchronously. A null result becomes "", and output is trimmed so it
     * can be compared with plain strings.
     */
    private fun shell(command: String) = kotlinx.coroutines.runBlocking { ShizukuSettingsHelper.execShellOutput(command) }.orEmpty().trim()

    private fun waitUntil(condition: () -> Boolean) {
        // Gives up after 15 seconds. The failure message includes the latest toast, the operation
        // log details and the command log.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) {
                "timed out: ${ShadowToast.getTextOfLatestToast()} ${OperationLogger.logEntries.value.map { it.detail }} ${File(deviceDir, "commands.log").takeIf { it.exists() }?.readText()}"
            }
            // Each round idles the main looper before sleeping, so posted UI work and coroutine
            // results get to run between checks.
            Screen.idle()
            Thread.sleep(50)
        }
    }
}
