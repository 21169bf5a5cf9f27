package com.alberia.app.adb

import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import java.net.InetAddress
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.RuntimeEnvironment
import com.alberia.stubs.adbd.AdbdStandIn
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ConnectionState
import unnamed.PairingState
import unnamed.StartSessionCoroutine
import unnamed.WirelessDebuggingManager

/**
 * Wireless debugging through the manager's own API against the adbd stand-in, which the app finds
 * only through its own settings (custom port, probed on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WirelessDebuggingTest {
    private lateinit var context: Context
    private lateinit var adbd: AdbdStandIn
    private var debugPort = 0

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        adbd = AdbdStandIn(Files.createTempDirectory("adbd").toFile())
        debugPort = adbd.startTls(0)
        // The user's "custom port" setting: the manager probes it on 127.0.0.1.
        context.getSharedPreferences("adb_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("preserve_port_enabled", true)
            .putInt("custom_port", debugPort)
            .commit()
        // Runs after the commit, so the custom-port settings are already stored when the manager
        // is initialized.
        WirelessDebuggingManager.initialize(context, true)
        // The manager is process-wide: start each test from a stopped pairing.
        WirelessDebuggingManager._pairingState.value = PairingState.Stopped
        // aDeviceThatDoesNotKnowTheKeyAsksForPairing expects this flag to turn true, so every test
        // must start with it false.
        WirelessDebuggingManager.cancelRequested.set(false)
    }

    @After
    fun tearDown() {
        WirelessDebuggingManager.disable(context)
        adbd.close()
    }

    /**
     * Blocks until the session coroutine's run returns, using the manager's current sequence
     * value; callers then wait on connectionState for Connected or Error.
     */
    private fun activate() = runBlocking {
        StartSessionCoroutine(WirelessDebuggingManager.sequence.get(), true, context).run()
    }

    /**
     * Polls every 50 ms until the supplier gives non-null and returns a second read of it; after
     * 30 s withTimeout throws TimeoutCancellationException, which fails the test.
     */
    private fun <T> await(flowValue: () -> T?, what: String): T = runBlocking {
        withTimeout(30_000) {
            while (flowValue() == null) kotlinx.coroutines.delay(50)
            flowValue()!!
        }
    }

    @Test
    fun pairingWithTheRightCodeThenActivatingConnectsAndRunsShellCommands() {
        val pairingPort = adbd.startPairing("482913")
        WirelessDebuggingManager.startPairing(pairingPort, context, "482913", "127.0.0.1")
        // takeIf maps every other pairing state to null, so await keeps polling until pairing ends
        // either way.
        await({ WirelessDebuggingManager.pairingState.value.takeIf { it is PairingState.Paired || it is PairingState.Error } }, "pairing")
        // On failure the assertion message carries the Error's text; it is null when pairing
        // succeeded.
        assertEquals((WirelessDebuggingManager.pairingState.value as? PairingState.Error)?.message, PairingState.Paired, WirelessDebuggingManager.pairingState.value)
        assertEquals(1, adbd.pairedKeys().size)

        activate()
        runBlocking {
            // first suspends until a terminal state arrives; the next check then requires that
            // state to be Connected.
            withTimeout(30_000) { WirelessDebuggingManager.connectionState.first { it is ConnectionState.Connected || it is ConnectionState.Error } }
        }
        assertEquals(ConnectionState.Connected, WirelessDebuggingManager.connectionState.value)

        val (output, exitCode) = WirelessDebuggingManager.executeShellCommand("echo wireless-ok")
        assertEquals("wireless-ok", output)
        assertEquals(0, exitCode)
        assertTrue(adbd.services.any { it.startsWith("shell:echo wireless-ok") })
        // 4095 spaces then a three-byte character: the stand-in's 4096-byte packets split it.
        assertTrue(WirelessDebuggingManager.executeShellCommand("printf '%4095s中' ''").first.endsWith("中"))

        WirelessDebuggingManager.disable(context)
        assertEquals(ConnectionState.Disconnected, WirelessDebuggingManager.connectionState.value)
        // The default here is true, so the check passes only when false was stored under
        // is_activated; mode 0 is MODE_PRIVATE.
        assertEquals(false, context.getSharedPreferences("adb_pref", 0).getBoolean("is_activated", true))
    }

    @Test
    fun aWrongPairingCodeFailsAndPairsNoKey() {
        val pairingPort = adbd.startPairing("482913")
        WirelessDebuggingManager.startPairing(pairingPort, context, "111111", "127.0.0.1")
        val state = await({ WirelessDebuggingManager.pairingState.value.takeIf { it is PairingState.Paired || it is PairingState.Error } }, "pairing")
        assertTrue(state is PairingState.Error)
        // Compares against the exception's own message, so the expected text is not written twice.
        assertTrue((state as PairingState.Error).message.contains(AdbInvalidPairingCodeException().message!!))
        assertTrue(adbd.pairedKeys().isEmpty())
    }

    @Test
    fun aDeviceThatDoesNotKnowTheKeyAsksForPairing() {
        activate()
        val state = runBlocking {
            withTimeout(30_000) { WirelessDebuggingManager.connectionState.first { it is ConnectionState.Error } }
        }
        assertTrue((state as ConnectionState.Error).message.contains("配对"))
        // The failed start is expected to set the manager's cancel flag.
        assertTrue(WirelessDebuggingManager.cancelRequested.get())
    }

    @Test
    fun theNotificationsCodeReplyPairsWithTheFoundHostAndPort() {
        val pairingPort = adbd.startPairing("482913")
        WirelessDebuggingManager.startPairingService(context, false)
        // Robolectric only records started services, so the test builds the service from the
        // recorded intent and runs onStartCommand with start id 1.
        val controller = Robolectric.buildService(WirelessPairingService::class.java, shadowOf(context as Application).nextStartedService).create().startCommand(0, 1)
        // mDNS reports the stand-in's pairing service; the app resolves it.
        val nsd = Shadow.extract<ShadowNsdManager>(context.getSystemService(NsdManager::class.java))
        val found = NsdServiceInfo().apply { serviceName = "adb-stand-in"; serviceType = "_adb-tls-pairing._tcp" }
        // single() requires exactly one discovery listener for the pairing service type.
        nsd.getDiscoveryListeners("_adb-tls-pairing._tcp")!!.single().onServiceFound(found)
        val resolved = NsdServiceInfo().apply { serviceName = "adb-stand-in"; serviceType = "_adb-tls-pairing._tcp"; host = InetAddress.getByName("127.0.0.1"); port = pairingPort }
        nsd.getResolveListeners(found)!!.single().onServiceResolved(resolved)

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(2001)
        assertEquals("adb_pairing_channel_high", notification.channelId)
        // Picks the action that takes a reply under key_pairing_code.
        val action = notification.actions.single { it.remoteInputs?.any { r -> r.resultKey == "key_pairing_code" } == true }
        val reply = Intent()
        RemoteInput.addResultsToIntent(action.remoteInputs, reply, Bundle().apply { putCharSequence("key_pairing_code", "482 913") })
        // The system fills the reply into the PendingIntent's intent and starts its service.
        action.actionIntent.send(context, 0, reply)
        val delivered = shadowOf(context as Application).nextStartedService
        assertEquals(shadowOf(action.actionIntent).savedIntent.component, delivered.component)
        // The reply reaches the same service instance as its second start command, with start id
        // 2.
        controller.withIntent(delivered).startCommand(0, 2)

        val state = await({ WirelessDebuggingManager.pairingState.value.takeIf { it is PairingState.Paired || it is PairingState.Error } }, "pairing")
        assertEquals((state as? PairingState.Error)?.message, PairingState.Paired, state)
        assertEquals(1, adbd.pairedKeys().size)
        activate()
        runBlocking { withTimeout(30_000) { WirelessDebuggingManager.connectionState.first { it is ConnectionState.Connected || it is ConnectionState.Error } } }
        assertEquals(ConnectionState.Connected, WirelessDebuggingManager.connectionState.value)
        controller.destroy()
    }
}
