package com.alberia.app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import G.c0_2

/**
 * Fills wallpapers with live wallpapers followed by hidden ones. Any exception is turned into an
 * error message with showError set.
 */
suspend fun loadWallpapersOnScreen(
    context: Context,
    wallpapers: c0_2<List<WallpaperItem>>,
    errorMessage: c0_2<String?>,
    showError: c0_2<Boolean>,
    isLoading: c0_2<Boolean>
) {
    try {
        d3.y_2.A(d3.G_2.b) {
            WallpaperManager.getInstance(context)
            val liveWallpapers = loadLiveWallpapers(context)
            Z1.a_2.a("WallpaperPickerCompose", "加载了 ${liveWallpapers.size} 个动态壁纸")
            val hiddenWallpapers = loadHiddenWallpapers(context)
            Z1.a_2.a("WallpaperPickerCompose", "加载了 ${hiddenWallpapers.size} 个隐藏壁纸")
            // Live wallpapers come first. Entries that appear in both lists are kept twice.
            val allWallpapers = liveWallpapers + hiddenWallpapers
            // Only reached after both loads succeed, so a failure leaves the earlier list
            // unchanged.
            `WallpaperPickerScreen$lambda$11`(wallpapers, allWallpapers)
            Z1.a_2.a("WallpaperPickerCompose", "总共加载了 ${`WallpaperPickerScreen$lambda$10`(wallpapers).size} 个壁纸")
        }
    } catch (e: Exception) {
        Z1.a_2.c("WallpaperPickerCompose", "加载壁纸失败", e)
        `WallpaperPickerScreen$lambda$8`(errorMessage, "加载壁纸失败: ${e.message}")
        `WallpaperPickerScreen$lambda$5`(showError, true)
    } finally {
        // isLoading is cleared on success and on failure alike.
        `WallpaperPickerScreen$lambda$2`(isLoading, false)
    }
}
