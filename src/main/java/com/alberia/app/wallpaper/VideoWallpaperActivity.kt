/*
 * Lets the user choose a video and passes a readable file path for it to
 * WallpaperServiceManager.INSTANCE.setVideoWallpaper. There are three ways in. A share start
 * (from_share plus data) goes straight to handleVideoSelection with no content. Direct-pick mode
 * composes an empty screen and opens the system chooser at once. Normal mode previews the current
 * wallpaper video and offers a pick button. Chooser results arrive in onActivityResult and go to
 * handleVideoSelection, which resolves or copies the file on a worker thread and then applies it
 * on the main thread. MainScreen reads the three mutable states, so changing them redraws it.
 */
package com.alberia.app.wallpaper

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.alberia.app.R
import com.alberia.app.ui.theme.AlberiaTheme
import java.io.File
import java.io.FileOutputStream
import unnamed.AdbLogger

/**
 * 设置视频壁纸：预览当前视频、选择新视频并交给 WallpaperServiceManager 应用为动态壁纸。
 * Also started by the share flow ("from_share" + data URI) and under the DirectVideoPickerActivity
 * alias, which opens the picker at once.
 */
class VideoWallpaperActivity : ComponentActivity() {
    /**
     * While true, MainScreen shows only the processing text. It is set by handleVideoSelection and
     * cleared on success or failure.
     */
    private val isProcessing = mutableStateOf(false)
    /**
     * handleVideoSelection replaces this text with its own message before the work starts.
     */
    private val processingMessage = mutableStateOf("正在处理...")
    /**
     * Filled once in onCreate from the current wallpaper path; null leaves the preview card out.
     */
    private val previewVideoUri = mutableStateOf<Uri?>(null)

    companion object {
        // Key of the boolean extra set by directPickVideo and read by isDirectPickMode.
        private const val EXTRA_DIRECT_PICK = "direct_pick_video"

        /** Request code for picking a video. */
        private const val REQUEST_VIDEO_PICK = 1001

        private const val TAG = "VideoWallpaperActivity"

        /** Opens this activity in direct-pick mode, so the video chooser shows at once. */
        @JvmStatic
        fun directPickVideo(context: Context) {
            val intent = Intent(context, VideoWallpaperActivity::class.java)
            intent.putExtra(EXTRA_DIRECT_PICK, true)
            // Starting an activity from a non-activity context, such as the application, requires
            // a new task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Direct-pick mode is on when the intent carries the extra or when the activity was started
     * under the DirectVideoPickerActivity class name.
     */
    fun isDirectPickMode(): Boolean {
        // Both checks are made on each call, so the result always follows the current intent and
        // component.
        return intent.getBooleanExtra(EXTRA_DIRECT_PICK, false) ||
            componentName.className == "com.alberia.app.wallpaper.DirectVideoPickerActivity"
    }

    fun finishWithoutAnimation() {
        finish()
        // Called right after finish, so no exit transition is played.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A shared video goes straight to processing. No content is set.
        val fromShare = intent.getBooleanExtra("from_share", false)
        val shareVideoUri = intent.data
        // Both are required; from_share without a data URI falls through to the normal screen.
        if (fromShare && shareVideoUri != null) {
            AdbLogger.debug(TAG, "来自分享的视频: $shareVideoUri")
            // In this path handleVideoSelection finishes on success, and onVideoSelectionFailed
            // finishes on failure because from_share and data are set.
            handleVideoSelection(shareVideoUri)
            return
        }

        enableEdgeToEdge()

        try {
            // The stored value may be a content URI string or a plain file path.
            val currentVideoPath = WallpaperServiceManager.INSTANCE.getCurrentVideoPath(this)
            if (!currentVideoPath.isNullOrEmpty()) {
                previewVideoUri.value = if (currentVideoPath.startsWith("content://")) {
                    Uri.parse(currentVideoPath)
                } else {
                    Uri.fromFile(File(currentVideoPath))
                }
                AdbLogger.debug(TAG, "预览视频路径: $currentVideoPath")
            } else {
                AdbLogger.warning(TAG, "未找到可预览的视频")
            }
        } catch (e: Exception) {
            // On failure the preview stays null and the screen still offers the pick button.
            AdbLogger.errorWithException(TAG, "读取视频路径失败", e)
        }

        // Read once here and passed in, so recomposition does not check the intent again.
        val isDirectPick = isDirectPickMode()
        setContent {
            AlberiaTheme {
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    MainScreen(isDirectPick)
                }
            }
        }

        // The picker starts after setContent, so the composed screen already exists under the
        // chooser.
        if (isDirectPick) {
            openVideoPicker()
        }
    }

    fun openVideoPicker() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "video/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The result comes back in onActivityResult under REQUEST_VIDEO_PICK.
            startActivityForResult(Intent.createChooser(intent, "选择视频"), REQUEST_VIDEO_PICK)
            AdbLogger.debug(TAG, "启动视频选择器")
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "启动视频选择器失败", e)
            Toast.makeText(this, "无法打开文件选择器", Toast.LENGTH_LONG).show()
            // In direct-pick mode MainScreen draws nothing while idle, so the activity is closed
            // instead of left blank.
            if (isDirectPickMode()) {
                finishWithoutAnimation()
            }
        }
    }

    @Deprecated("Uses the platform activity-result callback, like the picker it answers")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_VIDEO_PICK) {
            if (resultCode == RESULT_OK && data != null) {
                // The result may carry no URI, in which case handleVideoSelection finishes at
                // once.
                val videoUri = data.data
                AdbLogger.debug(TAG, "视频选择结果: $videoUri")
                handleVideoSelection(videoUri)
            } else {
                AdbLogger.debug(TAG, "用户取消视频选择或选择失败")
                // In normal mode a cancel leaves the user on the preview screen.
                if (isDirectPickMode()) {
                    finishWithoutAnimation()
                }
            }
        }
    }

    /**
     * A null URI finishes at once. On success the activity finishes; on failure the processing
     * flag is cleared and a toast is shown, and the activity stays open unless it has no content.
     */
    private fun handleVideoSelection(videoUri: Uri?) {
        if (videoUri == null) {
            finish()
            return
        }
        try {
            AdbLogger.debug(TAG, "选择视频: $videoUri")
            // This is set before any check, so the processing screen is visible during the copy.
            isProcessing.value = true
            processingMessage.value = "正在处理视频..."

            if (videoUri.toString().isEmpty()) {
                Toast.makeText(this, "无效的视频", Toast.LENGTH_LONG).show()
                finish()
                return
            }

            try {
                // The persistable grant succeeds only for URIs offered with it; a refusal is
                // logged and the work goes on with the temporary grant.
                contentResolver.takePersistableUriPermission(videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                AdbLogger.debug(TAG, "成功获取URI持久化权限")
            } catch (e: SecurityException) {
                AdbLogger.warning(TAG, "无法获取URI持久化权限: ${e.message}")
            }

            // The copy into private storage runs off the main thread; the result is applied on it.
            Thread {
                // runCatching holds any failure of the lookup or copy, and getOrThrow rethrows it
                // on the UI thread, where onVideoSelectionFailed reports it.
                val videoPath = runCatching { getValidVideoPath(videoUri) }
                // State changes, toasts and finish all run on the main thread.
                runOnUiThread {
                    try {
                        // If setting the wallpaper throws, the processing flag is cleared by the
                        // failure handler instead and finish is skipped.
                        WallpaperServiceManager.INSTANCE.setVideoWallpaper(this, videoPath.getOrThrow())
                        isProcessing.value = false
                        finish()
                    } catch (e: Exception) {
                        onVideoSelectionFailed(e)
                    }
                }
            }.start()
        } catch (e: Exception) {
            // This catches failures before the worker thread starts.
            onVideoSelectionFailed(e)
        }
    }

    private fun onVideoSelectionFailed(e: Exception) {
        AdbLogger.errorWithException(TAG, "处理视频选择失败", e)
        Toast.makeText(this, "处理视频失败: ${e.message}", Toast.LENGTH_LONG).show()
        isProcessing.value = false
        // Only an instance started by a share with a data URI finishes here.
        if (intent.getBooleanExtra("from_share", false) && intent.data != null) {
            finish()
        }
    }

    /** Paths that cannot be read directly are copied into the app's own storage. */
    private fun getValidVideoPath(videoUri: Uri): String {
        // The lookup may return a file path, a content string or null.
        val path = DocumentUtils.INSTANCE.getPath(this, videoUri)
        // A null or empty result, a content string or a picker-generated synthetic path triggers a
        // copy; any other path is used directly.
        return if (path.isNullOrEmpty() || path.startsWith("content://") ||
            path.contains(".transforms/synthetic/picker_get_content")
        ) {
            copyVideoToPrivateStorage(videoUri)
        } else {
            path
        }
    }

    /** Each call writes a new timestamped file in the app's files directory. */
    private fun copyVideoToPrivateStorage(videoUri: Uri): String {
        // A null stream becomes an IllegalStateException through error, which runCatching
        // captures.
        val inputStream = contentResolver.openInputStream(videoUri) ?: error("无法打开视频文件")
        // The name always ends in .mp4 and includes the current millis; this method removes no
        // earlier copy.
        val outputFile = File(filesDir, "wallpaper_video_" + System.currentTimeMillis() + ".mp4")
        // The nested use blocks close both streams even when the copy throws.
        inputStream.use { input ->
            FileOutputStream(outputFile).use { out -> input.copyTo(out) }
        }
        return outputFile.absolutePath
    }

    /** Shows a centered message while a video is processed, and nothing otherwise. */
    @Composable
    private fun ProcessingScreen(showProgress: Boolean, message: String) {
        if (showProgress) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(message, style = MaterialTheme.typography.titleMedium)
            }
        }
    }

    /** The preview loops silently and starts once the player is prepared. */
    @Composable
    private fun VideoPreview(videoUri: Uri) {
        // The factory lambda is remembered per URI.
        val factory = remember(videoUri) {
            { context: Context ->
                VideoView(context).apply {
                    setVideoURI(videoUri)
                    // The prepared player loops with zero volume on both channels, then the
                    // VideoView starts playback.
                    setOnPreparedListener { mp: MediaPlayer ->
                        mp.isLooping = true
                        mp.setVolume(0f, 0f)
                        start()
                    }
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own.
                    setOnErrorListener { _, _, _ ->
                        AdbLogger.error(TAG, "视频预览加载失败")
                        true
                    }
                }
            }
        }
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
    }

    @Composable
    private fun MainScreen(isDirectPick: Boolean) {
        // While processing, the progress screen replaces everything. In direct-pick mode nothing
        // else is drawn, because the picker covers the screen.
        if (isProcessing.value) {
            ProcessingScreen(true, processingMessage.value)
        } else if (!isDirectPick) {
            // Reading the state value here makes MainScreen recompose when onCreate or later code
            // changes it.
            val previewUri = previewVideoUri.value
            Column(
                Modifier.fillMaxSize().systemBarsPadding().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                IconButton(onClick = { finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                }
                // weight(1f) gives the middle column the leftover height, keeping the button at
                // the bottom, and the scroll lets a tall preview fit.
                Column(
                    Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center
                ) {
                    if (previewUri != null) {
                        Text(stringResource(R.string.video_preview))
                        // The 9:16 ratio gives the preview a portrait frame sized from the full
                        // card width.
                        Card(Modifier.fillMaxWidth().aspectRatio(9f / 16f).padding(top = 8.dp)) {
                            VideoPreview(previewUri)
                        }
                    }
                }
                // This opens the same chooser as direct-pick mode; its result also arrives in
                // onActivityResult.
                Button(
                    onClick = { openVideoPicker() },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                ) {
                    Text("请选择视频")
                }
            }
        }
    }
}
