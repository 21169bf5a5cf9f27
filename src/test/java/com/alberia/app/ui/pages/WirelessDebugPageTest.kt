/*
 * Drives the wireless-debugging page end to end under Robolectric against a local AdbdStandIn
 * server. setUp starts the server's TLS listener and stores the port it reports as the app's
 * custom ADB port, so the manager's connect attempts reach it. openPage hosts the feature routes
 * in a bare NavHost and triggers the page through a TileActionRunner. pairOnPage feeds in a found
 * pairing service and a code. The tests then either start the service or replay an activity stop
 * and start through the application's lifecycle callbacks. WirelessDebuggingManager is a single
 * process-wide object, so setUp resets its session and pairing state and tearDown disables it.
 */
package com.alberia.app.ui.pages

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.alberia.app.AlberiaApplication
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.Screen
import com.alberia.app.ui.featureRoutes
import com.alberia.stubs.adbd.AdbdStandIn
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ConnectionState
import unnamed.PairingState
import unnamed.ReplaceHost
import unnamed.TileActionRunner
import unnamed.WirelessDebuggingManager

/**
 * The wireless-debugging page, opened from its feature entry (TileActionRunner 1 -> wireless_debug),
 * pairing and starting the service against the adbd stand-in, which the app finds through its own
 * custom-port setting on 127.0.0.1; and the restore on return from background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class WirelessDebugPageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var adbd: AdbdStandIn

    @Before
    fun setUp() {
        adbd = AdbdStandIn(Files.createTempDirectory("adbd").toFile())
        // The port returned here, not the 0 passed in, is what gets stored as custom_port below.
        val debugPort = adbd.startTls(0)
        // commit() writes synchronously, so the verified flag and the port settings are in place
        // before initialize runs a few lines down.
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("entry_passcode_verified", true).commit()
        app.getSharedPreferences("adb_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("preserve_port_enabled", true).putInt("custom_port", debugPort).commit()
        WirelessDebuggingManager.initialize(app, true)
        // The manager is process-wide: no connect attempt of an earlier test may still be probing.
        WirelessDebuggingManager.resetSession(app)
        // Disabling and forcing the pairing state to Stopped means each test begins with no
        // connection and no pairing result. Writing _pairingState directly sets the same flow that
        // the page observes through pairingState.
        WirelessDebuggingManager.disable(app)
        WirelessDebuggingManager._pairingState.value = PairingState.Stopped
    }

    @After
    fun tearDown() {
        WirelessDebuggingManager.disable(app)
        adbd.close()
    }

    private fun openPage(): Activity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // host is only assigned while the composition runs. It is read after Screen.idle() has run
        // that composition; reading it earlier would throw for an uninitialised lateinit.
        lateinit var host: ReplaceHost
        activity.setContent {
            val navController = rememberNavController()
            host = ReplaceHost(navController)
            // The plain "main" start destination gives the back stack a root, so the feature route
            // is navigated to on top of it rather than being the start screen.
            NavHost(navController, startDestination = "main") {
                composable("main") { Text("main") }
                featureRoutes(host)
            }
        }
        Screen.idle()
        // Runs the feature entry's action with id 1 through the host. The wait below is what
        // proves it navigated to the page.
        TileActionRunner(1).also { it.service = host }.invoke()
        // The first argument is the failure message: every visible text is dumped if the
        // first-step heading never appears.
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "第一步：配对设备" in Screen.texts(activity) })
        return activity
    }

    private fun pairOnPage(activity: Activity) {
        // The pairing listener accepts the same code that is typed into the page. Its returned
        // port is handed to the page only through the Found state.
        val pairingPort = adbd.startPairing("482913")
        // What the pairing service's mDNS discovery reports once it resolves the pairing service.
        WirelessDebuggingManager._pairingState.value = PairingState.Found("127.0.0.1", pairingPort)
        assertTrue(Screen.waitFor { "已找到配对服务，请在此输入配对码：" in Screen.texts(activity) })
        Screen.type(Screen.byTag(activity, "pairing_code"), "482913")
        Screen.click(activity, "配对")
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "配对成功" in Screen.texts(activity) })
        // Exactly one stored key shows that the server accepted the app's key once.
        assertEquals(1, adbd.pairedKeys().size)
    }

    @Test
    fun pageOpensFromItsEntryPairsWithTheCodeAndStartingTheServiceConnects() {
        val activity = openPage()
        // Both the second-step heading and the advanced-settings entry are already visible before
        // any pairing.
        assertTrue(listOf("第二步：启动服务", "高级设置").all { it in Screen.texts(activity) })
        pairOnPage(activity)

        Screen.click(activity, "启动服务")
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "已连接" in Screen.texts(activity) })
        assertEquals(ConnectionState.Connected, WirelessDebuggingManager.connectionState.value)
        // Reading with default false makes a missing key fail the check, so the flag must have
        // been written as true when the service started.
        assertEquals(true, app.getSharedPreferences("adb_pref", 0).getBoolean("is_activated", false))
    }

    @Test
    fun returnFromBackgroundRestoresTheConnection() {
        // Pairs through the manager directly, without the page. The wait checks pairingState
        // rather than any screen text.
        WirelessDebuggingManager.startPairing(adbd.startPairing("482913"), app, "482913", "127.0.0.1")
        assertTrue(Screen.waitFor { WirelessDebuggingManager.pairingState.value == PairingState.Paired })
        // The activity is built but never set up. It only serves as the argument to the lifecycle
        // callbacks below.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Both flags are set, so the restore path sees a previously activated service with
        // restoring enabled.
        app.getSharedPreferences("adb_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("auto_restore_on_boot", true).putBoolean("is_activated", true).commit()

        // A freshly constructed application has no base context. attach(Context) is invoked by
        // reflection to give it the test application as its base before its callbacks run.
        val application = AlberiaApplication()
        Application::class.java.getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }.invoke(application, app)
        // A stop followed by a start of the same activity reproduces leaving for the background
        // and coming back.
        application.onActivityStopped(activity)
        application.onActivityStarted(activity)
        // The failure message dumps the connection state, the activation flag, the background
        // flag, the activity count and both jobs, to show where the restore stopped.
        assertTrue("${WirelessDebuggingManager.connectionState.value} activated=${WirelessDebuggingManager.activated} bg=${application.inBackground} n=${application.activityCount} restore=${WirelessDebuggingManager.autoRestoreJob} watchdog=${WirelessDebuggingManager.watchdogJob}",
            Screen.waitFor { WirelessDebuggingManager.connectionState.value == ConnectionState.Connected })
    }
}
