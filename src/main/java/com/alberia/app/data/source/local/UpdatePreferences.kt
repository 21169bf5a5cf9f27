/*
 * Keeps update-check state in one private SharedPreferences file: ignored versions, check and sync
 * timestamps, the auto-check flag, a cached update result and config stored as Gson JSON, the
 * preferred source, and the dialog bookkeeping for a pending update. Every setter writes through
 * apply(), so the disk write happens asynchronously while later reads in the same process already
 * see the new value. The JSON readers return null when nothing is stored or the text fails to
 * parse, and the JSON writers swallow errors, so callers must treat a null read as nothing cached.
 */
package com.alberia.app.data.source.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.alberia.app.data.UpdateConfig
import com.alberia.app.data.UpdateInfo
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 更新偏好设置管理（SharedPreferences 封装）
 */
class UpdatePreferences(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    companion object {
        private const val PREFS_NAME = "update_prefs"
        private const val KEY_IGNORED_VERSIONS = "ignored_versions"
        private const val KEY_LAST_CHECK_TIME = "last_check_time"
        private const val KEY_CACHED_UPDATE_INFO = "cached_update_info"
        private const val KEY_HAS_UPDATE = "has_update"
        private const val KEY_PENDING_UPDATE_VERSION = "pending_update_version"
        private const val KEY_DIALOG_SHOWN_VERSION = "dialog_shown_version"
        private const val KEY_DIALOG_SHOWN_COUNT = "dialog_shown_count"
        private const val KEY_UPDATE_CONFIG = "update_config"
        private const val KEY_PREFERRED_SOURCE = "preferred_source"
        private const val KEY_LAST_SYNC_TIME = "last_sync_time"
        private const val KEY_AUTO_CHECK = "auto_check"
    }

    /**
     * Opened once per instance; every key above lives in this single file, which is why clearCache
     * resets all of them together.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getIgnoredVersions(): Set<String> {
        // Falls back to an empty set when the key was never written.
        return prefs.getStringSet(KEY_IGNORED_VERSIONS, emptySet()) ?: emptySet()
    }

    fun ignoreVersion(version: String) {
        // The set returned by getStringSet must not be modified in place, so a copy is edited and
        // written back; adding a version already present leaves the stored set unchanged.
        val current = getIgnoredVersions().toMutableSet()
        current.add(version)
        prefs.edit().putStringSet(KEY_IGNORED_VERSIONS, current).apply()
    }

    /**
     * 0 means no check has been recorded, so any elapsed-time comparison against it treats the
     * last check as very old.
     */
    fun getLastCheckTime(): Long = prefs.getLong(KEY_LAST_CHECK_TIME, 0L)

    fun updateLastCheckTime() {
        prefs.edit().putLong(KEY_LAST_CHECK_TIME, System.currentTimeMillis()).apply()
    }

    /**
     * Auto-check counts as on until setAutoCheck(false) has been stored.
     */
    fun isAutoCheckEnabled(): Boolean = prefs.getBoolean(KEY_AUTO_CHECK, true)

    fun setAutoCheck(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_CHECK, enabled).apply()
    }

    fun cacheUpdateInfo(updateInfo: UpdateInfo) {
        // Serialization failures are dropped silently, leaving whatever was cached before in
        // place.
        try {
            val json = gson.toJson(updateInfo)
            prefs.edit().putString(KEY_CACHED_UPDATE_INFO, json).apply()
        } catch (_: Exception) {}
    }

    fun getCachedUpdateInfo(): UpdateInfo? {
        return try {
            val json = prefs.getString(KEY_CACHED_UPDATE_INFO, null)
            // Only malformed JSON is mapped to null; other exceptions thrown by Gson are not
            // caught here.
            if (json != null) gson.fromJson(json, UpdateInfo::class.java) else null
        } catch (_: JsonSyntaxException) {
            null
        }
    }

    fun clearCache() {
        // Removes every key in the file, not just the cached update: ignored versions, config,
        // preferred source, timestamps and the auto-check flag all return to their defaults.
        prefs.edit().clear().apply()
    }

    fun clearIgnoredVersions() {
        prefs.edit().remove(KEY_IGNORED_VERSIONS).apply()
    }

    fun hasUpdate(): Boolean = prefs.getBoolean(KEY_HAS_UPDATE, false)

    fun setHasUpdate(hasUpdate: Boolean) {
        prefs.edit().putBoolean(KEY_HAS_UPDATE, hasUpdate).apply()
    }

    fun getPendingUpdateVersion(): String? = prefs.getString(KEY_PENDING_UPDATE_VERSION, null)

    fun setPendingUpdateVersion(version: String?) {
        // Passing null removes the key, so getPendingUpdateVersion then returns null again.
        prefs.edit().putString(KEY_PENDING_UPDATE_VERSION, version).apply()
    }

    fun getDialogShownVersion(): String? = prefs.getString(KEY_DIALOG_SHOWN_VERSION, null)

    fun setDialogShownVersion(version: String?) {
        prefs.edit().putString(KEY_DIALOG_SHOWN_VERSION, version).apply()
    }

    fun getDialogShownCount(): Int = prefs.getInt(KEY_DIALOG_SHOWN_COUNT, 0)

    fun setDialogShownCount(count: Int) {
        prefs.edit().putInt(KEY_DIALOG_SHOWN_COUNT, count).apply()
    }

    fun clearUpdateState() {
        // Resets only the four keys tied to the pending update and its dialog; the cached info,
        // config, ignored versions and timestamps are kept.
        prefs.edit()
            .remove(KEY_HAS_UPDATE)
            .remove(KEY_PENDING_UPDATE_VERSION)
            .remove(KEY_DIALOG_SHOWN_VERSION)
            .remove(KEY_DIALOG_SHOWN_COUNT)
            .apply()
    }

    fun getUpdateConfig(): UpdateConfig? {
        return try {
            val json = prefs.getString(KEY_UPDATE_CONFIG, null)
            if (json != null) gson.fromJson(json, UpdateConfig::class.java) else null
        } catch (_: JsonSyntaxException) {
            null
        }
    }

    fun saveUpdateConfig(config: UpdateConfig) {
        try {
            val json = gson.toJson(config)
            prefs.edit().putString(KEY_UPDATE_CONFIG, json).apply()
        } catch (_: Exception) {}
    }

    /**
     * An unset source reads as an empty string rather than null.
     */
    fun getPreferredSource(): String = prefs.getString(KEY_PREFERRED_SOURCE, "") ?: ""

    fun setPreferredSource(sourceUrl: String) {
        prefs.edit().putString(KEY_PREFERRED_SOURCE, sourceUrl).apply()
    }

    fun getLastSyncTime(): Long = prefs.getLong(KEY_LAST_SYNC_TIME, 0L)

    fun updateLastSyncTime() {
        prefs.edit().putLong(KEY_LAST_SYNC_TIME, System.currentTimeMillis()).apply()
    }
}
