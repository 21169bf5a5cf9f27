/*
 * Fetches the update log from the repository. On failure it falls back to the cached
 * formattedFullUpdateLog, and then to a fixed error message. The result is Success in every case
 * except when reading the cache itself throws. Then a Failure carries the original exception.
 */
package unnamed

class UpdateLogLoader(
    private val repository: UpdateDataSource
) {
    suspend fun fetchUpdateLog(): ActionResult<String> {
        AppLog.debug("GetUpdateLogUseCase", "开始执行: 获取更新日志")
        return try {
            val result = repository.getUpdateLog()
            // A non-Success result is never returned as-is; it is replaced by cached or fixed
            // text.
            if (result is Success) {
                AppLog.debug("GetUpdateLogUseCase", "主要操作成功: 获取更新日志")
                result
            } else {
                AppLog.warning("GetUpdateLogUseCase", "主要操作失败，尝试使用缓存: 获取更新日志")
                // If getCachedUpdateInfo throws here, control moves to the outer catch, which
                // reads the cache once more.
                val cachedLog = repository.getCachedUpdateInfo()?.formattedFullUpdateLog
                // A null or empty cached log gives the fixed message, wrapped in Success so
                // callers show it as text.
                val updateLog = if (cachedLog == null || cachedLog.length <= 0) {
                    "❌ 获取更新日志失败\n\n请检查网络连接后重试"
                } else {
                    cachedLog
                }
                AppLog.debug("GetUpdateLogUseCase", "使用缓存成功: 获取更新日志")
                Success(updateLog)
            }
        } catch (e: Exception) {
            AppLog.errorWithException("GetUpdateLogUseCase", "操作异常，尝试使用缓存: 获取更新日志", e)
            try {
                var updateLog = "❌ 获取更新日志失败\n\n请检查网络连接后重试"
                val cachedInfo = repository.getCachedUpdateInfo()
                if (cachedInfo != null) {
                    val cachedLog = cachedInfo.formattedFullUpdateLog
                    if (cachedLog.length > 0) {
                        updateLog = cachedLog
                    }
                }
                AppLog.debug("GetUpdateLogUseCase", "异常后使用缓存成功: 获取更新日志")
                Success(updateLog)
            } catch (cacheException: Exception) {
                AppLog.errorWithException("GetUpdateLogUseCase", "缓存操作也失败: 获取更新日志", cacheException)
                // Wraps the first exception `e`, not cacheException, so callers see the original
                // fetch error.
                Failure(e)
            }
        }
    }
}
