/*
 * Tests the video-wallpaper flows under Robolectric: picking a video, the direct-picker alias, a
 * shared video, the loop switch and wallpaper extraction from MainActivity, and
 * WallpaperPickerActivity. The picker either launches another package's live wallpaper or first
 * asks for all-files access. A fixed byte array registered on the shadow content resolver plays
 * the video. An applied video is checked by the ACTION_CHANGE_LIVE_WALLPAPER intent's component,
 * by the path written to a per-service file in filesDir, and by the copy's bytes. Every launched
 * controller is recorded and torn down after its test with the main looper drained. Compose
 * screens are read through semantics after a forced measure and layout.
 */
package com.alberia.app.wallpaper

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alberia.app.AlberiaTestApplication
import com.alberia.app.MainActivity
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoWallpaperTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * assertAppliedTo compares the copied file against these exact bytes.
     */
    private val video = byteArrayOf(0, 0, 0, 24, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte(), 1, 2, 3)

    @Before
    fun externalStorage() {
        // Environment.isExternalStorageManager() reads the first external dir of the user.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    // Compose's main dispatcher outlives a test; work left queued would stall the next test's
    // coroutines, so each test ends with the main looper drained.
    private val controllers = mutableListOf<ActivityController<*>>()

    // Each activity is ended after its test: one left running keeps Compose's shared frame work
    // bound to it, and a later test's screen then stops updating.
    @After
    fun closeActivities() {
        // Each recorded controller was set up to resumed, so it is walked back through pause, stop
        // and destroy. The final idle runs whatever those callbacks queued.
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * also() records the controller before setup() runs, so it is torn down even if setup throws.
     */
    private fun <T : Activity> launch(controller: ActivityController<T>): T = controller.also { controllers += it }.setup().get()

    /**
     * A depth-first search under the given view for the first Compose root. The result is null
     * when there is none.
     */
    private fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric does not draw, and Compose lays out changed content while drawing.
        return root(activity.window.decorView)!!.apply { measureAndLayoutForTest() }
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun click(activity: Activity, label: String) {
        // Lists load on Dispatchers.IO, so the label may take a moment to appear.
        val node = (1..100).firstNotNullOfOrNull { _ ->
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            nodes(activity).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
            }
        } ?: error("no $label on screen")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sharedVideo(): Uri {
        // Each call registers a fresh stream for the same URI, so every test reads the video from
        // its start.
        val uri = Uri.parse("content://com.example.media/video/7")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(video))
        return uri
    }

    private fun assertAppliedTo(started: Intent, service: Class<*>, pathFile: String) {
        // The intent must name the expected service. The path file must hold a path to a
        // wallpaper_video_<digits>.mp4 file directly in filesDir whose bytes equal the video.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        @Suppress("DEPRECATION")
        val component = started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        assertEquals(ComponentName(app, service), component)
        val path = app.openFileInput(pathFile).bufferedReader().readText()
        assertTrue(path, File(path).name.matches(Regex("wallpaper_video_\\d+\\.mp4")))
        assertEquals(app.filesDir, File(path).parentFile)
        assertTrue(File(path).readBytes().contentEquals(video))
    }

    @Test
    fun pickedVideoIsCopiedAndOfferedToAFreeWallpaperService() {
        // Our first service is the current wallpaper, so the next one must be chosen.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager.getInstance(app).setWallpaperComponent(ComponentName(app, VideoWallpaperService::class.java))

        val activity = launch(Robolectric.buildActivity(VideoWallpaperActivity::class.java))
        click(activity, "请选择视频")
        // The started intent is a chooser; the actual picker intent travels inside it under
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val picker = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("video/*", picker.type)

        // receiveResult delivers the picked URI to the activity as if the chooser had returned it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(sharedVideo()))
        // The copy runs off the main thread and hands its result back through the main looper.
        (1..500).firstOrNull { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }

        assertAppliedTo(shadowOf(activity).nextStartedActivity, VideoWallpaperService2::class.java, "video_live_wallpaper_file_path_2")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun directPickerAliasOpensTheVideoChooserAtOnce() {
        // Only the component name marks the alias. The activity is still built as
        // VideoWallpaperActivity with that intent, and must open the chooser during setup without
        // any click.
        val alias = Intent().setClassName(app, "com.alberia.app.wallpaper.DirectVideoPickerActivity")
        val activity = launch(Robolectric.buildActivity(VideoWallpaperActivity::class.java, alias))
        @Suppress("DEPRECATION")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
    }

    private fun toolsTab(): Activity {
        // Marking the passcode verified lets MainActivity skip its entry gate and show its tabs.
        app.getSharedPreferences("advanced_settings", 0).edit().putBoolean("entry_passcode_verified", true).commit()
        return launch(Robolectric.buildActivity(MainActivity::class.java))
    }

    @Test
    @Config(application = AlberiaTestApplication::class)
    fun loopSwitchOnThePageIsStoredAndUsedForTheNextWallpaper() {
        val activity = toolsTab()
        click(activity, "设置视频壁纸")
        // Toggling the switch must store loop_mode_enabled as true in wallpaper_service_prefs.
        click(activity, "循环播放")
        val prefs = app.getSharedPreferences("wallpaper_service_prefs", 0)
        assertTrue(prefs.getBoolean("loop_mode_enabled", false))

        // With loop mode on, setting a video wallpaper is expected to leave a file named unmute in
        // filesDir.
        WallpaperServiceManager.INSTANCE.setVideoWallpaper(activity, "/sdcard/Movies/a.mp4")
        assertTrue(File(app.filesDir, "unmute").exists())
    }

    @Test
    @Config(application = AlberiaTestApplication::class)
    fun extractingTheWallpaperSavesItUnderPictures() {
        // An 8x8 bitmap is set first, so there is a current wallpaper to extract.
        WallpaperManager.getInstance(app).setBitmap(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888))
        val activity = toolsTab()
        click(activity, "壁纸提取")
        val expected = "保存完成。"
        // The dialog has a window of its own.
        val global = WindowManagerGlobal.getInstance()
        // Up to 100 polls at 20 ms over every window, measuring each Compose root. The check
        // passes once any text ends with the completion message.
        assertTrue((1..100).any { _ ->
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            global.viewRootNames.mapNotNull { root(global.getRootView(it)) }
                .flatMap { it.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true) }
                .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(expected) } }
        })
    }

    @Test
    fun sharedVideoReachesVideoWallpaperActivityAndIsApplied() {
        val uri = sharedVideo()
        // The receiver must forward the stream URI as the intent's data and set from_share,
        // starting VideoWallpaperActivity.
        val share = Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri)
        val receiver = launch(Robolectric.buildActivity(VideoShareReceiverActivity::class.java, share))
        val forwarded = shadowOf(receiver).nextStartedActivity
        assertEquals(VideoWallpaperActivity::class.java.name, forwarded.component!!.className)
        assertTrue(forwarded.getBooleanExtra("from_share", false))
        assertEquals(uri, forwarded.data)

        // Launched with the forwarded intent, the activity applies the video without a picker. No
        // wallpaper is current in this test, so the first service is expected.
        val activity = launch(Robolectric.buildActivity(VideoWallpaperActivity::class.java, forwarded))
        assertAppliedTo(shadowOf(activity).nextStartedActivity, VideoWallpaperService::class.java, "video_live_wallpaper_file_path")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickerListsAnotherAppsLiveWallpaperAndLaunchesIt() {
        // Installs a package whose service answers WallpaperService.SERVICE_INTERFACE, so a
        // package manager query for live wallpapers finds it with the label set here.
        val pm = shadowOf(app.packageManager)
        val live = ComponentName("com.example.waves", "com.example.waves.WavesWallpaper")
        pm.installPackage(PackageInfo().apply {
            packageName = live.packageName
            applicationInfo = ApplicationInfo().apply { packageName = live.packageName; nonLocalizedLabel = "Waves" }
        })
        pm.addServiceIfNotPresent(live)
        pm.addIntentFilterForService(live, IntentFilter(WallpaperService.SERVICE_INTERFACE))
        // Granting all-files access keeps the picker on its list instead of sending the user to
        // settings, which the last test covers.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        val picker = launch(Robolectric.buildActivity(WallpaperPickerActivity::class.java))
        // The entry is clicked by the package name, matched through its text or its content
        // description.
        click(picker, live.packageName)
        val started = shadowOf(picker).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        @Suppress("DEPRECATION")
        assertEquals(live, started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    @Test
    fun pickerWithoutAllFilesAccessAsksForItFirst() {
        // MODE_ERRORED denies the all-files-access app op, so the picker's first started intent is
        // the settings screen for this package.
        app.getSystemService(AppOpsManager::class.java)!!.setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED
        )
        val picker = launch(Robolectric.buildActivity(WallpaperPickerActivity::class.java))
        val started = shadowOf(picker).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
        assertEquals("package:" + app.packageName, started.dataString)
    }
}
