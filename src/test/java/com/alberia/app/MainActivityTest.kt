package com.alberia.app

import android.content.Context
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

@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun passcodeGateShowsAndRefusesEmptyPasscode() {
        val activity = launch()
        assertTrue(Screen.texts(activity).contains("核对口令"))
        Screen.click(activity, "核对口令")
        assertEquals("请输入口令", ShadowToast.getTextOfLatestToast())
        assertTrue(Screen.texts(activity).contains("核对口令"))
        assertFalse(app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("entry_passcode_verified", false))
    }

    @Test
    fun behindTheGateBothTabsShowAndSwitch() {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        val activity = launch()
        assertFalse(Screen.texts(activity).contains("核对口令"))
        Screen.click(Screen.byTag(activity, "tab-advanced"))
        assertTrue(Screen.byTag(activity, "tab-advanced").config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Selected) { false })
        Screen.click(Screen.byTag(activity, "tab-tools"))
        assertTrue(Screen.byTag(activity, "tab-tools").config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Selected) { false })
    }

    @Test
    fun darkThemeModeIsApplied() {
        app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("theme_mode", 2).commit()
        val activity = launch()
        Screen.idle()
        assertEquals(backgroundDark.toArgb(), activity.window.statusBarColor)
    }
}
