/*
 * Stores per-package hidden flags and one show-only-system-apps switch in a single
 * SharedPreferences file, and wraps each read or write in the same try/log/retry template that
 * turns the outcome into an ActionResult. Callers must assign context and preferences before any
 * call. Because preferences is Lazy, the SharedPreferences instance is fetched the first time a
 * method reads value. Package-name keys and the setting key share one namespace, which is why
 * getAllHiddenStates filters the setting out.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

/**
 * 通知仓库类
 * 
 * 封装与通知相关的SharedPreferences操作
 */
class NotificationRepository {
    
    // 上下文
    lateinit var context: Context
    // SharedPreferences
    lateinit var preferences: Lazy<SharedPreferences>
    
    
    
    /**
     * 存储键名常量
     */
    companion object {
        // Sits in the same key space as package names, so a package named exactly this string
        // would overwrite the setting through saveHiddenState.
        private const val KEY_SHOW_ONLY_SYSTEM_APPS = "show_only_system_apps"
    }
    
    /**
     * 获取所有通知的隐藏状态
     * 
     * @return 通知包名到隐藏状态的映射Map
     */
    suspend fun getAllHiddenStates(): ActionResult<Map<String, Boolean>> {
        val tag = "NotificationRepository"
        val operationDescription = "获取所有隐藏状态"
        // Because this default is non-null, a failed read returns Success(emptyMap()) rather than
        // Error, so callers see "nothing hidden" instead of a failure.
        val defaultValue: Map<String, Boolean>? = emptyMap()
        // With maxRetries 0 the loop body runs once: a failure sets attempt to 1, the check 1 <= 0
        // fails, and the error is logged without reaching delay. Setting it to 2 would allow up to
        // three tries, one second apart.
        val maxRetries = 0
        val retryDelayMillis = 1000L
        
        AppLogger.debug(tag, "开始执行: $operationDescription")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                // Keeps only Boolean entries other than the setting key and drops values of other
                // types. For example, {pkgA=true, show_only_system_apps=true, pkgB=false} yields
                // {pkgA=true, pkgB=false}.
                val result = preferences.value.all.filter { it.key != KEY_SHOW_ONLY_SYSTEM_APPS && it.value is Boolean }
                    .mapValues { it.value as Boolean }
                AppLogger.debug(tag, "执行成功: $operationDescription" + (if (attempt > 0) " (重试第${attempt}次)" else ""))
                return ActionResult.Success(result)
            } catch (e: CancellationException) {
                AppLogger.debug(tag, "操作被取消: $operationDescription")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= maxRetries) {
                    AppLogger.warn(tag, "执行失败，准备重试第${attempt}次: $operationDescription", e)
                    delay(retryDelayMillis)
                } else {
                    AppLogger.error(tag, "执行失败: $operationDescription", e)
                }
            }
        }
        // 全部尝试失败时优先返回默认值
        if (defaultValue != null) {
            AppLogger.info(tag, "使用默认值: $operationDescription")
            return ActionResult.Success(defaultValue)
        }
        return ActionResult.Error(lastException ?: Exception("未知错误"))
    }
    
    /**
     * 获取是否仅显示系统应用的设置
     * 
     * @return 是否仅显示系统应用
     */
    suspend fun getShowOnlySystemApps(): ActionResult<Boolean> {
        val tag = "NotificationRepository"
        val operationDescription = "获取仅显示系统应用设置"
        // A failure falls back to false, the same value an unset key gives, so callers cannot tell
        // a read failure from "never set".
        val defaultValue: Boolean? = false
        val maxRetries = 0
        val retryDelayMillis = 1000L
        
        AppLogger.debug(tag, "开始执行: $operationDescription")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                // An absent key reads as false, so the switch defaults to showing all apps.
                val result = preferences.value.getBoolean(KEY_SHOW_ONLY_SYSTEM_APPS, false)
                AppLogger.debug(tag, "执行成功: $operationDescription" + (if (attempt > 0) " (重试第${attempt}次)" else ""))
                return ActionResult.Success(result)
            } catch (e: CancellationException) {
                AppLogger.debug(tag, "操作被取消: $operationDescription")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= maxRetries) {
                    AppLogger.warn(tag, "执行失败，准备重试第${attempt}次: $operationDescription", e)
                    delay(retryDelayMillis)
                } else {
                    AppLogger.error(tag, "执行失败: $operationDescription", e)
                }
            }
        }
        // 全部尝试失败时优先返回默认值
        if (defaultValue != null) {
            AppLogger.info(tag, "使用默认值: $operationDescription")
            return ActionResult.Success(defaultValue)
        }
        return ActionResult.Error(lastException ?: Exception("未知错误"))
    }
    
    /**
     * 移除通知的隐藏状态
     * 
     * @param packageName 要移除隐藏状态的通知的包名
     * @return 操作结果
     */
    suspend fun removeHiddenState(packageName: String): ActionResult<Unit> {
        val tag = "NotificationRepository"
        val operationDescription = "移除通知隐藏状态: $packageName"
        val maxRetries = 0
        val retryDelayMillis = 1000L
        
        AppLogger.debug(tag, "开始执行: $operationDescription")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                // Removing is not the same as saving false. After removal the package is gone from
                // the getAllHiddenStates map, while saving false keeps an entry with value false.
                // Removing a key that is absent still reports Success.
                preferences.value.edit()
                    .remove(packageName)
                    .apply()
                AppLogger.debug(tag, "执行成功: $operationDescription" + (if (attempt > 0) " (重试第${attempt}次)" else ""))
                return ActionResult.Success(Unit)
            } catch (e: CancellationException) {
                AppLogger.debug(tag, "操作被取消: $operationDescription")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= maxRetries) {
                    AppLogger.warn(tag, "执行失败，准备重试第${attempt}次: $operationDescription", e)
                    delay(retryDelayMillis)
                } else {
                    AppLogger.error(tag, "执行失败: $operationDescription", e)
                }
            }
        }
        // Reached only after the single attempt has failed, so lastException is set. Writes have
        // no default value, so unlike the reads they return Error.
        return ActionResult.Error(lastException ?: Exception("未知错误"))
    }
    
    /**
     * 保存通知的隐藏状态
     * 
     * @param packageName 通知的包名
     * @param isHidden 是否隐藏
     * @return 操作结果
     */
    suspend fun saveHiddenState(packageName: String, isHidden: Boolean): ActionResult<Unit> {
        val tag = "NotificationRepository"
        val operationDescription = "保存通知隐藏状态: $packageName = $isHidden"
        val maxRetries = 0
        val retryDelayMillis = 1000L
        
        AppLogger.debug(tag, "开始执行: $operationDescription")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                // apply updates the in-memory map at once and writes to disk in the background, so
                // Success means the edit is queued; later disk errors never reach this catch.
                preferences.value.edit()
                    .putBoolean(packageName, isHidden)
                    .apply()
                AppLogger.debug(tag, "执行成功: $operationDescription" + (if (attempt > 0) " (重试第${attempt}次)" else ""))
                return ActionResult.Success(Unit)
            } catch (e: CancellationException) {
                AppLogger.debug(tag, "操作被取消: $operationDescription")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= maxRetries) {
                    AppLogger.warn(tag, "执行失败，准备重试第${attempt}次: $operationDescription", e)
                    delay(retryDelayMillis)
                } else {
                    AppLogger.error(tag, "执行失败: $operationDescription", e)
                }
            }
        }
        return ActionResult.Error(lastException ?: Exception("未知错误"))
    }
    
    /**
     * 设置是否仅显示系统应用
     * 
     * @param showOnlySystem 是否仅显示系统应用
     * @return 操作结果
     */
    suspend fun setShowOnlySystemApps(showOnlySystem: Boolean): ActionResult<Unit> {
        val tag = "NotificationRepository"
        val operationDescription = "设置仅显示系统应用: $showOnlySystem"
        val maxRetries = 0
        val retryDelayMillis = 1000L
        
        AppLogger.debug(tag, "开始执行: $operationDescription")
        var lastException: Exception? = null
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                // Because apply updates memory immediately, a getShowOnlySystemApps call made
                // right after this returns the new value.
                preferences.value.edit()
                    .putBoolean(KEY_SHOW_ONLY_SYSTEM_APPS, showOnlySystem)
                    .apply()
                AppLogger.debug(tag, "执行成功: $operationDescription" + (if (attempt > 0) " (重试第${attempt}次)" else ""))
                return ActionResult.Success(Unit)
            } catch (e: CancellationException) {
                AppLogger.debug(tag, "操作被取消: $operationDescription")
                throw e
            } catch (e: Exception) {
                lastException = e
                attempt++
                if (attempt <= maxRetries) {
                    AppLogger.warn(tag, "执行失败，准备重试第${attempt}次: $operationDescription", e)
                    delay(retryDelayMillis)
                } else {
                    AppLogger.error(tag, "执行失败: $operationDescription", e)
                }
            }
        }
        return ActionResult.Error(lastException ?: Exception("未知错误"))
    }
}
