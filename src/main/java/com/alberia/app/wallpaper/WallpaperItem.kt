package com.alberia.app.wallpaper

import android.content.Intent
import android.graphics.drawable.Drawable

/**
 * Drawable and Intent lack value equality, so items with separately loaded thumbnails or intents
 * compare unequal.
 */
data class WallpaperItem(
    val name: String,
    val packageName: String,
    val serviceName: String? = null, // For live wallpapers
    val thumbnail: Drawable? = null,
    val isLiveWallpaper: Boolean = false,
    val isHidden: Boolean = false,
    val intent: Intent? = null,
    val deepLinks: List<String> = emptyList(),  // Direct deep link URIs
    val intentActions: List<Intent> = emptyList() // Alternative intent actions
)
