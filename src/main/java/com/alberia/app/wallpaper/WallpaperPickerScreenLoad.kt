/*
 * Loads live and hidden wallpapers on the IO dispatcher and publishes their concatenation, live
 * ones first, to wallpapers. Any Exception, including one thrown inside the IO block, is logged,
 * turned into errorMessage text using e.message, and sets showError. isLoading is set false in
 * every outcome. On failure wallpapers keeps its prior value, since it is assigned only after both
 * loads succeed.
 */
package com.alberia.app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import androidx.compose.runtime.MutableState
import com.alberia.app.common.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWallpapersOnScreen(
    context: Context,
    wallpapers: MutableState<List<WallpaperItem>>,
    errorMessage: MutableState<String>,
    showError: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) {
            WallpaperManager.getInstance(context)
            val liveWallpapers = loadLiveWallpapers(context)
            LogUtils.d("WallpaperPickerCompose", "加载了 ${liveWallpapers.size} 个动态壁纸")
            val hiddenWallpapers = loadHiddenWallpapers(context)
            LogUtils.d("WallpaperPickerCompose", "加载了 ${hiddenWallpapers.size} 个隐藏壁纸")
            val allWallpapers = liveWallpapers + hiddenWallpapers
            wallpapers.value = allWallpapers
            LogUtils.d("WallpaperPickerCompose", "总共加载了 ${wallpapers.value.size} 个壁纸")
        }
    } catch (e: Exception) {
        LogUtils.e("WallpaperPickerCompose", "加载壁纸失败", e)
        errorMessage.value = "加载壁纸失败: ${e.message}"
        showError.value = true
    } finally {
        isLoading.value = false
    }
}
