/*
 * Runs the automatic update check: it first asks the repository whether a check is due, then
 * delegates to CheckUpdateUseCase with default flags (not forced, automatic). It logs the outcome
 * and wraps it in a new Result. A null return means the check was skipped, which differs from a
 * success holding null, meaning there is nothing to show. Failures are caught inside a retry loop
 * and returned as an error Result, while coroutine cancellation is rethrown so the caller's scope
 * can stop.
 */
package com.alberia.app.domain.usecase

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.UpdateInfo
import com.alberia.app.data.repository.UpdateRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * 自动检查更新用例
 * 封装自动检查更新的完整逻辑
 */
class AutoCheckUpdateUseCase(
    private val updateRepository: UpdateRepository,
    private val checkUpdateUseCase: CheckUpdateUseCase
) {
    
    companion object {
        private const val TAG = "AutoCheckUpdateUseCase"
    }
    
    /**
     * 执行自动检查更新
     * @return Result<UpdateInfo?> 成功返回更新信息（如果有新版本），失败返回异常；无需检查时返回null
     */
    suspend operator fun invoke(): Result<UpdateInfo?>? {
        // When the repository says no check is due, nothing is fetched and the caller gets null
        // instead of a Result.
        if (!updateRepository.shouldAutoCheck()) {
            LogUtils.d(TAG, "跳过自动检查更新")
            return null // 返回null表示不需要检查
        }
        
        val operationName = "自动检查更新"
        LogUtils.d(TAG, "开始执行: $operationName")
        
        // 失败后的重试次数与重试间隔
        val maxRetries = 0
        val retryDelayMillis = 1000L
        var lastException: Exception? = null
        var attempt = 0
        // With maxRetries at 0 the loop runs once: a failure raises attempt to 1, 1 <= 0 is false,
        // so there is no delay and the error is logged and returned.
        while (attempt <= maxRetries) {
            try {
                val result = checkUpdateUseCase.checkForUpdate()
                
                // 记录结果
                if (result.isSuccess) {
                    result.getOrNull()?.let { updateInfo ->
                        LogUtils.i(TAG, "自动检查发现新版本: ${updateInfo.versionName}${if (updateInfo.isForceUpdate) "（强制更新）" else ""}")
                    } ?: run {
                        LogUtils.d(TAG, "自动检查：已是最新版本")
                    }
                } else if (result.isError) {
                    LogUtils.w(TAG, "自动检查更新失败: ${result.getErrorMessage()}")
                }
                
                // Success is reported only after getOrThrow returns, and anything it throws is
                // handled below as a failed attempt.
                val value = result.getOrThrow()
                LogUtils.d(TAG, "执行成功: $operationName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(value)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operationName")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt}次: $operationName", e)
                    delay(retryDelayMillis)
                } else {
                    LogUtils.e(TAG, "执行失败: $operationName", e)
                }
            }
        }
        // lastException is set on every failed pass, so the fallback exception applies only if the
        // loop never ran.
        return Result.error(lastException ?: Exception("未知错误"))
    }
}
