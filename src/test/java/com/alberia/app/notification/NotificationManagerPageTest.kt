/*
 * Opens the page that lists and hides other apps' notifications. NotificationHiderService is bound
 * by the test, and ShadowSnoozingListenerService plays the system. Before each test the passcode
 * flag is stored and two packages are installed, one flagged FLAG_SYSTEM and one not, which the
 * system-apps filter tells apart. Hiding snoozes the notification through the shadow and stores
 * its key as true in notification_settings; restoring ends the snooze and removes the key. The
 * local waitFor fails with the screen's texts when a check never holds.
 */
package com.alberia.app.notification

import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.UserHandle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import com.alberia.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/**
 * Tools tab → "隐藏系统通知" (route notification_manager), with the listener bound by the system and
 * notifications of a system app and of an ordinary app posted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class, shadows = [ShadowSnoozingListenerService::class])
class NotificationManagerPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter over notification_settings, where hidden keys and the filter choice are stored.
     */
    private val settings get() = app.getSharedPreferences("notification_settings", Context.MODE_PRIVATE)

    @Before
    fun passcodeVerified() {
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("entry_passcode_verified", true).commit()
        install("com.android.systemui", ApplicationInfo.FLAG_SYSTEM)
        install("com.example.chat", 0)
    }

    private fun install(pkg: String, flags: Int) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            // The flags on ApplicationInfo are what mark com.android.systemui as a system app
            // here.
            applicationInfo = ApplicationInfo().apply { packageName = pkg; this.flags = flags }
        })
    }

    private fun notification(pkg: String, id: Int, title: String, postTime: Long): StatusBarNotification {
        val n = Notification.Builder(app, "c").setContentTitle(title).setContentText("$title …")
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()
        // The key is built as userId|pkg|id|tag|uid: the chat notification with id 2 gets uid
        // 10002 and the key 0|com.example.chat|2|null|10002.
        return StatusBarNotification(pkg, pkg, id, null, 10000 + id, 0, n, UserHandle.getUserHandleForUid(0), null, postTime)
    }

    /** Runs the main looper, letting the clock and the IO threads move, until the check holds. */
    private fun waitFor(what: String, check: () -> Boolean) = waitFor(what, null, check)

    /**
     * Runs at most 100 rounds, each moving the main looper's clock 100 ms and sleeping 20 ms of
     * real time for background threads: about ten seconds of looper time before it fails.
     */
    private fun waitFor(what: String, activity: Activity?, check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(20)
        }
        // Appends the activity's screen texts only when an activity was given, to show what was on
        // screen instead.
        error("timed out waiting for $what" + (activity?.let { ": " + Screen.texts(it) } ?: ""))
    }

    /**
     * JUnit creates a new test instance per test, so each test gets its own unstarted controller,
     * which openPage then sets up.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    private fun openPage(): Activity {
        val activity = main.setup().get()
        Screen.click(activity, "隐藏系统通知")
        return activity
    }

    @After
    fun closeApp() {
        main.destroy()
        Screen.idle()
    }

    /**
     * Returns null when no node has the notification's tag or the node has no toggle state, unlike
     * byTag, which throws.
     */
    private fun switchOf(activity: Activity, key: String): ToggleableState? =
        Screen.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "notification-$key" }
            ?.config?.getOrNull(SemanticsProperties.ToggleableState)

    @Test
    fun withoutNotificationAccessThePermissionScreenShows() {
        // An empty listener list leaves the app without notification access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val activity = openPage()
        waitFor("the permission screen", activity) { Screen.texts(activity).contains("授予通知访问权限") }
        Screen.click(activity, "授予通知访问权限")
        // The button must open the system's notification-listener settings screen.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun hidesRestoresAndFiltersToSystemApps() {
        val listener = ComponentName(app, NotificationHiderService::class.java)
        // Lists the hider service as an enabled listener, which grants the access the page checks
        // for.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener.flattenToString())
        val controller = Robolectric.buildService(NotificationHiderService::class.java).create().bind()
        val service = controller.get()
        service.onListenerConnected()
        // The same service object, seen through the shadow registered in @Config, posts
        // notifications as the system would.
        val system = Shadow.extract<ShadowSnoozingListenerService>(service)
        val usb = notification("com.android.systemui", 1, "USB 调试已连接", 1000L)
        system.post(usb)
        system.post(notification("com.example.chat", 2, "新消息", 2000L))

        val activity = openPage()
        waitFor("both notifications", activity) { Screen.texts(activity).containsAll(listOf("USB 调试已连接", "新消息")) }
        // On means the notification is shown, not hidden.
        assertEquals(ToggleableState.On, switchOf(activity, usb.key))

        // Hide: switch off -> snoozed by the system, shown as hidden, hidden state stored.
        Screen.click(Screen.byTag(activity, "notification-${usb.key}"))
        waitFor("the hidden switch") { switchOf(activity, usb.key) == ToggleableState.Off }
        // snoozedNotifications reaches the shadow's getSnoozedNotifications, so the hidden
        // notification must have been snoozed.
        assertEquals(listOf(usb.key), service.snoozedNotifications.map { it.key })
        assertTrue(settings.getBoolean(usb.key, false))

        // Restore: switch on -> posted again by the system, hidden state removed.
        Screen.click(Screen.byTag(activity, "notification-${usb.key}"))
        waitFor("the restored switch") { switchOf(activity, usb.key) == ToggleableState.On }
        assertTrue(service.snoozedNotifications.isEmpty())
        // Checks contains, not getBoolean, because restoring removes the key rather than storing
        // false.
        assertFalse(settings.contains(usb.key))

        // Only system apps: the ordinary app's notification leaves the list, and the choice is kept.
        Screen.click(Screen.byTag(activity, "show-only-system-apps"))
        // The ordinary app's notification must leave the list while the system app's stays.
        waitFor("the filtered list") { !Screen.texts(activity).contains("新消息") }
        assertTrue(Screen.texts(activity).contains("USB 调试已连接"))
        assertTrue(settings.getBoolean("show_only_system_apps", false))
        controller.destroy()
    }
}
