/*
 * Launches MainActivity under Robolectric and checks the passcode gate, tab switching, the theme
 * and bottom-bar preferences, and the failed-operation log dialog. Each test stores its
 * SharedPreferences with commit() before launching, so the activity starts from that stored state.
 * The Compose UI is then read and driven through Screen's semantics helpers. Each launched
 * controller is kept so the @After hook can take it down.
 */
package com.alberia.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
import com.alberia.app.ui.theme.backgroundDark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.OperationLogger

@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class MainActivityTest {
    /**
     * A getter, so each access returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /**
     * The controller is recorded before setup(), so closeActivities still reaches it if a later
     * step of the test fails.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()

    @org.junit.After
    fun closeActivities() {
        controllers.forEach { it.pause().stop().destroy() }
        // Runs work posted during destruction so it cannot spill into the next test.
        Screen.idle()
    }

    @Test
    fun passcodeGateShowsAndRefusesEmptyPasscode() {
        val activity = launch()
        assertTrue(Screen.texts(activity).contains("核对口令"))
        Screen.click(activity, "核对口令")
        // The toast follows posted work, so waitFor idles until one exists before its text is
        // read.
        Screen.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入口令", ShadowToast.getTextOfLatestToast())
        assertTrue(Screen.texts(activity).contains("核对口令"))
        // The default is false, so an absent key and a stored false both pass: an empty attempt
        // must not mark the gate passed.
        assertFalse(app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("entry_passcode_verified", false))
    }

    @Test
    fun behindTheGateBothTabsShowAndSwitch() {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        val activity = launch()
        assertFalse(Screen.texts(activity).contains("核对口令"))
        assertTrue(Screen.texts(activity).contains("欢太工具箱"))
        Screen.click(Screen.byTag(activity, "tab-advanced"))
        // waitFor returns false after 30 s without the condition, which fails the assertion
        // instead of hanging.
        assertTrue(Screen.waitFor { !Screen.texts(activity).contains("欢太工具箱") })
        Screen.click(Screen.byTag(activity, "tab-tools"))
        assertTrue(Screen.waitFor { Screen.texts(activity).contains("欢太工具箱") })
    }

    @Test
    fun themeModeAndBottomBarStyleAreApplied() {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        // The test expects this pair of values to give the status bar the dark background colour
        // and to show the classic bottom bar.
        app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("theme_mode", 2).putString("bottom_bar_style", "classic").commit()
        val activity = launch()
        // byTag throws when no node has the tag, so this call alone asserts that the classic bar
        // is shown.
        Screen.byTag(activity, "bottom-bar-classic")
        assertEquals(backgroundDark.toArgb(), activity.window.statusBarColor)
    }

    @Test
    fun aFailedOperationsLogShowsIsCopiedAndClosed() {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        launch()
        OperationLogger.log("电量魔法师", "电量设置失败", null)
        // Searches every window through allNodes, since the log appears in a dialog window; yields
        // null when no node's text equals the label exactly.
        fun button(label: String) = Screen.allNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        assertTrue(Screen.waitFor { button("复制日志") != null })

        Screen.click(button("复制日志")!!)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("高级功能诊断日志", clip.description.label)
        assertTrue(clip.getItemAt(0).text.toString(), clip.getItemAt(0).text.contains("功能：电量魔法师\n结果：电量设置失败"))
        assertEquals("日志已复制", ShadowToast.getTextOfLatestToast())

        Screen.click(button("关闭")!!)
        assertTrue(Screen.waitFor { button("复制日志") == null })
        // Closing the dialog is expected to leave the logger with no entries.
        assertTrue(OperationLogger.logEntries.value.isEmpty())
    }
}
