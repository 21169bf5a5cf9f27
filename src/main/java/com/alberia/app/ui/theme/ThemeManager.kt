/*
 * Stores the theme choice as an int ordinal in a private SharedPreferences file, and turns a mode
 * plus the system flag into a dark or light decision.
 */
package com.alberia.app.ui.theme

import android.content.Context

/**
 * 主题管理器 - 负责保存和读取主题设置
 */
object ThemeManager {

    private const val PREFS_NAME = "theme_prefs"

    private const val KEY_THEME_MODE = "theme_mode"

    /**
     * 获取保存的主题模式
     */
    fun getSavedThemeMode(context: Context): ThemeMode {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val saved = prefs.getInt(KEY_THEME_MODE, ThemeMode.SYSTEM.ordinal)
        // A missing key reads as SYSTEM's ordinal, and any stored index with no matching entry
        // also falls back to SYSTEM.
        return ThemeMode.values().getOrElse(saved) { ThemeMode.SYSTEM }
    }

    /**
     * 保存主题模式
     */
    fun saveThemeMode(context: Context, mode: ThemeMode) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() writes in the background, and because the ordinal is stored, reordering
        // ThemeMode entries changes what saved values mean.
        prefs.edit().putInt(KEY_THEME_MODE, mode.ordinal).apply()
    }

    /**
     * 判断当前应该是否使用暗色模式
     */
    fun isDarkTheme(mode: ThemeMode, systemIsDark: Boolean): Boolean {
        return when (mode) {
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
            ThemeMode.SYSTEM -> systemIsDark
        }
    }
}
