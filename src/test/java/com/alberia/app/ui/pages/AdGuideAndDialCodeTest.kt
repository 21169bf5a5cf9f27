/*
 * Drives MainActivity through Robolectric to check two tool pages: the system ad-guide row and the
 * dial-code list. Each test marks the entry passcode as verified, builds the activity, and clicks
 * a tool title on the home screen. The ad-guide tests check two paths. With overlay permission,
 * the app opens Settings and starts FloatingWindowService, and a long press closes its window.
 * Without it, the app shows a toast and opens the permission screen. The dial-code test checks
 * each code's ACTION_DIAL intent and the back navigation.
 */
package com.alberia.app.ui.pages

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.FloatingWindowService
import com.alberia.app.MainActivity
import com.alberia.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class AdGuideAndDialCodeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @org.junit.After
    fun closeActivities() {
        // Each controller is driven through pause, stop and destroy so no activity outlives its
        // test.
        controllers.forEach { it.pause().stop().destroy() }
        Screen.idle()
    }

    private fun openTool(title: String): MainActivity {
        // commit() writes the flag synchronously, so it is already stored when setup() creates the
        // activity.
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit().putBoolean("entry_passcode_verified", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }
        val activity = controller.setup().get()
        Screen.click(activity, title)
        // Navigation is complete once the home screen's title text is gone from the screen.
        Screen.waitFor { "欢太工具箱" !in Screen.texts(activity) }
        return activity
    }

    @Test
    fun guideRowOpensTheAppAndAFloatingWindowThatLongPressCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = openTool("系统广告关闭引导")
        Screen.click(activity, "设置")
        Screen.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.android.settings.Settings", started.component?.className)
        // Robolectric only records the started-service intent, so the service is built by hand
        // from that same intent.
        val serviceIntent = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(FloatingWindowService::class.java, serviceIntent).create().startCommand(0, 1).get()
        val window = service.overlayView!!
        assertTrue(window.text.startsWith("设置＞密码与安全"))

        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent, with no UP. Idling the main looper for a second lets the press
        // count as a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("关闭悬浮窗", ShadowToast.getTextOfLatestToast())
        assertNull(service.overlayView)
    }

    @Test
    fun withoutOverlayPermissionTheGrantPathShows() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = openTool("系统广告关闭引导")
        Screen.click(activity, "设置")
        Screen.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("缺少悬浮窗权限，请先授权", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // Without the permission, no service intent was recorded.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun dialCodePageListsCodesThatOpenTheDialerAndGoesBack() {
        val activity = openTool("拨号代码")
        assertTrue(Screen.texts(activity).containsAll(listOf("常用系统拨号代码，一键拨出", "*#06#", "查看 IMEI / MEID", "*#*#4636#*#*")))
        for (code in listOf("*#06#", "*#*#4636#*#*")) {
            Screen.click(activity, code)
            val dial = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel", dial.data?.scheme)
            assertEquals(code, dial.data?.schemeSpecificPart)
            // The raw data string escapes '#' as %23. For example, "*#06#" gives "tel:*%2306%23",
            // while schemeSpecificPart decodes back to "*#06#".
            assertEquals("tel:" + code.replace("#", "%23"), dial.dataString)
        }
        // The back button has no text, so it is found by a content description that contains the
        // back word.
        Screen.click(Screen.nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains("返回") == true })
        assertTrue(Screen.waitFor { Screen.texts(activity).contains("欢太工具箱") })
    }
}
