package com.alberia.app.wallpaper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import com.alberia.app.ui.theme.AlberiaTheme
import unnamed.AdbLogger

/**
 * 壁纸选择器Activity - 使用Compose
 */
class WallpaperPickerActivity : ComponentActivity() {
    private var isInitialized = false
    private val retryHandler = Handler(Looper.getMainLooper())

    private companion object {
        const val TAG = "WallpaperPickerActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A SET_WALLPAPER request is handed to VideoWallpaperActivity and this activity finishes
        // before any window setup or storage-permission check runs.
        if (intent?.action == Intent.ACTION_SET_WALLPAPER) {
            AdbLogger.d(TAG, "接收到设置壁纸请求，启动视频壁纸选择器")
            startActivity(Intent(this, VideoWallpaperActivity::class.java))
            finish()
            return
        }

        setupImmersiveMode()

        if (Environment.isExternalStorageManager()) {
            AdbLogger.d(TAG, "已有存储权限，直接初始化")
            initializeWallpaperPicker()
        } else {
            AdbLogger.d(TAG, "请求存储权限")
            requestStorageAccess()
            // A single check after 1000 ms. If access is still missing then, only onResume (for
            // example after returning from the settings screen) can start the picker.
            retryHandler.postDelayed({
                if (Environment.isExternalStorageManager()) {
                    initializeWallpaperPicker()
                }
            }, 1000L)
        }
    }

    override fun onDestroy() {
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Covers the return from the permission screen.
        if (!isInitialized && Environment.isExternalStorageManager()) {
            AdbLogger.d(TAG, "权限已授予，初始化界面")
            initializeWallpaperPicker()
        }
    }

    /** Opens the all-files-access page of this app, or the general list when that is missing. */
    private fun requestStorageAccess() {
        try {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:$packageName")
                )
            )
        } catch (e: Exception) {
            AdbLogger.w(TAG, "无法打开应用的所有文件访问权限页面", e)
            startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
        }
    }

    /**
     * Can be reached from the delayed check and from onResume. The flag makes the second call
     * return without installing the content again.
     */
    private fun initializeWallpaperPicker() {
        if (isInitialized) {
            AdbLogger.d(TAG, "界面已初始化，跳过")
            return
        }
        setContent {
            AlberiaTheme {
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    WallpaperPickerScreen(onClose = { finish() })
                }
            }
        }
        isInitialized = true
        AdbLogger.d(TAG, "壁纸选择器界面初始化完成")
    }

    /**
     * Makes the status bar transparent and lets content draw behind the system bars. This runs
     * before the permission check, so it applies even while the picker waits for access.
     */
    private fun setupImmersiveMode() {
        window.statusBarColor = 0
        window.setDecorFitsSystemWindows(false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
