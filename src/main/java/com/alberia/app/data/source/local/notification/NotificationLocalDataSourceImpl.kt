/*
 * Keeps per-key Boolean flags and a separate "show only system apps" setting in one private
 * SharedPreferences file named notification_settings. The file is opened lazily on first use, and
 * every method then runs the same guarded block. Each block makes one attempt, logs its start and
 * its outcome, and wraps the value or the caught exception in Result. Writes go through apply(),
 * reads come from the in-memory preferences, and both the per-key flags and the setting share the
 * one file. The read methods also report success with a default value when the read throws.
 */
package com.alberia.app.data.source.local.notification

import android.content.Context
import android.content.SharedPreferences

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.delay

import java.util.concurrent.CancellationException

/**
 * 通知仓库实现类
 * 负责管理通知拦截功能的存储
 */
class NotificationLocalDataSourceImpl(
    @ApplicationContext private val context: Context
) : NotificationLocalDataSource {
    
    /**
     * TAG is used for logging only. The key constant lives in the same file as the per-key flags,
     * so getAllHiddenStates filters it out by name; a caller saving a hidden state under that same
     * key would overwrite the setting.
     */
    companion object {
        // 日志标签
        private const val TAG = "NotificationRepository"
        
        // SharedPreferences 相关常量
        private const val PREFS_NAME = "notification_settings"
        
        // 配置键常量
        private const val KEY_SHOW_ONLY_SYSTEM_APPS = "show_only_system_apps"
    }
    
    /**
     * Lazy, so the file is opened on the first call rather than at construction. That first call
     * happens inside a try block, so a failure to open is caught like any other error.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    
    /**
     * 保存通知拦截隐藏状态
     * @param key 应用包名
     * @param value 是否隐藏
     * @return 操作结果
     */
    override suspend fun saveNotificationHiddenState(key: String, value: Boolean): Result<Unit> = "保存通知隐藏状态: $key = $value".let { operName ->
        LogUtils.d(TAG, "开始执行: $operName")
        // 无需重试
        val maxRetries = 0
        var lastException: Exception? = null
        // With maxRetries at 0 the range 0..0 runs one pass. The retry branch and the retry suffix
        // in the success log are therefore not reached unless maxRetries is raised.
        for (attempt in 0..maxRetries) {
            try {
                // apply() updates the in-memory map at once and writes to disk in the background.
                // Success here means later reads see the value, not that it has reached storage.
                prefs.edit().putBoolean(key, value).apply()
                // 成功执行，记录日志
                LogUtils.d(TAG, "执行成功: $operName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(Unit)
            } catch (e: CancellationException) {
                // 协程取消异常直接向上抛出不做处理
                LogUtils.d(TAG, "操作被取消: $operName")
                // Cancellation is rethrown before the generic Exception handler can catch it, so a
                // cancelled coroutine does not end as an error Result.
                throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operName", e)
                    kotlinx.coroutines.delay(1000) // 等待1秒后重试
                } else {
                    LogUtils.e(TAG, "执行失败: $operName", e)
                }
            }
        }
        // 直接返回错误
        return Result.error(lastException ?: Exception("未知错误"))
    }
    
    /**
     * 获取通知拦截隐藏状态
     * @param key 应用包名
     * @return 是否隐藏
     */
    override suspend fun getNotificationHiddenState(key: String): Result<Boolean> = "获取通知隐藏状态: $key".let { operName ->
        LogUtils.d(TAG, "开始执行: $operName")
        // 无需重试
        val maxRetries = 0
        var lastException: Exception? = null
        // This value is returned both when the key is absent and after a failed read.
        val defaultValue = false // 默认不隐藏
        for (attempt in 0..maxRetries) {
        try {
            // An absent key yields false. A key stored with a non-Boolean type makes getBoolean
            // throw ClassCastException, which the handler below catches.
            val result = prefs.getBoolean(key, defaultValue)
            // 成功执行，记录日志
            LogUtils.d(TAG, "执行成功: $operName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
            return Result.success(result)
        } catch (e: CancellationException) {
                // 协程取消异常直接向上抛出不做处理
                LogUtils.d(TAG, "操作被取消: $operName")
            throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operName", e)
                    kotlinx.coroutines.delay(1000) // 等待1秒后重试
            } else {
                    LogUtils.e(TAG, "执行失败: $operName", e)
                }
            }
        }
        // 返回默认值
        return if (defaultValue != null) {
            LogUtils.w(TAG, "使用默认值: $operName")
            Result.success(defaultValue)
        } else {
            Result.error(lastException ?: Exception("未知错误"))
        }
    }
    
    /**
     * 获取所有隐藏状态
     * @return 所有应用的隐藏状态
     */
    override suspend fun getAllHiddenStates(): Result<Map<String, Boolean>> = "获取所有隐藏状态".let { operName ->
        LogUtils.d(TAG, "开始执行: $operName")
        // 无需重试
        val maxRetries = 0
        var lastException: Exception? = null
        val defaultValue = emptyMap<String, Boolean>() // 默认空映射
        for (attempt in 0..maxRetries) {
        try {
            // Example of the filtering: if the file holds {"a": true, "show_only_system_apps":
            // true, "b": 3}, the result is {"a": true}.
            val allPrefs = prefs.all
            // Non-boolean entries are dropped, which makes the cast safe. The file also holds
            // show_only_system_apps, a Boolean, so that key is left out of the map.
            val result = allPrefs.filterKeys { it != KEY_SHOW_ONLY_SYSTEM_APPS }
                .filterValues { it is Boolean }.mapValues { it.value as Boolean }
            // 成功执行，记录日志
            LogUtils.d(TAG, "执行成功: $operName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
            return Result.success(result)
        } catch (e: CancellationException) {
                // 协程取消异常直接向上抛出不做处理
                LogUtils.d(TAG, "操作被取消: $operName")
            throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operName", e)
                    kotlinx.coroutines.delay(1000) // 等待1秒后重试
            } else {
                    LogUtils.e(TAG, "执行失败: $operName", e)
                }
            }
        }
        // 返回默认值
        return if (defaultValue != null) {
            LogUtils.w(TAG, "使用默认值: $operName")
            Result.success(defaultValue)
        } else {
            Result.error(lastException ?: Exception("未知错误"))
        }
    }
    
    /**
     * 移除通知拦截隐藏状态
     * @param key 应用包名
     * @return 操作结果
     */
    override suspend fun removeNotificationHiddenState(key: String): Result<Unit> = "移除通知隐藏状态: $key".let { operName ->
        LogUtils.d(TAG, "开始执行: $operName")
        // 无需重试
        val maxRetries = 0
        var lastException: Exception? = null
        for (attempt in 0..maxRetries) {
            try {
                // Removing a key that was never set is not an error and still returns success.
                // Afterwards getNotificationHiddenState reads false for it.
                prefs.edit().remove(key).apply()
                // 成功执行，记录日志
                LogUtils.d(TAG, "执行成功: $operName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(Unit)
            } catch (e: CancellationException) {
                // 协程取消异常直接向上抛出不做处理
                LogUtils.d(TAG, "操作被取消: $operName")
                throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetries) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operName", e)
                    kotlinx.coroutines.delay(1000) // 等待1秒后重试
                } else {
                    LogUtils.e(TAG, "执行失败: $operName", e)
                }
            }
        }
        // 直接返回错误
        return Result.error(lastException ?: Exception("未知错误"))
    }

    /**
     * 设置只显示系统应用过滤
     */
    override suspend fun setShowOnlySystemApps(value: Boolean): Result<Unit> {
        val operName = "设置仅显示系统应用: $value"
        LogUtils.d(TAG, "开始执行: $operName")
        var lastException: Exception? = null
        // One pass only. Because attempt is always 0, the check attempt < 0 below is false, so any
        // failure is logged as an error and then returned.
        for (attempt in 0..0) { // 不重试
            try {
                // This writes to the same file as the per-key flags, under the reserved key that
                // getAllHiddenStates leaves out.
                prefs.edit().putBoolean(KEY_SHOW_ONLY_SYSTEM_APPS, value).apply()
                LogUtils.d(TAG, "执行成功: $operName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(Unit)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operName")
                throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < 0) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operName", e)
                    delay(1000)
                } else {
                    LogUtils.e(TAG, "执行失败: $operName", e)
                }
            }
        }
        return Result.error(lastException ?: Exception("未知错误"))
    }

    /**
     * 获取只显示系统应用过滤状态
     */
    override suspend fun getShowOnlySystemApps(): Result<Boolean> {
        val operName = "获取仅显示系统应用设置"
        LogUtils.d(TAG, "开始执行: $operName")
        var lastException: Exception? = null
        for (attempt in 0..0) { // 不重试
            try {
                // false is both the value for an unset setting and the value returned after a
                // failure.
                val value = prefs.getBoolean(KEY_SHOW_ONLY_SYSTEM_APPS, false)
                LogUtils.d(TAG, "执行成功: $operName${if (attempt > 0) " (重试第${attempt}次)" else ""}")
                return Result.success(value)
            } catch (e: CancellationException) {
                LogUtils.d(TAG, "操作被取消: $operName")
                throw e
            } catch (e: Exception) {
                lastException = e
                if (attempt < 0) {
                    LogUtils.w(TAG, "执行失败，准备重试第${attempt + 1}次: $operName", e)
                    delay(1000)
                } else {
                    LogUtils.e(TAG, "执行失败: $operName", e)
                }
            }
        }
        // Reached only when getBoolean threw, for example if the key holds a non-Boolean. The
        // failure is replaced with a successful false.
        LogUtils.w(TAG, "使用默认值: $operName")
        return Result.success(false) // 默认不只显示系统应用
    }
}
