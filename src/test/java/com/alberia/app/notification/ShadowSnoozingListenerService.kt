package com.alberia.app.notification

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowNotificationListenerService

/**
 * Test host, the system's side of a notification listener. Robolectric's shadow keeps the active
 * list; this adds what the system does with a snooze: the notification leaves the active list (the
 * listener hears onNotificationRemoved), getSnoozedNotifications lists it, and when its time is
 * over it is posted again (onNotificationPosted). Callbacks reach the listener on the main looper,
 * as the system's binder calls do.
 */
@Implements(NotificationListenerService::class)
class ShadowSnoozingListenerService : ShadowNotificationListenerService() {

    @RealObject
    private lateinit var listener: NotificationListenerService

    private val snoozed = LinkedHashMap<String, StatusBarNotification>()
    private val snoozedUntil = HashMap<String, Long>()
    private val main = Handler(Looper.getMainLooper())

    /** Another app posts a notification; the system hands it to the listener. */
    fun post(sbn: StatusBarNotification) {
        addActiveNotification(sbn)
        main.post { listener.onNotificationPosted(sbn) }
    }

    @Implementation
    protected fun snoozeNotification(key: String, durationMs: Long) {
        val now = SystemClock.uptimeMillis()
        val until = if (durationMs > Long.MAX_VALUE - now) Long.MAX_VALUE else now + durationMs
        synchronized(snoozed) {
            if (!snoozed.containsKey(key)) {
                val sbn = getActiveNotifications(null, 0)?.firstOrNull { it.key == key } ?: return
                cancelNotification(key)
                snoozed[key] = sbn
                main.post { listener.onNotificationRemoved(sbn) }
            }
            snoozedUntil[key] = until
        }
        if (until != Long.MAX_VALUE) {
            main.postAtTime({ wake(key) }, until)
        }
    }

    @Implementation
    protected fun getSnoozedNotifications(): Array<StatusBarNotification> =
        synchronized(snoozed) { snoozed.values.toTypedArray() }

    private fun wake(key: String) {
        val sbn = synchronized(snoozed) {
            val until = snoozedUntil[key] ?: return
            if (SystemClock.uptimeMillis() < until) return
            snoozedUntil.remove(key)
            snoozed.remove(key)
        } ?: return
        post(sbn)
    }
}
