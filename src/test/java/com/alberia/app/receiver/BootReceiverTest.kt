/*
 * Sends BOOT_COMPLETED to the app's own package and inspects the unique work named
 * "wireless_reconnect_work" that WorkManager then holds. The outcome depends on two flags in the
 * "adb_pref" preferences. With both flags set, exactly one work item requiring an unmetered
 * network is expected; with neither set, none is. setUp reinitialises WorkManager before each test
 * so no queued work carries over.
 */
package com.alberia.app.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.impl.WorkManagerImpl
import org.junit.Before
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** BOOT_COMPLETED as Android sends it to the manifest's receiver, and what WorkManager then holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BootReceiverTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // WorkManager as the app process gets it (its initializer), on this test's Application.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    private fun boot() {
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        // Idling the main looper delivers the broadcast to the receiver before the work is
        // queried.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun uniqueWork() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("wireless_reconnect_work").get()

    @Test
    fun bootWithActivatedAutoRestoreEnqueuesTheReconnectWork() {
        context.getSharedPreferences("adb_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_activated", true).putBoolean("auto_restore_on_boot", true).commit()
        boot()
        val work = uniqueWork()
        assertEquals(1, work.size)
        assertEquals(NetworkType.UNMETERED, work[0].constraints.requiredNetworkType)
    }

    @Test
    fun bootWithoutActivationEnqueuesNothing() {
        boot()
        assertTrue(uniqueWork().isEmpty())
    }
}
