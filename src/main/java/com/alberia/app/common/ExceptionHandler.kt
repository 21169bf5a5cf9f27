/*
 * Wraps caller-supplied actions so that failures become a default value, null, false or an error
 * Result instead of propagating, and logs start, success and failure through LogUtils under the
 * given tag and operation text. The three plain helpers run the action once. The suspend helpers
 * add one of three behaviours: retries with a fixed delay, a fallback action tried after the
 * primary fails or throws, or an ordered walk over several sources that stops at the first
 * success. The suspend variants rethrow CancellationException so coroutine cancellation still
 * propagates.
 */
package com.alberia.app.common

import java.util.concurrent.CancellationException

/**
 * 统一异常处理工具类
 * 用于处理失败回退逻辑
 */
object ExceptionHandler {
    
    /**
     * 安全执行操作，失败时返回默认值
     * @param tag 日志标签
     * @param operation 操作描述
     * @param defaultValue 默认值
     * @param action 要执行的操作
     * @return 执行结果或默认值
     */
    inline fun <T> executeWithDefault(
        tag: String,
        operation: String,
        defaultValue: T,
        action: () -> T
    ): T {
        LogUtils.d(tag, "开始执行: $operation")
        // Only Exception subclasses are caught, so Errors still reach the caller; the caught
        // exception is logged with its stack trace before the default is returned.
        return try {
            val result = action()
            LogUtils.d(tag, "执行成功: $operation")
            result
        } catch (e: Exception) {
            LogUtils.e(tag, "执行失败，使用默认值: $operation", e)
            defaultValue
        }
    }
    
    /**
     * 安全执行操作，失败时返回null
     * @param tag 日志标签
     * @param operation 操作描述
     * @param action 要执行的操作
     * @return 执行结果或null
     */
    inline fun <T> executeOrNull(
        tag: String,
        operation: String,
        action: () -> T
    ): T? {
        LogUtils.d(tag, "开始执行: $operation")
        return try {
            val result = action()
            LogUtils.d(tag, "执行成功: $operation")
            result
        } catch (e: Exception) {
            LogUtils.e(tag, "执行失败: $operation", e)
            // When T is itself nullable, this null cannot be told apart from an action that
            // succeeded and returned null.
            null
        }
    }
    
    /**
     * 安全执行操作，返回是否成功
     * @param tag 日志标签
     * @param operation 操作描述
     * @param action 要执行的操作
     * @return 是否执行成功
     */
    inline fun executeForSuccess(
        tag: String,
        operation: String,
        action: () -> Unit
    ): Boolean {
        LogUtils.d(tag, "开始执行: $operation")
        return try {
            action()
            LogUtils.d(tag, "执行成功: $operation")
            // The action's return value is discarded, so only whether it threw decides between
            // true and false.
            true
        } catch (e: Exception) {
            LogUtils.e(tag, "执行失败: $operation", e)
            false
        }
    }
    
    /**
     * 安全执行挂起操作，支持重试和Result返回
     * @param tag 日志标签
     * @param operation 操作描述
     * @param defaultValue 默认值
     * @param maxRetries 最大重试次数
     * @param delayMs 重试延迟（毫秒）
     * @param action 要执行的挂起操作
     * @return Result封装的结果
     */
    suspend inline fun <T> executeWithResult(
        tag: String,
        operation: String,
        defaultValue: T? = null,
        maxRetries: Int = 0,
        delayMs: Long = 1000L,
        crossinline action: suspend () -> T
    ): Result<T> {
        LogUtils.d(tag, "开始执行: $operation")
        
        var lastException: Exception? = null
        
        // The action gets one first attempt plus maxRetries retries. With maxRetries = 2 it runs
        // up to three times, waiting delayMs after the first and second failures but not after the
        // third.
        repeat(maxRetries + 1) { attempt ->
            try {
                val result = action()
                LogUtils.d(tag, "执行成功: $operation${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                // Because repeat is inline, this return leaves executeWithResult itself, skipping
                // the remaining attempts and the default-value handling below.
                return Result.success(result)
            } catch (e: CancellationException) {
                LogUtils.d(tag, "操作被取消: $operation")
                throw e // 重新抛出取消异常以支持协程取消机制
            } catch (e: Exception) {
                lastException = e
                val isLastAttempt = attempt == maxRetries
                
                if (isLastAttempt) {
                    LogUtils.e(
                        tag, 
                        "执行失败: $operation", 
                        e
                    )
                } else {
                    LogUtils.w(
                        tag, 
                        "执行失败，准备重试第${attempt + 1}次: $operation", 
                        e
                    )
                    // The wait is the same delayMs every time, so there is no growing backoff.
                    kotlinx.coroutines.delay(delayMs)
                }
            }
        }
        
        // 如果有默认值，使用默认值
        if (defaultValue != null) {
            // A null defaultValue means "no default", so a non-null default turns every exhausted
            // retry loop into a success.
            LogUtils.w(tag, "使用默认值: $operation")
            return Result.success(defaultValue)
        }
        
        // lastException stays null only when no attempt ran, which happens when a negative
        // maxRetries makes repeat run zero times.
        return Result.error(lastException ?: Exception("未知错误"))
    }
    
    /**
     * 处理Result类型，失败时执行fallback
     * @param tag 日志标签
     * @param operation 操作描述
     * @param primaryAction 主要操作
     * @param fallbackAction 回退操作
     * @return 执行结果
     */
    suspend inline fun <T> executeWithFallback(
        tag: String,
        operation: String,
        crossinline primaryAction: suspend () -> Result<T>,
        crossinline fallbackAction: suspend () -> T?
    ): Result<T> {
        LogUtils.d(tag, "开始执行: $operation")
        return try {
            val result = primaryAction()
            // Both a failed Result from primaryAction and an exception thrown by it lead to
            // fallbackAction; the failure is kept only when the fallback returns null.
            if (result.isSuccess) {
                LogUtils.d(tag, "主要操作成功: $operation")
                result
            } else {
                LogUtils.w(tag, "主要操作失败，尝试使用缓存: $operation")
                val fallbackResult = fallbackAction()
                if (fallbackResult != null) {
                    LogUtils.d(tag, "使用缓存成功: $operation")
                    Result.success(fallbackResult)
                } else {
                    LogUtils.e(tag, "缓存也不可用: $operation")
                    result // 返回原始错误
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e(tag, "操作异常，尝试使用缓存: $operation", e)
            try {
                // The fallback runs in its own try here, so its exception is logged but the caller
                // receives the primary exception.
                val fallbackResult = fallbackAction()
                if (fallbackResult != null) {
                    LogUtils.d(tag, "异常后使用缓存成功: $operation")
                    Result.success(fallbackResult)
                } else {
                    LogUtils.e(tag, "异常后缓存也不可用: $operation")
                    Result.error(e)
                }
            } catch (fallbackException: Exception) {
                LogUtils.e(tag, "缓存操作也失败: $operation", fallbackException)
                Result.error(e) // 返回原始异常
            }
        }
    }
    
    /**
     * 多数据源fallback处理
     */
    suspend inline fun <T, S> executeWithMultipleSources(
        tag: String,
        operation: String,
        sources: List<S>,
        crossinline action: suspend (S) -> Result<T>
    ): Result<T> {
        LogUtils.d(tag, "开始多源执行: $operation，共${sources.size}个源")
        
        var lastException: Exception? = null
        
        // Sources are tried one at a time in list order; the first successful Result is returned
        // unchanged and later sources are never called.
        for ((index, source) in sources.withIndex()) {
            try {
                LogUtils.d(tag, "尝试源${index + 1}/${sources.size}: $operation")
                val result = action(source)
                if (result.isSuccess) {
                    LogUtils.d(tag, "源${index + 1}执行成功: $operation")
                    return result
                }
                // A failed Result is rebuilt as a new Exception from its error message, so the
                // final error for such a source holds only that message text.
                lastException = Exception(result.getErrorMessage() ?: "未知错误")
                LogUtils.w(tag, "源${index + 1}执行失败: $operation, 错误: ${result.getErrorMessage()}")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastException = e
                LogUtils.w(tag, "源${index + 1}执行异常: $operation", e)
            }
        }
        
        LogUtils.e(tag, "所有源都失败: $operation")
        // With an empty sources list the loop never runs and this message becomes the error;
        // otherwise the error comes from the last source tried.
        return Result.error(lastException ?: Exception("所有数据源均不可用"))
    }
}
