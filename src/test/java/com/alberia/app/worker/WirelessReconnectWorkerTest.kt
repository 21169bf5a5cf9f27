/*
 * Runs WirelessReconnectWorker.doWork directly with hand-built WorkerParameters under Robolectric,
 * outside any WorkManager scheduling. The first test uses an AdbdStandIn whose adb_keys file
 * already holds the app's public key; the second uses a worker on its third retry. prefs writes
 * the activation flag and custom port into adb_pref. tearDown disables WirelessDebuggingManager
 * and closes any server, so the process-wide state does not carry into the next test.
 */
package com.alberia.app.worker

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.alberia.stubs.adbd.AdbdStandIn
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AdbKeyManager
import unnamed.ConnectionState
import unnamed.WirelessDebuggingManager

/** The reconnect worker as WorkManager runs it, against the adbd stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WirelessReconnectWorkerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private var adbd: AdbdStandIn? = null

    @After
    fun tearDown() {
        WirelessDebuggingManager.disable(context)
        adbd?.close()
    }

    /**
     * runAttemptCount is the only parameter the tests vary. The factory returns null, and the
     * progress and foreground updaters throw, so any use of them fails the test.
     */
    private fun worker(runAttemptCount: Int): WirelessReconnectWorker {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }
        )
        return WirelessReconnectWorker(context, params)
    }

    /**
     * Returns commit()'s Boolean; the values are on disk before the worker reads them.
     */
    private fun prefs(port: Int) = context.getSharedPreferences("adb_pref", Context.MODE_PRIVATE).edit()
        .putBoolean("is_activated", true).putBoolean("preserve_port_enabled", true).putInt("custom_port", port).commit()

    @Test
    fun reconnectsToTheDeviceThatKnowsTheKey() {
        val stateDir = Files.createTempDirectory("adbd").toFile()
        val standIn = AdbdStandIn(stateDir).also { adbd = it }
        // The device was paired before the reboot: it knows the app's key.
        AdbKeyManager.initialize(context)
        // The key is written as one line to adb_keys before the TLS listener starts, so the server
        // already accepts the app's key on its first connection.
        java.io.File(stateDir, "adb_keys").writeText(AdbKeyManager.getAdbPublicKey() + "\n")
        prefs(standIn.startTls(0))
        // Calls doWork inside runBlocking, so the result and the manager's connection state are
        // final when the assertions run.
        val result = runBlocking { worker(0).doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(ConnectionState.Connected, WirelessDebuggingManager.connectionState.value)
    }

    @Test
    fun givesUpAfterThreeAttempts() {
        // With runAttemptCount 3, doWork must return failure. Only the result is asserted; port 1
        // is just the stored value.
        prefs(1)
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker(3).doWork() })
    }
}
