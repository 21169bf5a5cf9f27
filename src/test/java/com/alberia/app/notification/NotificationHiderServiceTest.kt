package com.alberia.app.notification

import android.app.Notification
import android.content.Context
import android.os.Looper
import android.os.UserHandle
import android.service.notification.StatusBarNotification
import org.robolectric.RuntimeEnvironment
import com.alberia.app.AlberiaTestApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/**
 * The notification listener as the system starts and binds it, with notifications of other apps
 * posted by the system (ShadowSnoozingListenerService).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class, shadows = [ShadowSnoozingListenerService::class])
class NotificationHiderServiceTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun notification(pkg: String, id: Int, title: String, postTime: Long): StatusBarNotification {
        val n = Notification.Builder(context, "c").setContentTitle(title).setContentText("$title …")
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()
        return StatusBarNotification(pkg, pkg, id, null, 10000 + id, 0, n, UserHandle.getUserHandleForUid(0), null, postTime)
    }

    private fun pushed(): List<NotificationItem> = NotificationEventBus.notificationUpdates.replayCache.last()

    @Test
    fun hidesAndRestoresAnotherAppsNotification() {
        val controller = Robolectric.buildService(NotificationHiderService::class.java).create().bind()
        val service = controller.get()
        service.onListenerConnected()
        val system = Shadow.extract<ShadowSnoozingListenerService>(service)
        val usb = notification("com.android.systemui", 1, "USB 调试已连接", 1000L)
        system.post(usb)
        system.post(notification("com.example.chat", 2, "新消息", 2000L))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(NotificationEventBus.isServiceConnected)
        assertEquals(listOf("新消息", "USB 调试已连接"), service.getCurrentNotifications().map { it.title })

        // Hide: the system snoozes it, the listener hears it leave and lists it as hidden.
        assertTrue(runBlocking { NotificationServiceProxy.hideNotification(usb.key) }.isSuccess)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(usb.key), service.snoozedNotifications.map { it.key })
        assertTrue(pushed().single { it.key == usb.key }.isHidden)
        assertFalse(pushed().single { it.title == "新消息" }.isHidden)

        // Restore: a 1 ms snooze, after which the system posts it again.
        assertTrue(runBlocking { NotificationServiceProxy.showNotification(usb.key) }.isSuccess)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertTrue(service.snoozedNotifications.isEmpty())
        assertFalse(pushed().single { it.key == usb.key }.isHidden)
        controller.destroy()
    }

    @Test
    fun hidingWithoutAConnectedServiceFails() {
        val result = runBlocking { NotificationServiceProxy.hideNotification("0|com.example.chat|2|null|10002") }
        assertEquals("Service未连接，无法隐藏通知", result.getErrorMessage())
    }
}
