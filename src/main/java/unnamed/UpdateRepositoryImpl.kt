/*
 * Fetches update information from remote sources, stores it through the local data source, and
 * falls back to stored data when remote work fails. fetchUpdate can skip the network when cached
 * info exists and the last sync is within half the configured check interval. A remote success is
 * cached and stamps last_sync_time, which later feeds isRecentlySynced. getUpdateLog always
 * queries the remote sources first, then uses the cached log. The remaining methods wrap single
 * local-source calls, log any exception and return a neutral default instead of throwing.
 */
package unnamed

import com.alberia.app.data.UpdateConfig
import com.alberia.app.data.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class UpdateRepositoryImpl(
    var remoteSource: ViewModelHolder,
    var localSource: UpdateLocalDataSource,
    var fallbackSource: UpdateFallbackSource
) : UpdateDataSource {

    /**
     * force disables both the cache shortcut and every cache fallback, so a forced call returns a
     * remote success or a failure.
     */
    override suspend fun fetchUpdate(force: Boolean): ActionResult<UpdateInfo> {
        val tag = "UpdateRepository"
        val description = "检查更新，强制刷新: $force"
        AppLogger.debug(tag, "开始执行: $description")
        try {
            var result: ActionResult<UpdateInfo>? = null
            if (!force) {
                val cached = localSource.getCachedUpdateInfo()
                // Both conditions are required: a cache with a stale sync time still goes to the
                // network.
                if (cached != null && isRecentlySynced()) {
                    AppLogger.debug(tag, "使用缓存的更新信息")
                    result = ActionResult.Success(cached)
                }
            }

            if (result == null) {
                // Query the remote update sources
                val primary: ActionResult<UpdateInfo> = coroutineScope {
                    fetchFromSources(this@UpdateRepositoryImpl) { data, sourceName ->
                        parseUpdateInfo(this@UpdateRepositoryImpl, data, sourceName)
                    }
                }
                result = if (primary is ActionResult.Success) {
                    // The !! relies on a Success from the sources always carrying a non-null
                    // UpdateInfo.
                    val remoteData = primary.getOrNull()!!
                    // The info is cached before the sync time is written. A failure to write the
                    // time is only logged, so the call still succeeds but the next non-forced
                    // check goes remote again.
                    localSource.cacheUpdateInfo(remoteData)
                    try {
                        AppLogger.debug("UpdateLocalDataSource", "更新最后同步时间")
                        localSource.store.prefs.edit()
                            .putLong("last_sync_time", System.currentTimeMillis())
                            .apply()
                    } catch (e: Exception) {
                        AppLogger.exception("UpdateLocalDataSource", "更新最后同步时间失败", e)
                    }
                    AppLogger.debug(tag, "更新信息获取并缓存成功: " + remoteData.versionName)
                    ActionResult.Success(remoteData)
                } else {
                    primary
                }
            }

            if (result is ActionResult.Success) {
                AppLogger.debug(tag, "主要操作成功: $description")
                return result
            }
            AppLogger.warn(tag, "主要操作失败，尝试使用缓存: $description")
            // A non-forced call turns a remote failure into a success from whatever is cached,
            // however old.
            val cached = if (force) null else localSource.getCachedUpdateInfo()
            if (cached != null) {
                AppLogger.debug(tag, "使用缓存成功: $description")
                return ActionResult.Success(cached)
            }
            AppLogger.error(tag, "缓存也不可用: $description")
            // This is the failing result from the sources, not a new error.
            return result
        } catch (e: Exception) {
            AppLogger.exception(tag, "操作异常，尝试使用缓存: $description", e)
            // The cache read can throw as well. The inner catch then returns the original
            // exception e, and e2 is only logged.
            return try {
                val cached = if (force) null else localSource.getCachedUpdateInfo()
                if (cached != null) {
                    AppLogger.debug(tag, "异常后使用缓存成功: $description")
                    ActionResult.Success(cached)
                } else {
                    AppLogger.error(tag, "异常后缓存也不可用: $description")
                    ActionResult.Failure(e)
                }
            } catch (e2: Exception) {
                AppLogger.exception(tag, "缓存操作也失败: $description", e2)
                ActionResult.Failure(e)
            }
        }
    }

    override fun clearUpdateState() {
        try {
            AppLogger.debug("UpdateRepository", "清除更新状态")
            localSource.clearUpdateState()
        } catch (e: Exception) {
            AppLogger.exception("UpdateRepository", "清除更新状态失败", e)
        }
    }

    /**
     * The fetch runs on the IO dispatcher. Only a success is passed to handler, whose result
     * replaces it. A failure is returned unchanged, paired with its source.
     */
    suspend fun fetchFromSource(
        source: UpdateSource,
        handler: (Any?, String) -> ActionResult<*>
    ): SourceResult {
        AppLogger.debug("UpdateRepository", "尝试从" + source.name + " 获取更新信息")
        val api = remoteSource
        val url = source.url
        var result: ActionResult<*> = withContext(Dispatchers.IO) {
            api.fetch(url)
        }
        // A successful response is handed on for conversion
        if (result is ActionResult.Success<*>) {
            result = handler(result.getOrThrow(), source.name)
        }
        return SourceResult(source, result)
    }

    /**
     * A read error gives null, the same as having no cached info.
     */
    override fun getCachedUpdateInfo(): UpdateInfo? {
        return try {
            localSource.getCachedUpdateInfo()
        } catch (e: Exception) {
            AppLogger.exception("UpdateRepository", "获取缓存更新信息失败", e)
            null
        }
    }

    /**
     * The default UpdateConfig also becomes the interval that isRecentlySynced uses.
     */
    override fun getUpdateConfig(): UpdateConfig {
        return try {
            localSource.getUpdateConfig()
        } catch (e: Exception) {
            AppLogger.exception("UpdateRepository", "获取更新配置失败", e)
            UpdateConfig()
        }
    }

    /**
     * Unlike fetchUpdate, there is no freshness shortcut and no force flag, and nothing fetched
     * here is written to the cache.
     */
    override suspend fun getUpdateLog(): ActionResult<String> {
        val tag = "UpdateRepository"
        val description = "获取更新日志"
        AppLogger.debug(tag, "开始执行: $description")
        try {
            val primary: ActionResult<UpdateInfo> = coroutineScope {
                // The data is cast straight to UpdateInfo with no parsing, unlike the parser
                // fetchUpdate uses.
                fetchFromSources(this@UpdateRepositoryImpl) { data, _ ->
                    ActionResult.Success(data as UpdateInfo)
                }
            }
            val result: ActionResult<String> = if (primary is ActionResult.Success) {
                ActionResult.Success(primary.getOrNull()!!.formattedFullUpdateLog)
            } else {
                // The failure from the sources is replaced by a fixed message, so its own cause is
                // not returned.
                ActionResult.Failure(Exception("无法获取更新日志"))
            }

            if (result is ActionResult.Success) {
                AppLogger.debug(tag, "主要操作成功: $description")
                return result
            }
            AppLogger.warn(tag, "主要操作失败，尝试使用缓存: $description")
            // An empty cached log counts as no log.
            val formatted = localSource.getCachedUpdateInfo()
                ?.formattedFullUpdateLog
                ?.takeIf { it.isNotEmpty() }
            if (formatted != null) {
                AppLogger.debug(tag, "使用缓存成功: $description")
                return ActionResult.Success(formatted)
            }
            AppLogger.error(tag, "缓存也不可用: $description")
            return result
        } catch (e: Exception) {
            AppLogger.exception(tag, "操作异常，尝试使用缓存: $description", e)
            return try {
                val formatted = localSource.getCachedUpdateInfo()
                    ?.formattedFullUpdateLog
                    ?.takeIf { it.isNotEmpty() }
                if (formatted != null) {
                    AppLogger.debug(tag, "异常后使用缓存成功: $description")
                    ActionResult.Success(formatted)
                } else {
                    AppLogger.error(tag, "异常后缓存也不可用: $description")
                    ActionResult.Failure(e)
                }
            } catch (e2: Exception) {
                AppLogger.exception(tag, "缓存操作也失败: $description", e2)
                ActionResult.Failure(e)
            }
        }
    }

    /**
     * For example, a checkInterval of 3,600,000 gives a window of 1,800,000 ms. If reading the
     * time fails, lastSync stays 0, so the difference is the full current time and the check
     * fails.
     */
    fun isRecentlySynced(): Boolean {
        var lastSync = 0L
        try {
            val time = localSource.store.prefs.getLong("last_sync_time", 0L)
            AppLogger.debug("UpdateLocalDataSource", "获取最后同步时间: $time")
            lastSync = time
        } catch (e: Exception) {
            AppLogger.exception("UpdateLocalDataSource", "获取最后同步时间失败", e)
        }
        val now = System.currentTimeMillis()
        return (now - lastSync) < (getUpdateConfig().checkInterval / 2)
    }

    /**
     * A read error reports the version as not ignored.
     */
    override fun isVersionIgnored(version: String): Boolean {
        val description = "检查版本忽略状态: $version"
        AppLogger.debug("UpdateRepository", "开始执行: $description")
        return try {
            val ignored = localSource.getIgnoredVersions().contains(version)
            AppLogger.debug("UpdateRepository", "执行成功: $description")
            ignored
        } catch (e: Exception) {
            AppLogger.exception("UpdateRepository", "执行失败，使用默认值: $description", e)
            false
        }
    }

    /**
     * A failure is only logged; the caller is not told whether the count was stored.
     */
    override fun setDialogShowCount(count: Int) {
        try {
            localSource.setDialogShownCount(count)
        } catch (e: Exception) {
            AppLogger.exception("UpdateRepository", "设置弹窗显示次数失败", e)
        }
    }
}
