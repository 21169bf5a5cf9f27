/*
 * Exercises the update check and the update-history dialog of MainActivity under Robolectric
 * against a local UpdateServer that serves a temporary version file. setUp writes that file,
 * starts the server and stores an UpdateConfig pointing at it in update_prefs, so each launch's
 * automatic check and each manual check fetch it. serve rewrites the file to change the version
 * code, the download URL, the force flag or the passcode. Screen reads walk the Compose semantics
 * of every window, so dialogs in windows of their own are found. waitFor polls with the main
 * looper drained until a condition holds or 15 seconds pass.
 */
package com.alberia.app.ui.update

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import com.alberia.app.Screen
import com.alberia.app.data.UpdateConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowToast
import updateserver.UpdateServer
import java.io.File

/**
 * The update check from MainActivity behind the checks (test application, passcode marked
 * verified), through the Hilt-built UpdateViewModel, against the update-server stand-in
 * (stubs/updateserver). The installed app is versionCode 1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class UpdateCheckTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val updatePrefs get() = app.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
    private lateinit var json: File
    private lateinit var server: UpdateServer

    @Before
    fun setUp() {
        // serve runs before the server starts, so the very first request already sees versionCode
        // 2, newer than the installed 1.
        json = File.createTempFile("version", ".json")
        serve(versionCode = 2)
        // The stored URL is taken from server.url() after start, so it carries whatever port the
        // server actually bound.
        server = UpdateServer.start(0, json.toPath())
        // Point the app at the stand-in through its own stored update config.
        val config = UpdateConfig(updateUrl = server.url(), checkInterval = 1L)
        // Committed synchronously so the config exists before any activity launches and checks.
        updatePrefs.edit().putString("update_config", Gson().toJson(config)).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        json.delete()
    }

    /** Serves the stand-in's own version.json with the given fields changed. */
    private fun serve(versionCode: Int, downloadUrl: String? = null, force: Boolean = false, passphrase: String? = null) {
        // The template is read relative to the test's working directory. Fields not passed keep
        // the template's values: a null downloadUrl keeps the template URL, while "" replaces it
        // with an empty string.
        val info = JsonParser.parseString(File("../stubs/updateserver/version.json").readText()).asJsonObject
        info.addProperty("versionCode", versionCode)
        downloadUrl?.let { info.addProperty("downloadUrl", it) }
        // isForceUpdate is always written, so the default false overrides whatever the template
        // holds.
        info.addProperty("isForceUpdate", force)
        // The passcode lives in the nested appConfig object under betaPassword, which is the value
        // the entry gate compares against.
        passphrase?.let { info.getAsJsonObject("appConfig").addProperty("betaPassword", it) }
        json.writeText(info.toString())
    }

    private fun launch(verified: Boolean = true): MainActivity {
        // Written before the activity is built, so the entry gate reads the intended value on its
        // first check.
        app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("entry_passcode_verified", verified).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * With the activity as owner, this returns the UpdateViewModel already held in the activity's
     * ViewModelStore, creating one only if none exists, so the test sees the instance the UI uses.
     */
    private fun viewModel(activity: MainActivity) = ViewModelProvider(activity)[UpdateViewModel::class.java]

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Each pass drains the main looper and then sleeps 20 ms, giving background work time to
        // post results. On timeout the AssertionError lists every visible text.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what: ${texts()}")
    }

    // Every window's semantics, the update dialog's included.
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal holds every root view, the dialog windows included. Roots without a
        // Compose view are dropped by mapNotNull.
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { root(global.getRootView(it)) }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * A depth-first search that returns the first Compose root in the tree, or null for views with
     * none.
     */
    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Nodes without a Text property contribute nothing. A node with several text parts contributes
     * each part separately.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(text: String) {
        // first() throws if no clickable node carries exactly this text. The label must match a
        // whole text part, not a substring.
        nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
    }

    /**
     * The update dialog is recognised by its title for version 1.1.0.
     */
    private fun dialogShown() = "🎉 欢太工具箱 1.1.0 来啦！" in texts()

    /** The manual check: "检查更新" on the Tools page, with the view model's events seen too. */
    private fun manualCheck(vm: UpdateViewModel): List<UpdateEvent> {
        val events = mutableListOf<UpdateEvent>()
        // The collector starts before the click so events emitted during the check are caught. It
        // runs in viewModelScope until the view model is cleared.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        click("检查更新")
        // Either outcome ends the wait: the dialog appears or any event arrives. The extra idle
        // lets a toast or dialog triggered by that event settle.
        waitFor("the check's outcome") { dialogShown() || events.isNotEmpty() }
        Screen.idle()
        return events
    }

    @Test
    fun newerVersionShowsUpdateDialogWithLog() {
        launch()
        // No manual check is made: the launch's automatic check shows the dialog because the
        // served code 2 exceeds the installed 1.
        waitFor("the update dialog") { dialogShown() }
        assertTrue(texts().toString(), "修复更新检查偶尔失败的问题\n优化启动速度" in texts())
        assertTrue("下次再说" in texts())
    }

    @Test
    fun downloadOpensResolvedUrl() {
        val activity = launch()
        waitFor("the update dialog") { dialogShown() }
        click("立即更新")
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        waitFor("the download") { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // serve was given no downloadUrl here, so this is the template's URL passed through
        // unchanged.
        assertEquals("https://downloads.example/alberia/alberia-1.1.0.apk", intent.dataString)
    }

    @Test
    fun equalVersionReportsUpToDate() {
        // An equal version code produces only the up-to-date toast event and no dialog.
        serve(versionCode = 1)
        val vm = viewModel(launch())
        val events = manualCheck(vm)

        assertEquals(listOf<UpdateEvent>(UpdateEvent.ShowToast("当前已是最新版本")), events)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(dialogShown())
    }

    @Test
    fun ignoredVersionSkippedOnAutoCheckButShownOnManual() {
        launch()
        waitFor("the update dialog") { dialogShown() }
        click("下次再说")
        // Dismissing adds the version name to the ignored_versions string set in update_prefs.
        waitFor("the ignored version") { updatePrefs.getStringSet("ignored_versions", null)?.contains("1.1.0") == true }
        assertFalse(dialogShown())

        // The next start's automatic check skips the ignored version.
        val syncedBefore = updatePrefs.getLong("last_sync_time", 0L)
        val vm = viewModel(launch())
        waitFor("the automatic check") { updatePrefs.getLong("last_sync_time", 0L) > syncedBefore }
        assertFalse(dialogShown())

        // The manual check shows the dialog even though 1.1.0 is in the ignored set.
        manualCheck(vm)
        assertTrue(dialogShown())
    }

    @Test
    fun emptyDownloadUrlIsRejectedByValidator() {
        // The empty string replaces the template's URL. The validator's message is expected as the
        // single error event.
        serve(versionCode = 2, downloadUrl = "")
        val vm = viewModel(launch())
        val events = manualCheck(vm)

        val error = events.single() as UpdateEvent.ShowError
        assertTrue(error.message, error.message.contains("下载链接不能为空"))
        assertFalse(dialogShown())
    }

    @Test
    fun serverDownGivesErrorMessage() {
        // With the server stopped before launch, the check fails. That yields one error event and
        // a dialog offering a manual download.
        server.stop()
        val vm = viewModel(launch())
        val events = manualCheck(vm)

        assertTrue(events.toString(), events.single() is UpdateEvent.ShowError)
        assertTrue(texts().toString(), "更新检测失败，是否前往网盘手动下载最新版本？" in texts())
        assertFalse(dialogShown())
    }

    @Test
    fun forceUpdateCannotBeDismissedAndDialogShowsAtMostThreeTimes() {
        serve(versionCode = 2, force = true)
        val vm = viewModel(launch())
        waitFor("the update dialog") { dialogShown() }
        assertFalse("下次再说" in texts())
        // dismissUpdate returns false for a forced update, matching the missing dismiss button.
        assertFalse(vm.dismissUpdate())

        // The start showed it once; two more showings use up the version's three.
        repeat(2) { vm.markDialogShown("1.1.0") }
        assertFalse(vm.shouldShowDialog("1.1.0"))
    }

    @Test
    fun entryGateChecksThePasscodeFromTheServersConfig() {
        // The served passcode becomes the value the entry gate checks, and the flag is false so
        // the gate shows.
        serve(versionCode = 1, passphrase = "test-pass")
        val activity = launch(verified = false)
        Screen.type(Screen.byTag(activity, "entry-passcode-input"), "test-pass")
        Screen.click(activity, "核对口令")
        // The gate counts as passed once its check button's text is gone from the screen.
        waitFor("the tabs") { "核对口令" !in Screen.texts(activity) }
        assertTrue(app.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).getBoolean("entry_passcode_verified", false))
    }

    @Test
    fun updateHistoryRowOpensTheFullLogAndCloses() {
        serve(versionCode = 1)
        launch()
        click("更新历史")
        // The whole log is one text: it contains the 1.1.0 entry and ends with the 1.0.0 entry, so
        // newer entries come first.
        waitFor("the update log") { texts().any { it.contains("## 1.1.0\n- 修复更新检查偶尔失败的问题") && it.endsWith("## 1.0.0\n- 首个版本") } }
        click("知道了")
        assertFalse("知道了" in texts())
    }

    @Test
    fun updateHistoryWithTheServerDownShowsTheFallbackText() {
        server.stop()
        launch()
        click("更新历史")
        // Only the prefix of the fallback text is fixed; whatever follows it is not checked.
        waitFor("the fallback") { texts().any { it.startsWith("❌ 获取更新日志失败") } }
    }
}
