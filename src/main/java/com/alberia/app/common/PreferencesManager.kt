/*
 * Keeps a set of app settings and saved values in three private SharedPreferences files:
 * "advanced_settings" holds most of them, "theme_prefs" holds the theme mode and
 * "wallpaper_settings" holds the loop flag. The object holds no state of its own and opens the
 * file again on every call, so each getter reads whatever the last write left. Unset keys read as
 * false, 0 or null. The "original" values come in set, get and clear groups, so a caller can save
 * a value, read it back later and then remove it.
 */
package com.alberia.app.common

import android.content.Context

object PreferencesManager {

    // === 高刷新率设置 ===

    fun isHighRefreshEnabled(context: Context): Boolean {
        // Reads false until a value has been written, so the feature starts off on a fresh
        // install.
        return getAdvancedSettings(context).getBoolean("high_refresh_enabled", false)
    }

    fun setHighRefreshEnabled(context: Context, value: Boolean) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this in the same process already sees the new value, but the caller
        // never learns whether the disk write succeeded.
        getAdvancedSettings(context).edit().putBoolean("high_refresh_enabled", value).apply()
    }

    // === 解锁动画布局设置 ===

    fun isUnlockLayoutEnabled(context: Context): Boolean {
        return getAdvancedSettings(context).getBoolean("unlock_layout_enabled", false)
    }

    fun setUnlockLayoutEnabled(context: Context, value: Boolean) {
        getAdvancedSettings(context).edit().putBoolean("unlock_layout_enabled", value).apply()
    }

    // === 电脑助手设置 ===

    fun isDesktopAssistantEnabled(context: Context): Boolean {
        return getAdvancedSettings(context).getBoolean("desktop_assistant_enabled", false)
    }

    fun setDesktopAssistantEnabled(context: Context, value: Boolean) {
        getAdvancedSettings(context).edit().putBoolean("desktop_assistant_enabled", value).apply()
    }

    // === 主题模式设置 ===

    fun getThemeMode(context: Context): Int {
        // The theme mode has its own file, "theme_prefs", so it is kept apart from the
        // advanced_settings keys; it reads 0 when it has never been set.
        val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        return prefs.getInt("theme_mode", 0)
    }

    fun setThemeMode(context: Context, mode: Int) {
        val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        prefs.edit().putInt("theme_mode", mode).apply()
    }

    // === 循环模式设置 ===

    fun isLoopModeEnabled(context: Context): Boolean {
        // This flag is stored in "wallpaper_settings", not in advanced_settings, and reads false
        // when it has never been set.
        val prefs = context.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE)
        return prefs.getBoolean("loop_mode_enabled", false)
    }

    fun setLoopModeEnabled(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("loop_mode_enabled", value).apply()
    }

    // === 入口口令验证设置 ===

    fun isEntryPasscodeVerified(context: Context): Boolean {
        return getAdvancedSettings(context).getBoolean("entry_passcode_verified", false)
    }

    fun setEntryPasscodeVerified(context: Context, value: Boolean) {
        getAdvancedSettings(context).edit().putBoolean("entry_passcode_verified", value).apply()
    }

    // === 机型验证禁用设置 ===

    fun isPhoneNameVerifyDisabled(context: Context): Boolean {
        return getAdvancedSettings(context).getBoolean("phone_name_verify_disabled", false)
    }

    fun setPhoneNameVerifyDisabled(context: Context, value: Boolean) {
        getAdvancedSettings(context).edit().putBoolean("phone_name_verify_disabled", value).apply()
    }

    // === 保存原始的刷新率配置 ===

    data class DisplayConfigPrefs(
        val oplus: String?,
        val peak: String?,
        val min: String?,
        val user: String?
    )

    fun getOriginalDisplayConfig(context: Context): DisplayConfigPrefs? {
        /**
         * The four keys are read one by one, and any of them may be missing.
         */
        val prefs = getAdvancedSettings(context)
        val oplus = prefs.getString("original_oplus_customize_screen_refresh_rate", null)
        val peak = prefs.getString("original_peak_refresh_rate", null)
        val min = prefs.getString("original_min_refresh_rate", null)
        val user = prefs.getString("original_user_refresh_rate", null)
        /**
         * Null is returned only when all four keys are absent; if any one is stored, say only
         * peak, the result is DisplayConfigPrefs(null, peak, null, null), so callers must still
         * check each field.
         */
        if (oplus == null && peak == null && min == null && user == null) return null
        return DisplayConfigPrefs(oplus, peak, min, user)
    }

    fun setOriginalDisplayConfig(
        context: Context,
        oplus: String?,
        peak: String?,
        min: String?,
        user: String?
    ) {
        // One editor carries all four changes, so they land together in a single apply() rather
        // than in four separate writes.
        val editor = getAdvancedSettings(context).edit()
        // A null argument removes the key instead of storing null, which keeps the all-absent test
        // in getOriginalDisplayConfig accurate; passing four nulls has the same effect as
        // clearOriginalDisplayConfig.
        if (oplus != null) editor.putString("original_oplus_customize_screen_refresh_rate", oplus)
        else editor.remove("original_oplus_customize_screen_refresh_rate")
        if (peak != null) editor.putString("original_peak_refresh_rate", peak)
        else editor.remove("original_peak_refresh_rate")
        if (min != null) editor.putString("original_min_refresh_rate", min)
        else editor.remove("original_min_refresh_rate")
        if (user != null) editor.putString("original_user_refresh_rate", user)
        else editor.remove("original_user_refresh_rate")
        editor.apply()
    }

    fun clearOriginalDisplayConfig(context: Context) {
        // Removes the same four keys that setOriginalDisplayConfig writes, so
        // getOriginalDisplayConfig returns null afterwards.
        getAdvancedSettings(context).edit()
            .remove("original_oplus_customize_screen_refresh_rate")
            .remove("original_peak_refresh_rate")
            .remove("original_min_refresh_rate")
            .remove("original_user_refresh_rate")
            .apply()
    }

    // === 保存原始的 support_indicator_entry_menu 值 ===

    fun getOriginalSupportIndicatorEntryMenu(context: Context): String? {
        // Returns null when nothing has been saved, because the setter removes the key instead of
        // storing null.
        return getAdvancedSettings(context).getString("original_support_indicator_entry_menu", null)
    }

    fun setOriginalSupportIndicatorEntryMenu(context: Context, value: String?) {
        val editor = getAdvancedSettings(context).edit()
        // As with the display config, a null value removes the key so the getter can tell that
        // nothing is saved.
        if (value != null) {
            editor.putString("original_support_indicator_entry_menu", value)
        } else {
            editor.remove("original_support_indicator_entry_menu")
        }
        editor.apply()
    }

    fun clearOriginalSupportIndicatorEntryMenu(context: Context) {
        // After this, getOriginalSupportIndicatorEntryMenu returns null until a new value is set.
        getAdvancedSettings(context).edit().remove("original_support_indicator_entry_menu").apply()
    }

    // === 保存原始的 use_old_layout 值 ===

    fun getOriginalUseOldLayout(context: Context): String? {
        // Returns null when nothing is stored, which is the same result that saving null gives.
        return getAdvancedSettings(context).getString("original_use_old_layout", null)
    }

    fun setOriginalUseOldLayout(context: Context, value: String?) {
        val editor = getAdvancedSettings(context).edit()
        if (value != null) {
            editor.putString("original_use_old_layout", value)
        } else {
            editor.remove("original_use_old_layout")
        }
        editor.apply()
    }

    fun clearOriginalUseOldLayout(context: Context) {
        // After this, getOriginalUseOldLayout returns null.
        getAdvancedSettings(context).edit().remove("original_use_old_layout").apply()
    }

    /** 高级设置所用的 SharedPreferences */
    private fun getAdvancedSettings(context: Context) =
        context.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
}
