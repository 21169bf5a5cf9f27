/*
 * Keeps switches for reading mode, ultra dark mode and system-update blocking, plus a saved
 * screen-off timeout, in one private SharedPreferences file. Most methods catch their own
 * exceptions, log them and fall back to false or null instead of throwing. Update blocking pairs
 * its flag with a SystemClock.elapsedRealtime() stamp, so a flag from before a reboot is dropped
 * when it is read. setSystemUpdateBlockState stores the flag only after the privileged settings
 * call succeeds. syncSystemUpdateBlockState overwrites the flag with what the system reports, and
 * keeps the cached value only when the system cannot be read.
 */
package com.alberia.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.alberia.app.ShizukuUtils
import com.alberia.app.common.LogUtils
import unnamed.ShizukuSettingsHelper

object AdvancedFeatureStateManager {
    private const val PREFS_NAME = "advanced_features"
    private const val KEY_READING_MODE_ENABLED = "reading_mode_enabled"
    private const val KEY_ULTRA_DARK_MODE_ENABLED = "ultra_dark_mode_enabled"
    private const val KEY_SYSTEM_UPDATE_BLOCK_ENABLED = "system_update_block_enabled"
    private const val KEY_SYSTEM_UPDATE_BLOCK_TIMESTAMP = "system_update_block_timestamp"
    /**
     * Whether anything is saved is shown by the presence of this key, not by any value (see
     * getOriginalScreenOffTimeout).
     */
    private const val KEY_SCREEN_OFF_TIMEOUT_ORIGINAL = "screen_off_timeout_original"

    fun clearOriginalScreenOffTimeout(context: Context): Boolean {
        return try {
            val prefs = getPreferences(context)
            // commit() writes synchronously and returns whether the change reached disk, and that
            // boolean becomes the result.
            val success = prefs.edit().remove(KEY_SCREEN_OFF_TIMEOUT_ORIGINAL).commit()
            LogUtils.d("AdvancedFeatureStateManager", "Clear original screen_off_timeout, success: $success")
            success
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error clearing original screen_off_timeout", e)
            false
        }
    }

    /**
     * Removes the flag and its timestamp together with apply(), so the disk write happens in the
     * background and no success value comes back; getSystemUpdateBlockState calls this to drop
     * stale state.
     */
    fun clearSystemUpdateBlockState(context: Context) {
        try {
            val prefs = getPreferences(context)
            prefs.edit()
                .remove(KEY_SYSTEM_UPDATE_BLOCK_ENABLED)
                .remove(KEY_SYSTEM_UPDATE_BLOCK_TIMESTAMP)
                .apply()
            LogUtils.d("AdvancedFeatureStateManager", "Cleared system update block state and timestamp")
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error clearing system update block state", e)
        }
    }

    /**
     * Every method goes through this one named, private file, so all keys here share the same
     * store.
     */
    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getReadingModeState(context: Context): Boolean {
        return try {
            val prefs = getPreferences(context)
            val enabled = prefs.getBoolean(KEY_READING_MODE_ENABLED, false)
            LogUtils.d("AdvancedFeatureStateManager", "Read reading mode state: $enabled")
            enabled
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error reading reading mode state", e)
            false
        }
    }

    fun getOriginalScreenOffTimeout(context: Context): Long? {
        return try {
            val prefs = getPreferences(context)
            // Checking contains first lets callers tell "never saved" (null) from any stored
            // number; because of it the -1 default is not what normally comes back.
            if (prefs.contains(KEY_SCREEN_OFF_TIMEOUT_ORIGINAL)) {
                val timeout = prefs.getLong(KEY_SCREEN_OFF_TIMEOUT_ORIGINAL, -1L)
                LogUtils.d("AdvancedFeatureStateManager", "Read original screen_off_timeout: $timeout")
                timeout
            } else {
                LogUtils.d("AdvancedFeatureStateManager", "No original screen_off_timeout saved")
                null
            }
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error reading original screen_off_timeout", e)
            null
        }
    }

    fun getUltraDarkModeState(context: Context): Boolean {
        return try {
            val prefs = getPreferences(context)
            val enabled = prefs.getBoolean(KEY_ULTRA_DARK_MODE_ENABLED, false)
            LogUtils.d("AdvancedFeatureStateManager", "Read ultra dark mode state: $enabled")
            enabled
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error reading ultra dark mode state", e)
            false
        }
    }

    fun hasOriginalScreenOffTimeout(context: Context): Boolean {
        return try {
            val prefs = getPreferences(context)
            val hasKey = prefs.contains(KEY_SCREEN_OFF_TIMEOUT_ORIGINAL)
            LogUtils.d("AdvancedFeatureStateManager", "Has original screen_off_timeout: $hasKey")
            hasKey
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error checking original screen_off_timeout", e)
            false
        }
    }

    /**
     * 保存原始亮屏时间（使用 commit 同步保存）
     *
     * @param context Context
     * @param timeout 原始超时时间
     * @return 是否保存成功
     */
    fun saveOriginalScreenOffTimeout(context: Context, timeout: Long): Boolean {
        return try {
            val prefs = getPreferences(context)
            val success = prefs.edit().putLong(KEY_SCREEN_OFF_TIMEOUT_ORIGINAL, timeout).commit()
            LogUtils.d("AdvancedFeatureStateManager", "Save original screen_off_timeout: $timeout, success: $success")
            success
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error saving original screen_off_timeout: $timeout", e)
            false
        }
    }

    /**
     * apply() returns before the write is on disk and reports no failure, so the catch only covers
     * errors thrown while building the edit.
     */
    fun saveReadingModeState(context: Context, enabled: Boolean) {
        try {
            getPreferences(context).edit()
                .putBoolean(KEY_READING_MODE_ENABLED, enabled)
                .apply()
            LogUtils.d("AdvancedFeatureStateManager", "Save reading mode state: $enabled")
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error saving reading mode state: $enabled", e)
        }
    }

    fun saveSystemUpdateBlockState(context: Context, enabled: Boolean) {
        try {
            val prefs = getPreferences(context)
            // elapsedRealtime() counts milliseconds since boot and starts again after a reboot,
            // which lets getSystemUpdateBlockState spot a stale flag; disabling stores -1 as the
            // "no stamp" marker.
            val timestamp = if (enabled) SystemClock.elapsedRealtime() else -1L
            prefs.edit()
                .putBoolean(KEY_SYSTEM_UPDATE_BLOCK_ENABLED, enabled)
                .putLong(KEY_SYSTEM_UPDATE_BLOCK_TIMESTAMP, timestamp)
                .apply()
            LogUtils.d("AdvancedFeatureStateManager", "Saved system update block state: $enabled (timestamp: $timestamp)")
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error saving system update block state", e)
        }
    }

    /**
     * Trusts the cached flag only within the boot that wrote it; as a side effect it wipes both
     * keys when the stamp is missing or from an earlier boot, so later calls also return false.
     */
    fun getSystemUpdateBlockState(context: Context): Boolean {
        return try {
            val prefs = getPreferences(context)
            val enabled = prefs.getBoolean(KEY_SYSTEM_UPDATE_BLOCK_ENABLED, false)
            
            if (!enabled) {
                LogUtils.d("AdvancedFeatureStateManager", "System update block is disabled")
                return false
            }
            
            val savedTimestamp = prefs.getLong(KEY_SYSTEM_UPDATE_BLOCK_TIMESTAMP, -1L)
            // -1 is both the marker a disable writes and the default for an absent key, so an
            // enabled flag paired with it is inconsistent and is cleared.
            if (savedTimestamp == -1L) {
                LogUtils.w("AdvancedFeatureStateManager", "System update block enabled but no timestamp found, clearing state")
                clearSystemUpdateBlockState(context)
                return false
            }
            
            val currentBootTime = SystemClock.elapsedRealtime()
            // Example: stamp saved at 5,000,000 ms of uptime; after a reboot the clock reads
            // 120,000, which is smaller, so the flag is treated as stale and cleared.
            if (currentBootTime < savedTimestamp) {
                LogUtils.w("AdvancedFeatureStateManager", 
                    "System reboot detected (current: $currentBootTime < saved: $savedTimestamp), clearing system update block state")
                clearSystemUpdateBlockState(context)
                return false
            }
            
            LogUtils.d("AdvancedFeatureStateManager", 
                "System update block state: $enabled (valid timestamp: $savedTimestamp, current: $currentBootTime)")
            enabled
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error reading system update block state", e)
            false
        }
    }

    /**
     * Blocks (enabled) or lets through the system updater's networking with the privileged shell
     * (ShizukuUtils.setSystemUpdateNetworkEnabled), and keeps the state only when that went through.
     */
    suspend fun setSystemUpdateBlockState(context: Context, enabled: Boolean): Boolean {
        // The helper takes the networking switch, the opposite of the block flag: enabled=true
        // passes false. On failure the preferences are left untouched, so the cache does not
        // record a block the system refused.
        val success = ShizukuSettingsHelper.setSystemUpdateNetwork(!enabled)
        if (success) {
            saveSystemUpdateBlockState(context, enabled)
        }
        return success
    }

    fun saveUltraDarkModeState(context: Context, enabled: Boolean) {
        try {
            getPreferences(context).edit()
                .putBoolean(KEY_ULTRA_DARK_MODE_ENABLED, enabled)
                .apply()
            LogUtils.d("AdvancedFeatureStateManager", "Save ultra dark mode state: $enabled")
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error saving ultra dark mode state: $enabled", e)
        }
    }

    /**
     * 同步系统更新拦截功能状态
     * 使用系统真实状态作为权威来源，而本地SharedPreferences仅作为缓存
     * 注意：如果本地状态已被清除（重启场景），以系统真实状态为准
     */
    suspend fun syncSystemUpdateBlockState(context: Context): Boolean {
        return try {
            // Besides supplying the logged local value, this call clears a flag left from an
            // earlier boot before the system value replaces it.
            val localEnabled = getSystemUpdateBlockState(context)
            // If this read throws, control jumps to the catch, which answers from the local cache
            // instead of the system.
            val systemNetworkEnabled = ShizukuUtils.readSystemUpdateNetworkState()
            val systemBlockEnabled = !systemNetworkEnabled
            
            LogUtils.d("AdvancedFeatureStateManager", 
                "Sync system update block: local=$localEnabled, system=$systemBlockEnabled")
            
            // 如果本地状态为false但系统状态为true，说明可能是重启后本地状态被清除
            // 这种情况下，应该以系统真实状态为准（功能仍然存在）
            if (!localEnabled && !systemNetworkEnabled) {
                LogUtils.w("AdvancedFeatureStateManager", 
                    "Local state was cleared (reboot detected?), but system shows enabled - this is unusual")
            }
            
            // 使用系统真实状态作为权威来源
            saveSystemUpdateBlockState(context, systemBlockEnabled)
            LogUtils.d("AdvancedFeatureStateManager", "Synced system update block state from system: $systemBlockEnabled (networking enabled: $systemNetworkEnabled)")
            systemBlockEnabled
        } catch (e: Exception) {
            LogUtils.e("AdvancedFeatureStateManager", "Error syncing system update block state - cannot read from system", e)
            // 如果无法从系统读取状态，使用本地缓存
            val fallbackState = getSystemUpdateBlockState(context)
            LogUtils.d("AdvancedFeatureStateManager", "Using local state as fallback: $fallbackState")
            fallbackState
        }
    }
}
