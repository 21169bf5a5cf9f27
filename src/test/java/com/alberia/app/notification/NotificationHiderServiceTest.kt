package com.alberia.app.notification

import com.alberia.app.AlberiaTestApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notification proxy's error path with no listener connected (hiding and restoring through the
 * bound listener are driven from the page in NotificationManagerPageTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class NotificationHiderServiceTest {

    @Test
    fun hidingWithoutAConnectedServiceFails() {
        val result = runBlocking { NotificationServiceProxy.hideNotification("0|com.example.chat|2|null|10002") }
        assertEquals("Service未连接，无法隐藏通知", result.getErrorMessage())
    }
}
