/*
 * Fetches the update log from UpdateRepository and, when that fetch reports failure or throws,
 * falls back to the formatted full log in the cached update info. A missing or empty cached log is
 * replaced by a fixed failure message, and that message is still wrapped in Result.success, so the
 * caller shows it as ordinary text. An error result carrying the original exception comes back
 * only when reading the cache throws inside the exception path.
 */
package com.alberia.app.domain.usecase

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.repository.UpdateRepository

/**
 * 获取更新日志用例
 */
class GetUpdateLogUseCase(
    private val updateRepository: UpdateRepository
) {
    companion object {
        private const val TAG = "GetUpdateLogUseCase"
    }

    suspend operator fun invoke(): Result<String> {
        val operation = "获取更新日志"
        LogUtils.d(TAG, "开始执行: $operation")
        
        return try {
            // An exception here, or from the cache read in the failure branch below, lands in the
            // outer catch, which reads the cache again.
            val updateLogResult = updateRepository.getUpdateLog()
            
            // 如果获取失败，提供更友好的错误信息
            if (!updateLogResult.isSuccess) {
                // A failed fetch is only logged here; the cached log fallback below supplies the
                // text the caller shows.
                LogUtils.w(TAG, "获取更新日志未成功: $operation")
            }
            
            if (updateLogResult.isSuccess) {
                LogUtils.d(TAG, "主要操作成功: $operation")
                updateLogResult
            } else {
                // 尝试使用缓存作为备用方案
                LogUtils.w(TAG, "主要操作失败，尝试使用缓存: $operation")
                // An empty cached log fails takeIf just like an absent one, so both yield the
                // fixed message.
                val cachedLog: String? = updateRepository.getCachedUpdateInfo()?.formattedFullUpdateLog
                    ?.takeIf { it.isNotEmpty() }
                    ?: "❌ 获取更新日志失败\n\n请检查网络连接后重试"
                if (cachedLog != null) {
                    LogUtils.d(TAG, "使用缓存成功: $operation")
                    Result.success(cachedLog)
                } else {
                    LogUtils.e(TAG, "缓存也不可用: $operation")
                    updateLogResult
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "操作异常，尝试使用缓存: $operation", e)
            try {
                // If this second cache read throws, the inner catch returns the first exception e,
                // not fallbackException.
                val fallbackLog: String? = updateRepository.getCachedUpdateInfo()?.formattedFullUpdateLog
                    ?.takeIf { it.isNotEmpty() } 
                    ?: "❌ 获取更新日志失败\n\n请检查网络连接后重试"
                if (fallbackLog != null) {
                    LogUtils.d(TAG, "异常后使用缓存成功: $operation")
                    Result.success(fallbackLog)
                } else {
                    LogUtils.e(TAG, "异常后缓存也不可用: $operation")
                    Result.error(e)
                }
            } catch (fallbackException: Exception) {
                LogUtils.e(TAG, "缓存操作也失败: $operation", fallbackException)
                Result.error(e)
            }
        }
    }
}
