/*
 * Opens MainActivity with the entry passcode already marked verified, switches to the Advanced tab
 * and drives its rows and dialogs through Compose semantics. Each test checks the settings, shell
 * output, toasts and preferences an action leaves behind. nodes() gathers the Compose roots of
 * every window registered with WindowManagerGlobal, so dialogs in their own windows are searched
 * together with the page. Helpers find a text, climb to its clickable ancestor or search around it
 * for a switch, invoke the semantics action directly and settle the main looper afterwards. Tests
 * that need Shizuku start the server after open() and wait for ShizukuUtils.isShizukuReady before
 * seeding or reading settings through ShizukuSettingsHelper.
 */
package com.alberia.app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import com.alberia.app.ShizukuUtils
import com.alberia.stubs.shizuku.ShizukuServer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SettingsNamespace
import unnamed.ShizukuSettingsHelper

/**
 * The Advanced tab as MainActivity hosts it behind the checks: its sections, its switches (through
 * ShizukuUtils / ShizukuSettingsHelper, the Shizuku-server stand-in and the device-shell stand-ins)
 * and the dialogs of its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class AdvancedTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var server: ShizukuServer? = null

    @Before
    fun clearDevice() {
        // Only the settings, packages and battery files are deleted, and only when
        // ALBERIA_DEVICE_DIR is set; with the variable unset nothing is cleared.
        System.getenv("ALBERIA_DEVICE_DIR")?.let { dir ->
            listOf("settings", "packages", "battery").forEach { File(dir, it).delete() }
        }
    }

    @After
    fun stopShizuku() {
        server?.stop()
        // Settling after stop runs the disconnection callbacks before the next test.
        settle()
    }

    private fun open(): MainActivity {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("entry_passcode_verified", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The tab is located by its test tag, not by its label text.
        click(node { it.config.getOrNull(SemanticsProperties.TestTag) == "tab-advanced" })
        return activity
    }

    /** Starts the Shizuku stand-in (app already authorized) and waits for the bound CommandService. */
    private fun withShizuku() {
        server = ShizukuServer.start(app, ShizukuServer.Answer.ALLOW, true)
        // Puts and reads go through the bound service, so readiness must be reached before any
        // seeding; the server starts already authorised.
        waitFor("Shizuku ready") { ShizukuUtils.isShizukuReady() }
    }

    private fun put(ns: SettingsNamespace, key: String, value: String) =
        assertTrue(runBlocking { ShizukuSettingsHelper.putSetting(ns, key, value) })

    private fun get(ns: SettingsNamespace, key: String): String? = runBlocking { ShizukuSettingsHelper.readSetting(ns, key) }

    /**
     * A null result becomes an empty string, so callers can test containment without null checks.
     */
    private fun shell(command: String): String = runBlocking { ShizukuSettingsHelper.execShellOutput(command) }.orEmpty()

    // --- reading and driving the screen, dialogs included (each dialog is its own window) ---

    private fun settle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The failure message lists every text on screen, showing where the UI stopped.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${texts()}" }
            settle()
            Thread.sleep(50)
        }
        // One more settle runs the UI updates triggered by whatever made the condition true.
        settle()
    }

    /**
     * Depth-first search that returns the first RootForTest, or null when the tree has none.
     */
    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> {
        val global = WindowManagerGlobal.getInstance()
        // Windows without a Compose root are dropped by mapNotNull. Unmerged semantics keeps every
        // text on its own node, so the parent walks in clickable and switchOf follow the real
        // tree.
        return global.viewRootNames.mapNotNull { findRoot(global.getRootView(it)) }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun textsOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts() = nodes().flatMap { textsOf(it) }

    /**
     * Throws with the current screen texts when nothing matches, instead of returning null.
     */
    private fun node(match: (SemanticsNode) -> Boolean) = nodes().firstOrNull(match) ?: error("not on screen; screen: ${texts()}")

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The clickable node that holds the text (the text itself or the row/button around it). */
    private fun clickable(text: String): SemanticsNode {
        var n: SemanticsNode? = node { text in textsOf(it) }
        // Climbs from the first node holding the text until an ancestor has OnClick; if the root
        // is passed, n becomes null and the error below is raised.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n ?: error("\"$text\" is not clickable")
    }

    private fun click(text: String) = click(clickable(text))

    /**
     * A node counts as enabled when it lacks the Disabled property; the blank-name test relies on
     * the confirm button carrying it.
     */
    private fun enabled(text: String) = clickable(text).config.getOrNull(SemanticsProperties.Disabled) == null

    /** The switch in the row whose title is text. */
    private fun switchOf(text: String): SemanticsNode {
        var row: SemanticsNode? = node { text in textsOf(it) }
        // Each ancestor's subtree is searched in turn, so the nearest ancestor that contains a
        // toggle wins, which is normally the title's own row.
        while (row != null) {
            findToggle(row)?.let { return it }
            row = row.parent
        }
        error("no switch by \"$text\"")
    }

    private fun findToggle(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) n
        else n.children.firstNotNullOfOrNull { findToggle(it) }

    /**
     * Compares the state name with "On", so both Off and Indeterminate read as off.
     */
    private fun isOn(n: SemanticsNode) = n.config[SemanticsProperties.ToggleableState].name == "On"

    /** Types into the text field tagged tag, or into the only text field on screen when tag is null. */
    private fun type(tag: String?, value: String) {
        // With a null tag, the first SetText node in window order is taken, so the caller must
        // make sure only one field is on screen.
        node { it.config.getOrNull(SemanticsActions.SetText) != null && (tag == null || it.config.getOrNull(SemanticsProperties.TestTag) == tag) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    // --- the page and its switches ---

    @Test
    fun pageShowsItsSectionsAndWithoutShizukuASwitchOpensTheActivationDialog() {
        val activity = open()
        val page = texts()
        for (entry in listOf("高级功能", "系统增强", "主题美化", "系统赋能", "Color OS 15专区", "控制中心快捷方式",
                "屏蔽系统更新", "高刷新率", "自定义设备名称", "游戏助手开发者选项", "AI电池助手", "状态栏显示秒",
                "息屏时间", "动画微操", "电池向导", "应用冻结", "管理快捷方式")) {
            assertTrue("$entry missing from $page", entry in page)
        }

        // Without Shizuku, tapping a switch must open the activation dialog with "Shizuku激活" and
        // leave the switch off.
        click(switchOf("高刷新率"))
        assertTrue(texts().toString(), "Shizuku激活" in texts())
        assertFalse(isOn(switchOf("高刷新率")))

        // Choosing a method goes on to the smart-functions page; back returns to the list.
        click("Shizuku激活")
        // The absence of "系统增强" shows that the list was replaced by the new page, not merely
        // covered.
        assertTrue(texts().toString(), "智能功能" in texts() && "系统增强" !in texts())
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        click("管理快捷方式")
        assertTrue(texts().containsAll(listOf("阅读模式", "极暗模式", "不锁屏")))
    }

    @Test
    fun highRefreshWritesTheRefreshRatesAndTogglingBackRestoresTheBackup() {
        open()
        withShizuku()
        // Seeding 60 gives the backup a known value, which toggling off must restore exactly.
        put(SettingsNamespace.SYSTEM, "peak_refresh_rate", "60")

        click(switchOf("高刷新率"))
        waitFor("high refresh on") { isOn(switchOf("高刷新率")) }
        assertEquals("0", get(SettingsNamespace.SECURE, "oplus_customize_screen_refresh_rate"))
        assertEquals("1", get(SettingsNamespace.SYSTEM, "peak_refresh_rate"))
        assertEquals("1", get(SettingsNamespace.SYSTEM, "min_refresh_rate"))
        assertEquals("1", get(SettingsNamespace.SYSTEM, "user_refresh_rate"))

        click(switchOf("高刷新率"))
        waitFor("high refresh off") { !isOn(switchOf("高刷新率")) }
        assertEquals("60", get(SettingsNamespace.SYSTEM, "peak_refresh_rate"))
        // min_refresh_rate had no seeded value, so after the restore the shell reads back the text
        // "null" rather than the "1" written while the switch was on.
        assertEquals("null", get(SettingsNamespace.SYSTEM, "min_refresh_rate"))
    }

    @Test
    fun renameWritesTheThreeNameSettingsAndABlankNameIsRefused() {
        open()
        withShizuku()
        click("自定义设备名称")
        // Three spaces only: the confirm button must be disabled, so a blank name never reaches a
        // write.
        type(null, "   ")
        assertFalse(enabled("确定"))

        // The surrounding spaces are dropped; all three settings must read exactly "My Phone".
        type(null, "  My Phone ")
        click("确定")
        // The write is asynchronous, so one setting is polled and the other two are read once
        // afterwards.
        waitFor("name written") { get(SettingsNamespace.SECURE, "bluetooth_name") == "My Phone" }
        assertEquals("My Phone", get(SettingsNamespace.GLOBAL, "revise_device_name"))
        assertEquals("My Phone", get(SettingsNamespace.SECURE, "device_tether_name"))
    }

    @Test
    fun aCatalogueSwitchRoundTripsThroughTheShell() {
        open()
        withShizuku()
        click(switchOf("状态栏显示秒"))
        // The switch reflects the result of a background write, so the setting is asserted only
        // after the UI shows it on.
        waitFor("clock seconds on") { isOn(switchOf("状态栏显示秒")) }
        assertEquals("1", get(SettingsNamespace.SECURE, "clock_seconds"))

        click(switchOf("状态栏显示秒"))
        waitFor("clock seconds off") { !isOn(switchOf("状态栏显示秒")) }
        assertEquals("0", get(SettingsNamespace.SECURE, "clock_seconds"))
    }

    // --- the dialogs of the rows ---

    private fun install(packageName: String, system: Boolean) {
        val info = PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    private fun tagged(tag: String) = node { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun fieldText(tag: String) = tagged(tag).config.getOrNull(SemanticsProperties.EditableText)?.text

    @Test
    fun screenTimeoutDialogWritesTheTimeoutAndNeverLockWritesStayOn() {
        open()
        withShizuku()
        put(SettingsNamespace.SYSTEM, "screen_off_timeout", "30000")
        put(SettingsNamespace.GLOBAL, "stay_on_while_plugged_in", "0")
        click("息屏时间")
        // The seeded 30000 ms must appear split into 0 minutes and 30 seconds once the dialog has
        // read the current value.
        waitFor("current timeout read") { fieldText("screen-timeout-seconds") == "30" }
        assertEquals("0", fieldText("screen-timeout-minutes"))

        click(switchOf("不锁屏"))
        // The never-lock switch must replace the seeded 0 in stay_on_while_plugged_in with 15.
        waitFor("never lock") { get(SettingsNamespace.GLOBAL, "stay_on_while_plugged_in") == "15" }

        // The seconds field keeps 30, so confirming writes 2 × 60 000 + 30 × 1 000 = 150 000 ms.
        type("screen-timeout-minutes", "2")
        click("确定")
        waitFor("dialog closed") { "屏幕锁定时间" !in texts() }
        assertEquals("150000", get(SettingsNamespace.SYSTEM, "screen_off_timeout"))
    }

    @Test
    fun animationSpeedIsAppliedToTheThreeScales() {
        open()
        withShizuku()
        // Seeding 1.0 makes the later 0.5 in animator_duration_scale attributable to the dialog.
        put(SettingsNamespace.GLOBAL, "animator_duration_scale", "1.0")
        click("动画微操")
        waitFor("slider") { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "anim-scale-slider" } }
        // SetProgress sets the slider value directly; the toast naming the value marks the end of
        // the three writes.
        tagged("anim-scale-slider").config[SemanticsActions.SetProgress].action!!.invoke(0.5f)
        waitFor("scales written") { ShadowToast.getTextOfLatestToast() == "动画速度：0.5" }
        assertEquals("0.5", get(SettingsNamespace.GLOBAL, "window_animation_scale"))
        assertEquals("0.5", get(SettingsNamespace.GLOBAL, "transition_animation_scale"))
        assertEquals("0.5", get(SettingsNamespace.GLOBAL, "animator_duration_scale"))
    }

    @Test
    fun batteryWizardSetsTheLevelAndChargingThenResets() {
        open()
        withShizuku()
        click("电池向导")
        type("battery-level", "42")
        click("设置电量")
        // The level is read back from the shell's dumpsys battery output, which shows the wizard's
        // command took effect.
        waitFor("level 42") { "level: 42" in shell("dumpsys battery") }

        click("假装充电")
        waitFor("charging") { shell("dumpsys battery").let { "USB powered: true" in it && "status: 2" in it } }

        click("恢复正常")
        waitFor("reset") { ShadowToast.getTextOfLatestToast() == "已恢复真实电量" }
        // After the reset the shell must report level 50 and no USB power, not the values set
        // earlier.
        shell("dumpsys battery").let { assertTrue(it, "level: 50" in it && "USB powered: false" in it) }
    }

    @Test
    fun freezingSuspendsAnAppUnfreezingRestoresItAndSystemAppsNeedTheConsent() {
        // Packages are installed before open() so the freeze list sees them; the system-flagged
        // one must stay hidden until consent is given.
        install("com.example.game", system = false)
        install("com.example.settings", system = true)
        open()
        withShizuku()
        click("应用冻结")
        waitFor("app list") { "com.example.game" in texts() }
        assertFalse("com.example.settings" in texts())

        click("com.example.game")
        click("暂停")
        waitFor("suspended") { "com.example.game（已暂停）" in texts() && "暂停" in texts() }
        // The suspension is checked twice: in the list label and in the shell's package dump.
        assertTrue("suspended=true" in shell("dumpsys package com.example.game"))

        click("com.example.game（已暂停）")
        click("恢复")
        waitFor("resumed") { "com.example.game（已暂停）" !in texts() && "暂停" in texts() }
        assertTrue("suspended=false" in shell("dumpsys package com.example.game"))

        click(switchOf("显示系统应用"))
        // Turning on system apps first shows the risk dialog, and the list stays unchanged until
        // "我已了解" is tapped; that tap also stores the acceptance in freeze_apps_prefs.
        assertTrue(texts().toString(), "风险提示" in texts())
        assertFalse("com.example.settings" in texts())
        click("我已了解")
        assertTrue("com.example.settings" in texts())
        assertTrue(app.getSharedPreferences("freeze_apps_prefs", Context.MODE_PRIVATE).getBoolean("system_app_risk_accepted", false))
    }

    @Test
    fun sceneRowOffersTheStoreWhenMissingAndRunsItsScriptWhenInstalled() {
        // The script sits under the device directory at the external-storage path for the package,
        // where the row looks for it.
        val script = File(System.getenv("ALBERIA_DEVICE_DIR") ?: "target/device", "storage/emulated/0/Android/data/com.omarea.vtools/up.sh")
        // Deleting the folder makes the first activation after installation find no script.
        script.parentFile.deleteRecursively()
        open()
        withShizuku()
        click("Scene")
        waitFor("not installed dialog") { "未安装Scene" in texts() }
        click("前往下载")
        // nextStartedActivity returns the launch made by the download button, which must be a VIEW
        // intent for the store page.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=me.piebridge.brevent"), intent.data)

        // With the package installed, the next tap skips the missing-app dialog and attempts the
        // script.
        install("com.omarea.vtools", system = false)
        click("Scene")
        // The stand-in device has no Scene script, so sh reports the failure the dialog shows.
        waitFor("activation result") { texts().any { "Scene激活失败" in it } }

        // With the script in place it runs once, and its output is the result shown.
        click("关闭")
        script.parentFile.mkdirs()
        // The escaped dollar signs reach the shell as $(dirname "$0"), so each run appends "run"
        // next to the script and then prints the line checked on screen; exactly one "run\n" in
        // the file proves a single execution.
        script.writeText("echo run >> \"\$(dirname \"\$0\")/runs\"\necho 已激活\n")
        click("Scene")
        waitFor("script output") { texts().any { it.endsWith("\n已激活") } }
        assertEquals("run\n", File(script.parentFile, "runs").readText())
    }
}
