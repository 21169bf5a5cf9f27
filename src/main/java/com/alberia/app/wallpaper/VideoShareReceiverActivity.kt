/*
 * Receives a shared video URI and hands it on without showing any screen. For a SEND intent the
 * URI comes from EXTRA_STREAM, falling back to the intent data. For any other action it comes from
 * the data alone. The URI is sent as the data of a VideoWallpaperActivity intent marked
 * from_share, or a toast is shown when there is none, and the activity finishes in both cases.
 */
package com.alberia.app.wallpaper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import unnamed.AdbLogger

/**
 * 接收分享的视频（ACTION_SEND，视频类型）并交给 VideoWallpaperActivity 设置为壁纸。
 * It shows nothing itself and finishes at once.
 */
class VideoShareReceiverActivity : ComponentActivity() {
    private companion object {
        const val TAG = "VideoShareReceiverActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        AdbLogger.debug(TAG, "收到分享: action=${intent?.action}, type=${intent?.type}")

        // For SEND the stream extra takes precedence and data is used only when the extra is
        // absent.
        val videoUri: Uri? = if (intent?.action == Intent.ACTION_SEND) {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_STREAM) ?: intent.data
        } else {
            intent?.data
        }

        // A missing intent also ends here, since every branch above yields null for it.
        if (videoUri == null) {
            AdbLogger.warning(TAG, "分享内容中没有视频")
            Toast.makeText(this, "无效的视频", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // The read grant of the share is handed on with the data URI.
        val target = Intent(this, VideoWallpaperActivity::class.java)
        // from_share together with the data URI makes VideoWallpaperActivity process the video at
        // once without composing its screen.
        target.putExtra("from_share", true)
        target.setData(videoUri)
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(target)
        finish()
    }
}
