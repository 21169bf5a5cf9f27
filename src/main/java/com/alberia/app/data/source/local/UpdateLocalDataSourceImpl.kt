/*
 * Wraps an UpdatePreferences store so that no storage error escapes to callers. Every method
 * writes a debug log, hands the call to preferences, and catches any Exception. Setters and clear
 * calls only log a failure. Getters log it and return a fixed fallback: 0, 0L, null, an empty set,
 * false, true for auto-check, or DEFAULT_CONFIG. The class keeps no state of its own beyond the
 * preferences reference, so it does not require its methods to be called in any order.
 */
package com.alberia.app.data.source.local

import com.alberia.app.common.LogUtils
import com.alberia.app.data.UpdateConfig
import com.alberia.app.data.UpdateInfo

/**
 * 本地数据源实现
 * 
 * 数据层组件，负责从本地存储获取数据
 */
class UpdateLocalDataSourceImpl(
    private val preferences: UpdatePreferences
) : UpdateLocalDataSource {
    
    companion object {
        private const val TAG = "UpdateLocalDataSource"
        /**
         * Used both when preferences has no saved config (null) and when reading it throws. The
         * interval is in milliseconds: 86400000 / 1000 / 3600 = 24 hours.
         */
        private val DEFAULT_CONFIG = UpdateConfig(
            updateUrl = "https://updates.example/releases/version.json",
            checkInterval = 86400000L,
            autoCheck = true
        )
    }
    
    /**
     * A failed write is only logged. The caller gets no signal, so it cannot tell whether
     * getCachedUpdateInfo will later return this entry.
     */
    override fun cacheUpdateInfo(updateInfo: UpdateInfo) {
        val tip = "缓存更新信息: ${updateInfo.versionName}"
        LogUtils.d(TAG, "开始执行: $tip")
        try {
            preferences.cacheUpdateInfo(updateInfo)
            LogUtils.d(TAG, "执行成功: $tip")
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败: $tip", e)
        }
    }
    
    override fun clearCache() {
        try {
            LogUtils.d(TAG, "清除所有缓存")
            preferences.clearCache()
        } catch (e: Exception) {
            LogUtils.e(TAG, "清除缓存失败", e)
        }
    }
    
    override fun clearIgnoredVersions() {
        try {
            LogUtils.d(TAG, "清除所有忽略的版本")
            preferences.clearIgnoredVersions()
        } catch (e: Exception) {
            LogUtils.e(TAG, "清除忽略版本失败", e)
        }
    }
    
    override fun clearUpdateState() {
        try {
            LogUtils.d(TAG, "清除更新状态")
            preferences.clearUpdateState()
        } catch (e: Exception) {
            LogUtils.e(TAG, "清除更新状态失败", e)
        }
    }
    
    override fun getCachedUpdateInfo(): UpdateInfo? {
        LogUtils.d(TAG, "开始执行: 获取缓存的更新信息")
        return try {
            val updateInfo = preferences.getCachedUpdateInfo()
            // Only feeds the log message. The returned value stays null when nothing is cached.
            val versionName = updateInfo?.versionName ?: "无缓存"
            LogUtils.d(TAG, "获取缓存的更新信息: $versionName")
            LogUtils.d(TAG, "执行成功: 获取缓存的更新信息")
            updateInfo
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败: 获取缓存的更新信息", e)
            // A read error returns null, the same value as an empty cache, so callers treat both
            // cases as no cached update.
            null
        }
    }
    
    override fun getDialogShownCount(): Int {
        return try {
            preferences.getDialogShownCount().also {
                LogUtils.d(TAG, "获取弹窗显示次数: $it")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取弹窗显示次数失败", e)
            // A failed read reports 0. Any logic that limits dialog repeats by this count then
            // behaves as if the dialog was never shown.
            0
        }
    }
    
    override fun setDialogShownCount(count: Int) {
        try {
            LogUtils.d(TAG, "设置弹窗显示次数: $count")
            preferences.setDialogShownCount(count)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置弹窗显示次数失败", e)
        }
    }
    
    override fun getDialogShownVersion(): String? {
        return try {
            preferences.getDialogShownVersion().also {
                LogUtils.d(TAG, "获取已显示弹窗版本: $it")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取已显示弹窗版本失败", e)
            null
        }
    }
    
    override fun setDialogShownVersion(versionName: String?) {
        try {
            // The log line comes before the write, so on failure it is followed by the error log
            // rather than replaced by it.
            LogUtils.d(TAG, "设置已显示弹窗版本: $versionName")
            preferences.setDialogShownVersion(versionName)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置已显示弹窗版本失败", e)
        }
    }
    
    override fun getIgnoredVersions(): Set<String> {
        LogUtils.d(TAG, "开始执行: 获取忽略的版本列表")
        return try {
            val versions = preferences.getIgnoredVersions()
            LogUtils.d(TAG, "获取忽略的版本列表: $versions")
            LogUtils.d(TAG, "执行成功: 获取忽略的版本列表")
            versions
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败，使用默认值: 获取忽略的版本列表", e)
            // On failure, callers of this method see no ignored versions. Every version then looks
            // not ignored until a read succeeds.
            emptySet()
        }
    }
    
    override fun getLastCheckTime(): Long {
        return try {
            preferences.getLastCheckTime().also {
                LogUtils.d(TAG, "获取最后检查时间: $it")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取最后检查时间失败", e)
            // A failed read gives 0L, the same value as a time that was never recorded. Comparing
            // the current time against 0L always exceeds any positive check interval.
            0L
        }
    }
    
    /**
     * Sync time is stored apart from the check time read by getLastCheckTime, and it uses the same
     * 0L fallback.
     */
    override fun getLastSyncTime(): Long {
        return try {
            preferences.getLastSyncTime().also {
                LogUtils.d(TAG, "获取最后同步时间: $it")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取最后同步时间失败", e)
            0L
        }
    }
    
    override fun getPendingUpdateVersion(): String? {
        return try {
            preferences.getPendingUpdateVersion().also {
                LogUtils.d(TAG, "获取待更新版本: $it")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取待更新版本失败", e)
            null
        }
    }
    
    override fun setPendingUpdateVersion(versionName: String?) {
        try {
            LogUtils.d(TAG, "设置待更新版本: $versionName")
            preferences.setPendingUpdateVersion(versionName)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置待更新版本失败", e)
        }
    }
    
    /**
     * Two fallback paths lead to DEFAULT_CONFIG. If preferences returns null, the Elvis operator
     * picks it and the log still prints. If preferences throws, the catch returns it and no
     * success log is written.
     */
    override fun getUpdateConfig(): UpdateConfig {
        return try {
            (preferences.getUpdateConfig() ?: DEFAULT_CONFIG).also { config ->
                LogUtils.d(
                    TAG,
                    "获取更新配置: URL: ${config.updateUrl}, Interval: ${config.checkInterval}ms, AutoCheck: ${config.autoCheck}"
                )
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取更新配置失败", e)
            DEFAULT_CONFIG
        }
    }
    
    override fun hasUpdate(): Boolean {
        return try {
            preferences.hasUpdate().also {
                LogUtils.d(TAG, "获取更新状态: $it")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取更新状态失败", e)
            // The fallback is false here, so a storage error hides a pending update rather than
            // announcing one.
            false
        }
    }
    
    override fun ignoreVersion(version: String) {
        try {
            LogUtils.d(TAG, "忽略版本: $version")
            preferences.ignoreVersion(version)
        } catch (e: Exception) {
            LogUtils.e(TAG, "忽略版本失败", e)
        }
    }
    
    override fun isAutoCheckEnabled(): Boolean {
        return try {
            preferences.isAutoCheckEnabled().also {
                LogUtils.d(TAG, "获取自动检查设置: $it")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取自动检查设置失败", e)
            // Unlike hasUpdate, the fallback here is true. A read error keeps automatic checks on.
            true // 默认启用自动检查
        }
    }
    
    override fun saveUpdateConfig(config: UpdateConfig) {
        try {
            LogUtils.d(
                TAG,
                "保存更新配置: URL: ${config.updateUrl}, Interval: ${config.checkInterval}ms, AutoCheck: ${config.autoCheck}"
            )
            // The whole config is passed on as one object. A failure leaves whatever config was
            // stored before, or DEFAULT_CONFIG if none was.
            preferences.saveUpdateConfig(config)
        } catch (e: Exception) {
            LogUtils.e(TAG, "保存更新配置失败", e)
        }
    }
    
    override fun setAutoCheck(enabled: Boolean) {
        try {
            LogUtils.d(TAG, "设置自动检查: $enabled")
            preferences.setAutoCheck(enabled)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置自动检查失败", e)
        }
    }
    
    /**
     * The parameter is named updated here while the repository interface calls it value. Both
     * carry the same flag.
     */
    override fun setHasUpdate(updated: Boolean) {
        try {
            LogUtils.d(TAG, "设置更新状态: $updated")
            preferences.setHasUpdate(updated)
        } catch (e: Exception) {
            LogUtils.e(TAG, "设置更新状态失败", e)
        }
    }
    
    override fun updateLastCheckTime() {
        try {
            LogUtils.d(TAG, "更新最后检查时间")
            // The current time is taken inside preferences, not in this class.
            preferences.updateLastCheckTime()
        } catch (e: Exception) {
            LogUtils.e(TAG, "更新最后检查时间失败", e)
        }
    }
    
    override fun updateLastSyncTime() {
        try {
            LogUtils.d(TAG, "更新最后同步时间")
            preferences.updateLastSyncTime()
        } catch (e: Exception) {
            LogUtils.e(TAG, "更新最后同步时间失败", e)
        }
    }
}
