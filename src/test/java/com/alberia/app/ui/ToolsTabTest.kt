/*
 * Starts MainActivity past the passcode and update checks, then drives the Tools tab's home page
 * and the Advanced tab's feature rows through Compose semantics. Assertions cover the texts on
 * screen and the intents launched. Every controller built is kept so closeApp can pause, stop and
 * destroy it after each test. Screen reading collects Compose roots across all windows with merged
 * semantics, so a clickable node carries its children's text. settle advances the main looper by
 * two seconds per call, and drain repeats it with real sleeps so results posted from other threads
 * arrive before assertions.
 */
package com.alberia.app.ui

import android.content.Context
import android.content.Intent
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alberia.app.ShizukuUtils
import com.alberia.stubs.shizuku.ShizukuServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Tools tab as MainActivity hosts it, behind the checks: its home page, its routes and its link actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class ToolsTabTest {
    /**
     * Keeping every controller lets closeApp tear each activity down even after a failed
     * assertion.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun closeApp() {
        controllers.forEach { it.pause().stop().destroy() }
        settle()
    }

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        // The update check ran just now, so the start-up check stays off the network while the clock advances.
        app.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).edit().putLong("last_check_time", System.currentTimeMillis()).commit()
        // also adds the controller before setup() runs, so an activity that fails during setup is
        // still torn down.
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()
        // MainContent's start-up delay(500) resumes from a real-time timer thread; let it land
        // within this test, or its dispatch is dropped with the looper at the test's end.
        Thread.sleep(600)
        settle()
        return activity
    }

    /**
     * idleFor advances the looper clock by 2 s and runs every task due in that span, so
     * main-thread delays up to 2 s complete on each call.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    private fun roots(): List<RootForTest> {
        val global = WindowManagerGlobal.getInstance()
        // Includes each dialog's window as well as the activity's, the same way the Advanced tab
        // test does.
        return global.viewRootNames.mapNotNull { findRoot(global.getRootView(it)) }
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * first throws when no node has both OnClick and exactly this text; merged semantics puts a
     * button's label on the clickable node itself.
     */
    private fun click(text: String) = click(nodes().first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    })

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun homeShowsEntriesAndAnEntryOpensItsRouteThenBackReturns() {
        val activity = start()
        val home = texts()
        for (entry in listOf("欢太工具箱", "加入欢太交流群", "隐藏系统通知", "设置视频壁纸", "系统广告关闭引导",
                "流体云常驻", "提取软件安装包", "壁纸提取", "拨号代码", "开发者选项", "请作者喝杯咖啡")) {
            assertTrue("$entry missing from $home", entry in home)
        }

        click("系统广告关闭引导")
        val route = texts()
        // Opening a route must remove the home title "欢太工具箱", and back through the dispatcher must
        // restore it.
        assertFalse("home still shown: $route", "欢太工具箱" in route)
        assertTrue(route.toString(), "系统广告关闭引导" in route)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue("欢太工具箱" in texts())
    }

    @Test
    fun easterEggConfirmOpensTheDouyinLink() {
        val activity = start()
        click("关注开发者抖音")
        assertTrue(texts().toString(), "恭喜你发现一个彩蛋" in texts())

        click("去催更")
        // The confirm button must launch a VIEW intent with the link and close the dialog in the
        // same tap.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://v.douyin.com/EXAMPLE/"), intent.data)
        assertFalse("dialog still shown", "恭喜你发现一个彩蛋" in texts())
    }

    @Test
    fun eachFeatureEntryOfTheAdvancedTabOpensItsPageAndBackReturns() {
        // The server starts before the activity, already authorised, and the finally block stops
        // it so a failing row does not leave it running into the next test.
        val shizuku = ShizukuServer.start(RuntimeEnvironment.getApplication(), ShizukuServer.Answer.ALLOW, true)
        try {
            val activity = start()
            // Loops until readiness with real sleeps and settles, so the server's threads can
            // finish the binding.
            while (!ShizukuUtils.isShizukuReady()) { Thread.sleep(50); settle() }
            click(nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "tab-advanced" })
            // TileActionRunner 1, 6, 7, 8, 2, 5, 3: the rows with no rights needed open at once, the
            // others once Shizuku is ready.
            for (row in listOf("无线调试", "硬件信息检测", "相机硬件检测", "反作弊检测", "禁止软件联网", "强换游戏助手背景", "旧版指纹样式")) {
                click(row)
                drain()
                // "系统信息" marks the Advanced page: its absence shows the row navigated away, and
                // its return shows back worked.
                assertFalse("$row did not leave the Advanced page: ${texts()}", "系统信息" in texts())
                activity.onBackPressedDispatcher.onBackPressed()
                drain()
                assertTrue("back from $row: ${texts()}", "系统信息" in texts())
            }
        } finally {
            shizuku.stop()
            drain()
        }
    }

    /** Lets work that pages start on other threads come back to the main looper within the test. */
    private fun drain() = repeat(5) { Thread.sleep(60); settle() }
}
