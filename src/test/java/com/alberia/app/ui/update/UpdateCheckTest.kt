package com.alberia.app.ui.update

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.alberia.app.data.UpdateConfig
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import updateserver.UpdateServer
import java.io.File

/**
 * Update check against the update-server stand-in (stubs/updateserver), through UpdateViewModel
 * built from the update stack's Hilt factories. The installed app is versionCode 1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckTest {
    private lateinit var json: File
    private lateinit var server: UpdateServer
    private lateinit var graph: UpdateGraph

    @Before
    fun setUp() {
        json = File.createTempFile("version", ".json")
        serve(versionCode = 2)
        server = UpdateServer.start(0, json.toPath())
        val context: Context = RuntimeEnvironment.getApplication()
        graph = UpdateGraph(context)
        // Point the app at the stand-in through its own stored update config.
        graph.updateRepositoryImplProvider.get()
            .saveUpdateConfig(UpdateConfig(updateUrl = server.url(), checkInterval = 1L))
    }

    @After
    fun tearDown() {
        server.stop()
        json.delete()
    }

    /** Serves the stand-in's own version.json with the given fields changed. */
    private fun serve(versionCode: Int, downloadUrl: String? = null) {
        val info = JsonParser.parseString(File("../stubs/updateserver/version.json").readText()).asJsonObject
        info.addProperty("versionCode", versionCode)
        downloadUrl?.let { info.addProperty("downloadUrl", it) }
        json.writeText(info.toString())
    }

    private fun newViewModel() = graph.updateViewModel() as UpdateViewModel

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun manualCheck(vm: UpdateViewModel): List<UpdateEvent> {
        val events = mutableListOf<UpdateEvent>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        vm.checkForUpdate()
        waitFor("the check's outcome") { vm.uiState.value.showUpdateDialog || events.isNotEmpty() }
        return events
    }

    @Test
    fun newerVersionShowsUpdateDialogWithLog() {
        val vm = newViewModel()
        manualCheck(vm)

        val state = vm.uiState.value
        assertTrue(state.showUpdateDialog)
        assertEquals("1.1.0", state.dialogVersion)
        assertTrue(state.updateInfo!!.updateLog.contains("优化启动速度"))

        // The update-history dialog's view model loads the full log from the same server.
        val logVm = graph.updateLogViewModel() as UpdateLogViewModel
        waitFor("the update log") { logVm.isLoading().value == false }
        assertTrue(logVm.getUpdateLog().value, logVm.getUpdateLog().value.contains("## 1.0.0\n- 首个版本"))
    }

    @Test
    fun equalVersionReportsUpToDate() {
        serve(versionCode = 1)
        val vm = newViewModel()
        val events = manualCheck(vm)

        assertEquals(listOf<UpdateEvent>(UpdateEvent.ShowToast("当前已是最新版本")), events)
        assertFalse(vm.uiState.value.showUpdateDialog)
    }

    @Test
    fun ignoredVersionSkippedOnAutoCheckButShownOnManual() {
        val first = newViewModel()
        manualCheck(first)
        assertTrue(first.dismissUpdate())
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("update_prefs", 0)
        waitFor("the ignored version") { prefs.getStringSet("ignored_versions", null)?.contains("1.1.0") == true }

        val syncedBefore = prefs.getLong("last_sync_time", 0L)
        val vm = newViewModel()
        vm.autoCheckForUpdate()
        waitFor("the automatic check") { prefs.getLong("last_sync_time", 0L) > syncedBefore }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.uiState.value.showUpdateDialog)

        manualCheck(vm)
        assertTrue(vm.uiState.value.showUpdateDialog)
        assertEquals("1.1.0", vm.uiState.value.dialogVersion)
    }

    @Test
    fun emptyDownloadUrlIsRejectedByValidator() {
        serve(versionCode = 2, downloadUrl = "")
        val vm = newViewModel()
        val events = manualCheck(vm)

        val error = events.single() as UpdateEvent.ShowError
        assertTrue(error.message, error.message.contains("下载链接不能为空"))
        assertFalse(vm.uiState.value.showUpdateDialog)
    }

    @Test
    fun serverDownGivesErrorMessage() {
        server.stop()
        val vm = newViewModel()
        val events = manualCheck(vm)

        assertTrue(events.single() is UpdateEvent.ShowError)
        assertFalse(vm.uiState.value.showUpdateDialog)
    }
}
