/*
 * Drives Shizuku activation end to end under Robolectric. Each test starts a ShizukuServer with a
 * fixed answer to permission requests, then either taps the Shizuku method in
 * ActivationMethodDialog or binds the service directly. It then checks the stored preference, the
 * permission status, the service connection and the commands the device shell logged. Work that
 * finishes off the main thread is awaited with waitUntil, which idles the main looper between
 * polls so that posted callbacks run. setUp wipes the device directory so commands.log starts
 * absent, and tearDown stops whichever server the test started.
 */
package com.alberia.app.permission

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alberia.app.ActivationPreference
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.ShizukuUtils
import com.alberia.app.ui.dialogs.ActivationMethodDialog
import com.alberia.stubs.shizuku.ShizukuServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.SettingsNamespace
import unnamed.ShizukuSettingsHelper
import java.io.File

/**
 * Activation through Shizuku (the application's preload initialised it), with the Shizuku-server stand-in (stubs/shizuku) and the device-shell
 * stand-ins (stubs/shell) on the PATH.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class ShizukuActivationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The directory comes from ALBERIA_DEVICE_DIR, or target/device relative to the working
     * directory when the variable is unset; commands.log inside it is read as the record of shell
     * commands.
     */
    private val deviceDir = File(System.getenv("ALBERIA_DEVICE_DIR") ?: "target/device")
    /**
     * Null until a test starts a server; held in a field so tearDown can stop it even after a
     * failed assertion.
     */
    private var server: ShizukuServer? = null

    @Before
    fun setUp() {
        deviceDir.deleteRecursively()
    }

    @After
    fun tearDown() {
        server?.stop()
        // Idling after stop lets callbacks posted by the disconnection run before the next test
        // begins.
        idleMain()
    }

    @Test
    fun choosingShizukuAndGrantingRunsSettingsPutThroughCommandService() {
        server = ShizukuServer.start(app, ShizukuServer.Answer.ALLOW, false)
        chooseInActivationDialog("Shizuku激活")

        // The connection completes asynchronously, so one idle is not enough and the test polls
        // instead.
        waitUntil { ShizukuUtils.isServiceConnected() }
        assertEquals(ActivationPreference.Method.SHIZUKU, ActivationPreference.getPreferredMethod(app))
        assertTrue(server!!.isGranted)

        runBlocking {
            assertTrue(ShizukuSettingsHelper.putSetting(SettingsNamespace.GLOBAL, "phone_name_verify_switch", "false"))
            assertEquals("false", ShizukuSettingsHelper.readSetting(SettingsNamespace.GLOBAL, "phone_name_verify_switch"))
        }
        // The put is checked on the shell side too: the exact settings command must appear in
        // commands.log, not only the value read back.
        assertTrue(File(deviceDir, "commands.log").readText().contains("settings put global phone_name_verify_switch false"))
    }

    @Test
    fun refusedPermissionLeavesNoServiceAndRunsNoCommand() {
        server = ShizukuServer.start(app, ShizukuServer.Answer.DENY, false)
        chooseInActivationDialog("Shizuku激活")

        // Waiting on the request count makes sure the refusal was delivered; idleMain then runs
        // the main-thread callbacks that set the status.
        waitUntil { server!!.permissionRequests() == 1 }
        idleMain()
        assertFalse(server!!.isGranted)
        assertEquals(ShizukuPermissionStatus.ERROR, ShizukuAuthFacade.state.value.permissionStatus)
        assertFalse(ShizukuUtils.isServiceConnected())
        // With no connected service the put must return false, and no command with that key may be
        // logged; the log file may not exist at all.
        assertFalse(runBlocking { ShizukuSettingsHelper.putSetting(SettingsNamespace.GLOBAL, "useOldLayout", "1") })
        assertFalse(File(deviceDir, "commands.log").let { it.exists() && it.readText().contains("useOldLayout") })

        // Choosing Shizuku again after the refusal asks again and ends in ERROR, not in a stuck check.
        chooseInActivationDialog("Shizuku激活")
        // The count must reach 2, so the second tap has to issue a fresh request rather than reuse
        // the first refusal.
        waitUntil { server!!.permissionRequests() == 2 }
        idleMain()
        assertEquals(ShizukuPermissionStatus.ERROR, ShizukuAuthFacade.state.value.permissionStatus)
    }

    @Test
    fun aBindWhileTheServiceIsVerifiedStillEndsConnected() {
        // The app was authorized: the binder's arrival binds CommandService, which then waits to be verified.
        server = ShizukuServer.start(app, ShizukuServer.Answer.ALLOW, true)
        // Delivers the binder-arrival callbacks so the manager is already CONNECTING before the
        // explicit bind below.
        idleMain()
        val manager = ShizukuServiceManager.getInstance()
        assertEquals(ShizukuServiceStatus.CONNECTING, manager.serviceStatus.value)
        // bindService must return true while a bind is already waiting for verification, and the
        // connection must still complete afterwards.
        assertTrue(manager.bindService())
        waitUntil { ShizukuUtils.isServiceConnected() }
    }

    /** Shows the activation-method dialog as the Advanced page does and taps one method. */
    private fun chooseInActivationDialog(method: String) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ActivationMethodDialog(
                onDismissRequest = {},
                onConfirm = { useShizuku -> ShizukuAuthFacade.activate(activity, useShizuku) }
            )
        }
        idleMain()
        // The dialog renders in its own window, so its Compose root is searched from the latest
        // dialog's decor view, not from the activity.
        val root = findComposeRoot(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no dialog content")
        // mergingEnabled = true folds a button's child text into the clickable node, so the node
        // found by text carries OnClick; first throws when no node shows the text.
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == method }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleMain()
    }

    private fun findComposeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        // Depth-first search that returns the first RootForTest found, or null when the tree has
        // none.
        if (view is ViewGroup) for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(condition: () -> Boolean) {
        // A 15 000 ms deadline with a 50 ms sleep per poll gives about 300 polls before check
        // throws "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idleMain()
            Thread.sleep(50)
        }
    }
}
