/*
 * Opens the live text page from the Tools home and checks its fields, counters and switch together
 * with LiveTextNotificationService. The page reaches the service only through started-service
 * intents, which Robolectric records. deliver pops the next one and runs onStartCommand on a
 * single ServiceController. That controller is built on the first intent and reused afterwards, so
 * edits and stop requests reach the same instance. Results are read from the shadow
 * NotificationManager under id 16030, from the live_text_notification preferences and from the
 * switch's ToggleableState.
 */
package com.alberia.app.live

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import com.alberia.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * The "流体云常驻" page from the Tools home, and LiveTextNotificationService as Android runs the
 * intents the page sends (Robolectric records started services; the test delivers them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class LiveTextNotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the shadow belongs to the current test's application.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun closeApp() {
        controllers.forEach { it.pause().stop().destroy() }
        Screen.idle()
    }

    private fun openPage(): ActivityController<MainActivity> {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("entry_passcode_verified", true).commit()
        // setup() brings the activity to the resumed state before the page's entry text is
        // clicked; the stored passcode flag keeps the gate from showing.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup()
        Screen.click(controller.get(), "流体云常驻")
        return controller
    }

    private fun type(activity: MainActivity, tag: String, value: String) = Screen.type(Screen.byTag(activity, tag), value)

    private fun toggle(activity: MainActivity) = Screen.click(Screen.byTag(activity, "live-text-enabled"))

    /**
     * Indexing throws when the node has no ToggleableState, so a missing switch state fails the
     * test rather than reading as null.
     */
    private fun switchState(activity: MainActivity) =
        Screen.byTag(activity, "live-text-enabled").config[SemanticsProperties.ToggleableState]

    /** Runs the next started-service intent on the service (created on its first intent). */
    private fun deliver(service: ServiceController<LiveTextNotificationService>?): ServiceController<LiveTextNotificationService> {
        // nextStartedService removes the intent from Robolectric's record, so each call delivers a
        // different start.
        val intent = shadowOf(app).nextStartedService
        assertEquals(LiveTextNotificationService::class.java.name, intent.component?.className)
        // Reuses the running controller with the new intent; only the first delivery creates the
        // service.
        val controller = service?.withIntent(intent) ?: Robolectric.buildService(LiveTextNotificationService::class.java, intent).create()
        controller.startCommand(0, 1)
        return controller
    }

    @Test
    fun editedTextIsPostedAndTheSwitchStopsIt() {
        val activity = openPage().get()
        val shown = Screen.texts(activity)
        // Counters read as length/limit: the default title shown has 5 characters, giving 5/24,
        // and the empty field limited to 7 shows 0/7.
        for (text in listOf("展开大标题", "欢太工具箱", "5/24", "9/80", "0/7  留空显示空白", "跟随大标题")) {
            assertTrue("$text missing from $shown", text in shown)
        }

        // The title is cut to its 24 characters as it is typed, and saved.
        val longTitle = "一二三四五六七八九十".repeat(3)
        type(activity, "展开大标题", longTitle)
        assertTrue("24/24" in Screen.texts(activity))
        type(activity, "展开小标题", "正文内容")
        // Four characters were typed, so the counter shows 4/80.
        assertTrue("4/80" in Screen.texts(activity))
        val prefs = app.getSharedPreferences("live_text_notification", Context.MODE_PRIVATE)
        // Only the first 24 of the 30 characters are stored.
        assertEquals(longTitle.take(24), prefs.getString("title", null))

        toggle(activity)
        // The switch's start intent creates the service, which must post notification 16030 on its
        // channel.
        val service = deliver(null)
        val posted = notifications.getNotification(16030)
        assertNotNull(posted)
        assertEquals("live_text_notification", posted.channelId)
        assertEquals(longTitle.take(24), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("正文内容", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(ToggleableState.On, switchState(activity))

        // While it runs, an edit reposts the notification with the new text.
        type(activity, "展开小标题", "新的正文")
        // The edit sends another start intent, which goes to the same service instance.
        deliver(service)
        assertEquals("新的正文", notifications.getNotification(16030).extras.getString(Notification.EXTRA_TEXT))

        toggle(activity)
        // peek leaves the intent in place, so deliver below still runs it.
        val stop = shadowOf(app).peekNextStartedService()
        assertEquals("com.alberia.app.live.ACTION_STOP", stop.action)
        deliver(service)
        assertNull(notifications.getNotification(16030))
        // The service must have stopped itself rather than been stopped by the test.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(ToggleableState.Off, switchState(activity))
    }

    @Test
    fun theNotificationsCloseActionStopsItAndThePageSeesThatOnResume() {
        val controller = openPage()
        val activity = controller.get()
        toggle(activity)
        val service = deliver(null)
        // The manifest declares it as a special-use foreground service (API 34+).
        val declared = app.packageManager.getServiceInfo(ComponentName(app, LiveTextNotificationService::class.java), 0)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, declared.foregroundServiceType)
        // single() also requires the notification to carry exactly one action.
        val close = notifications.getNotification(16030).actions.single()
        assertEquals("关闭", close.title)

        // send() fires the close PendingIntent; Robolectric records the service start it causes,
        // and deliver runs it.
        close.actionIntent.send()
        deliver(service)
        assertNull(notifications.getNotification(16030))
        // The default is true, so only a stored false passes.
        assertFalse(
            app.getSharedPreferences("live_text_notification", Context.MODE_PRIVATE).getBoolean("service_enabled", true)
        )

        // The page is expected to pick up the stopped state on resume and turn the switch Off.
        controller.pause().resume()
        assertEquals(ToggleableState.Off, switchState(activity))
    }

    @Test
    fun tappingTheNotificationOpensTheChosenTargetApp() {
        // Stored before the page opens, as the target that the notification's tap should carry.
        app.getSharedPreferences("live_text_notification", Context.MODE_PRIVATE).edit()
            .putString("click_target_package", "com.example.target").commit()
        val activity = openPage().get()
        toggle(activity)
        deliver(null)
        // savedIntent is the intent wrapped by the notification's content PendingIntent.
        val tap = shadowOf(notifications.getNotification(16030).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("com.example.target", tap.getStringExtra(MainActivity.EXTRA_CLICK_TARGET_PACKAGE))
        // Compares the whole flags value, so the tap intent must carry exactly these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.flags)
    }
}
