package com.alberia.app.ui.pages

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import com.alberia.app.Screen
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The APK extractor, opened from the Tools tab of MainActivity behind the checks, on a screen tall
 * enough for the list to show every installed app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class, qualifiers = "w400dp-h1600dp")
// By name, so the list test warms the host up before an extraction runs: as the first test of its
// JVM, the two-app extraction now and then stalled the host's main looper mid-way.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ApkExtractorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    private val saveDir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "欢太工具箱/软件安装包")

    /** Installs an app whose base.apk (and splits) are real files with their own bytes. */
    private fun install(pkg: String, label: String, system: Boolean = false, splits: List<String> = emptyList()): List<File> {
        val dir = tmp.newFolder(pkg)
        val files = (listOf("base") + splits).map { name -> File(dir, "$name.apk").apply { writeBytes("PK $pkg $name".toByteArray()) } }
        val info = PackageInfo()
        info.packageName = pkg
        info.versionName = "1.0"
        info.applicationInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            sourceDir = files[0].path
            if (splits.isNotEmpty()) splitSourceDirs = files.drop(1).map { it.path }.toTypedArray()
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        shadowOf(app.packageManager).installPackage(info)
        return files
    }

    private val main = Robolectric.buildActivity(MainActivity::class.java)

    // The activity is ended after each test: one left running keeps Compose's shared frame work
    // bound to it, and the next test's screen then stops updating.
    @After
    fun closeApp() {
        main.pause().stop().destroy()
        // Android removes a destroyed activity's leftover windows (the result dialog); the host does not.
        WindowManagerGlobal.getInstance().closeAll(null, null, null)
        Screen.idle()
    }

    private fun openExtractor(): MainActivity {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        val activity = main.setup().get()
        click("提取软件安装包")
        waitFor { "正在加载应用列表..." !in texts() && "应用" in texts() }
        return activity
    }

    // The result dialog is a window of its own, so every window's semantics are read.
    private fun nodes(): List<SemanticsNode> = Screen.allNodes()

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(text: String) {
        val node = nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        Screen.click(node)
    }

    private fun extract() = Screen.click(nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "tool-app-action" })

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            if (condition()) return
            Thread.sleep(10)
        }
        error("not reached; screen: ${texts()}; saved: ${saveDir.list()?.toList()}")
    }

    @Test
    fun listShowsUserAppsThenSystemAppsAfterTheSwitchAndFollowsInstalls() {
        install("com.example.alpha", "Alpha")
        install("com.example.sys", "Sysapp", system = true)
        openExtractor()
        assertTrue(texts().toString(), "Alpha" in texts())
        assertFalse("Sysapp" in texts())

        click("显示系统应用")
        waitFor { "Sysapp" in texts() }

        install("com.example.gamma", "Gamma")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.gamma")))
        waitFor { "Gamma" in texts() }
    }

    @Test
    fun oneSelectedAppIsSavedAsItsApkAndTheResultDialogNamesIt() {
        val apk = install("com.example.alpha", "Alpha")[0]
        openExtractor()
        click("Alpha")
        extract()
        waitFor { "提取成功" in texts() }

        assertArrayEquals(apk.readBytes(), File(saveDir, "Alpha_1.0.apk").readBytes())
        assertTrue(texts().toString(), texts().any { it.startsWith("Alpha\n\n已保存为：\nAlpha_1.0.apk") })

        // The dialog's tab row and switch store the bottom-bar style and the hide-from-recents choice.
        click("经典")
        click("隐藏后台")
        assertEquals("classic", app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getString("bottom_bar_style", null))
        assertTrue(app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("background_hidden_enabled", false))

        click("打开保存目录")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(app).nextStartedActivity.action)
        assertFalse("提取成功" in texts())
    }

    @Test
    fun twoSelectedAppsAreSavedAndASplitAppBecomesAnApksArchive() {
        val plain = install("com.example.alpha", "Alpha")
        val split = install("com.example.beta", "Beta", splits = listOf("split_config.arm64_v8a", "split_config.zh"))
        openExtractor()
        click("Alpha")
        click("Beta")
        extract()
        // The archive is complete once it opens with every part. (The result dialog for several apps is
        // the failure text that withNoAppSelectedTheFailureTextShows reads.)
        waitFor { runCatching { ZipFile(File(saveDir, "Beta_1.0.apks")).use { it.size() == split.size } }.getOrDefault(false) }

        assertArrayEquals(plain[0].readBytes(), File(saveDir, "Alpha_1.0.apk").readBytes())
        ZipFile(File(saveDir, "Beta_1.0.apks")).use { zip ->
            assertEquals(split.map { it.name }, zip.entries().toList().map { it.name })
            for (file in split) assertArrayEquals(file.readBytes(), zip.getInputStream(zip.getEntry(file.name)).readBytes())
        }
    }

    @Test
    fun withNoAppSelectedTheFailureTextShows() {
        openExtractor()
        extract()
        waitFor { "提取失败" in texts() }
        assertTrue(texts().toString(), texts().any { it.startsWith("所选应用\n\n无法提取安装包，请稍后重试。") })
        assertFalse(saveDir.exists() && saveDir.list()!!.isNotEmpty())
    }
}
