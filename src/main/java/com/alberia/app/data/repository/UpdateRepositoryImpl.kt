/*
 * Resolves update information and keeps the local update state. checkForUpdate and getUpdateLog
 * fetch from the URL in the saved UpdateConfig through the remote source, reject info that fails
 * validation, and fall back to the locally cached UpdateInfo when the fetch fails. Only
 * checkForUpdate writes the cache and the last sync time, and isRecentlySynced reads that time to
 * decide whether a non-forced check can skip the network. The other methods pass through to the
 * local source; some wrap reads so that storage errors become null, false or a default config.
 */
package com.alberia.app.data.repository

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.UpdateConfig
import com.alberia.app.data.UpdateInfo
import com.alberia.app.data.source.local.UpdateLocalDataSource
import com.alberia.app.data.source.remote.UpdateRemoteDataSource
import com.alberia.app.domain.util.UpdateSourceManager
import com.alberia.app.domain.validator.UpdateValidator

/**
 * 更新仓库实现
 *
 * 更新信息来自本地保存的更新配置（update_prefs/update_config）里的地址；
 * 顺序：新鲜缓存（强制刷新时跳过）→ 远程 → 任意缓存（强制刷新时不用缓存）。
 */
class UpdateRepositoryImpl(
    private val remoteSource: UpdateRemoteDataSource,
    val localSource: UpdateLocalDataSource,
    private val sourceManager: UpdateSourceManager,
    private val validator: UpdateValidator
) : UpdateRepository {

    companion object {
        private const val TAG = "UpdateRepository"
    }

    override suspend fun checkForUpdate(force: Boolean): Result<UpdateInfo?> {
        val description = "检查更新，强制刷新: $force"
        LogUtils.d(TAG, "开始执行: $description")
        try {
            // Stays null until a source has answered, so the fetch below runs when the call is
            // forced or the cache is missing or stale.
            var result: Result<UpdateInfo>? = null
            if (!force) {
                val cached = localSource.getCachedUpdateInfo()
                if (cached != null && isRecentlySynced()) {
                    LogUtils.d(TAG, "使用缓存的更新信息")
                    result = Result.success(cached)
                }
            }
            if (result == null) {
                result = fetchFromSource()
                // A successful, validated fetch replaces the cache and stamps the sync time, so a
                // non-forced call within half the check interval is answered from the cache.
                result.onSuccess { remoteData ->
                    localSource.cacheUpdateInfo(remoteData)
                    localSource.updateLastSyncTime()
                    LogUtils.d(TAG, "更新信息获取并缓存成功: " + remoteData.versionName)
                }
            }
            if (result.isSuccess) {
                LogUtils.d(TAG, "主要操作成功: $description")
                return result
            }
            LogUtils.w(TAG, "主要操作失败，尝试使用缓存: $description")
            // This fallback ignores freshness, so a non-forced call may return cache older than
            // half the interval; a forced call returns the failure instead.
            val cached = if (force) null else localSource.getCachedUpdateInfo()
            if (cached != null) {
                LogUtils.d(TAG, "使用缓存成功: $description")
                return Result.success(cached)
            }
            LogUtils.e(TAG, "缓存也不可用: $description")
            return result
        } catch (e: Exception) {
            LogUtils.e(TAG, "操作异常，尝试使用缓存: $description", e)
            val cached = if (force) null else getCachedUpdateInfo()
            return if (cached != null) Result.success(cached) else Result.error(e)
        }
    }

    /**
     * Fetches from the configured URL; info that fails validation counts as a failed fetch.
     */
    private suspend fun fetchFromSource(): Result<UpdateInfo> {
        // Goes through getUpdateConfig, so an unreadable config makes the fetch use the default
        // UpdateConfig's URL.
        val url = getUpdateConfig().updateUrl
        LogUtils.d(TAG, "尝试从主源获取更新信息: $url")
        val result = remoteSource.getUpdateInfo(url)
        // A result without data is passed back unchanged, keeping the remote source's error.
        val info = result.getOrNull() ?: return result
        val validation = validator.validateUpdateInfo(info)
        // Only the Error variant rejects; any other validation result lets the info through.
        if (validation is UpdateValidator.ValidationResult.Error) {
            return Result.error(validation.getFormattedErrorMessage())
        }
        return result
    }

    /**
     * Always queries the remote source first, then falls back to the cached log. An empty cached
     * log counts as missing.
     */
    override suspend fun getUpdateLog(): Result<String> {
        val description = "获取更新日志"
        LogUtils.d(TAG, "开始执行: $description")
        // Unlike checkForUpdate, this always hits the network and never writes the cache or the
        // sync time.
        val result = try {
            fetchFromSource().map { it.formattedFullUpdateLog }
        } catch (e: Exception) {
            LogUtils.e(TAG, "操作异常，尝试使用缓存: $description", e)
            Result.error(e)
        }
        if (result.isSuccess) {
            LogUtils.d(TAG, "主要操作成功: $description")
            return result
        }
        val formatted = getCachedUpdateInfo()?.formattedFullUpdateLog?.takeIf { it.isNotEmpty() }
        if (formatted != null) {
            LogUtils.d(TAG, "使用缓存成功: $description")
            return Result.success(formatted)
        }
        LogUtils.e(TAG, "缓存也不可用: $description")
        // The fetch's own error is not carried into this result.
        return Result.error("无法获取更新日志")
    }

    /**
     * Recent means within half the check interval.
     */
    private fun isRecentlySynced(): Boolean {
        val lastSync = localSource.getLastSyncTime()
        // Example: with a checkInterval of 86,400,000 ms the limit is 43,200,000 ms, so a sync
        // 36,000,000 ms ago counts as recent and one 46,800,000 ms ago does not.
        return (System.currentTimeMillis() - lastSync) < (getUpdateConfig().checkInterval / 2)
    }

    override fun hasUpdate(): Boolean = localSource.hasUpdate()

    override fun setHasUpdate(value: Boolean) = localSource.setHasUpdate(value)

    override fun getCachedUpdateInfo(): UpdateInfo? {
        return try {
            localSource.getCachedUpdateInfo()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取缓存更新信息失败", e)
            null
        }
    }

    override fun clearCache() = localSource.clearCache()

    /**
     * A read error yields UpdateConfig() with its defaults, which then drive the fetch URL, the
     * freshness window and auto check.
     */
    override fun getUpdateConfig(): UpdateConfig {
        return try {
            localSource.getUpdateConfig()
        } catch (e: Exception) {
            LogUtils.e(TAG, "获取更新配置失败", e)
            UpdateConfig()
        }
    }

    override fun saveUpdateConfig(config: UpdateConfig) = localSource.saveUpdateConfig(config)

    override fun ignoreVersion(version: String) = localSource.ignoreVersion(version)

    /**
     * A storage error answers false, treating the version as not ignored; getIgnoredVersions below
     * lets the same error propagate.
     */
    override fun isVersionIgnored(version: String): Boolean {
        val description = "检查版本忽略状态: $version"
        LogUtils.d(TAG, "开始执行: $description")
        return try {
            localSource.getIgnoredVersions().contains(version)
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败，使用默认值: $description", e)
            false
        }
    }

    override fun getIgnoredVersions(): Set<String> = localSource.getIgnoredVersions()

    /**
     * Separate from the last sync time that checkForUpdate stamps; shouldAutoCheck compares
     * against this one, which updateLastCheckTime advances.
     */
    override fun getLastCheckTime(): Long = localSource.getLastCheckTime()

    override fun updateLastCheckTime() = localSource.updateLastCheckTime()

    override fun getPendingUpdateVersion(): String? = localSource.getPendingUpdateVersion()

    override fun setPendingUpdateVersion(versionName: String?) =
        localSource.setPendingUpdateVersion(versionName)

    override fun getDialogShownVersion(): String? = localSource.getDialogShownVersion()

    override fun setDialogShownVersion(versionName: String?) =
        localSource.setDialogShownVersion(versionName)

    override fun getDialogShownCount(): Int = localSource.getDialogShownCount()

    override fun setDialogShownCount(count: Int) = localSource.setDialogShownCount(count)

    override fun clearUpdateState() = localSource.clearUpdateState()

    override fun clearIgnoredVersions() = localSource.clearIgnoredVersions()

    /**
     * Auto check runs when it is switched on (setting and config) and the check interval has
     * passed since the last check.
     */
    override fun shouldAutoCheck(): Boolean {
        val config = getUpdateConfig()
        if (!config.autoCheck || !localSource.isAutoCheckEnabled()) return false
        // Uses the full interval, not half as in isRecentlySynced: with 86,400,000 ms and a last
        // check 90,000,000 ms ago, the check is due.
        return System.currentTimeMillis() - localSource.getLastCheckTime() >= config.checkInterval
    }
}
