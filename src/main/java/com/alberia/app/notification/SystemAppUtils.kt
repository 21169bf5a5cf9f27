/*
 * Decides whether a package is a system app from its ApplicationInfo flags, counting updated
 * system apps too, and stores each answer in SystemAppCache. The single, async and batch checks
 * all consult the cache first and query PackageManager only on a miss; a lookup that throws is
 * stored as false. initializeCache seeds the cache with the common system packages, and cleanCache
 * sweeps out expired entries. isCommonSystemApp checks only the constant set and never touches the
 * cache.
 */
package com.alberia.app.notification

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.compose.runtime.internal.StabilityInferred
import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 系统应用检测工具类
 */
@StabilityInferred(parameters = 0)
object SystemAppUtils {

    /**
     * 常见系统应用包名集合
     */
    private val commonSystemPackages = Constants.PackageNames.COMMON_SYSTEM_PACKAGES

    /**
     * 清理过期缓存
     */
    fun cleanCache() {
        SystemAppCache.cleanExpired()
        LogUtils.d("SystemAppUtils", "系统应用缓存清理完成")
    }

    /**
     * 初始化系统应用检测缓存，预加载常见系统应用
     */
    fun initializeCache(context: Context) {
        // The context parameter is not read; seeding comes only from the constant package set.
        SystemAppCache.preloadCommonSystemApps()
        LogUtils.d("SystemAppUtils", "系统应用缓存初始化完成")
    }

    /**
     * 精简版系统应用检测（仅检查常见系统应用）
     *
     * 仅通过预定义的包名集合检查是否为常见系统应用，不进行系统标志验证。
     *
     * @param packageName 应用包名
     * @return 如果是常见系统应用返回true，否则返回false
     */
    fun isCommonSystemApp(packageName: String): Boolean = packageName in commonSystemPackages

    /**
     * 检查指定包名是否为系统应用
     *
     * 根据PackageManager获取的应用信息判断是否为系统应用，结果会被缓存。
     *
     * @param context 应用上下文
     * @param packageName 应用包名
     * @return 如果是系统应用返回true，否则返回false
     */
    fun isSystemApp(context: Context, packageName: String): Boolean {
        // 检查缓存
        SystemAppCache.get(packageName)?.let {
            return it
        }

        // A flags value with only FLAG_UPDATED_SYSTEM_APP set still yields true. A lookup that
        // throws, such as PackageManager.NameNotFoundException for a package that is not
        // installed, is cached as false, so later calls return false from the cache until that
        // entry expires.
        return try {
            val packageInfo = context.packageManager.getApplicationInfo(packageName, 0)
            val isSystem =
                (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 || (packageInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0

            // 缓存结果
            SystemAppCache.put(packageName, isSystem)
            isSystem
        } catch (e: Exception) {
            LogUtils.w("SystemAppUtils", "检查系统应用失败: $packageName", e)

            // 缓存失败结果
            SystemAppCache.put(packageName, false)
            false
        }
    }

    /**
     * 异步检查指定包名是否为系统应用
     *
     * 在协程中执行系统应用检测。
     *
     * @param context 应用上下文
     * @param packageName 应用包名
     * @return Result对象，成功时包含是否为系统应用的布尔值
     */
    suspend fun isSystemAppAsync(context: Context, packageName: String): Result<Boolean> {
        // 首先检查缓存
        SystemAppCache.get(packageName)?.let { cachedResult ->
            return Result.success(cachedResult)
        }

        // 缓存未命中才执行实际检测
        return withContext(Dispatchers.IO) {
            // isSystemApp consults the cache again and catches its own exceptions, so this Result
            // is always a success.
            Result.success(isSystemApp(context, packageName))
        }
    }

    /**
     * 批量检查多个包名是否为系统应用
     *
     * @param context 应用上下文
     * @param packageNames 待检查的包名列表
     * @return 包名和是否为系统应用的映射
     */
    suspend fun isSystemAppBatch(context: Context, packageNames: List<String>): Map<String, Boolean> {
        val results = mutableMapOf<String, Boolean>()

        // 先检查缓存
        val uncachedPackages = mutableListOf<String>()
        // A name that is listed twice and not cached goes into uncachedPackages twice; it is
        // looked up twice, and associateWith keeps one value for that key.
        packageNames.forEach { packageName ->
            SystemAppCache.get(packageName)?.let { cachedResult ->
                results[packageName] = cachedResult
            } ?: run {
                uncachedPackages.add(packageName)
            }
        }

        // 对未缓存的包名进行批量检测，结果直接写入results
        if (uncachedPackages.isNotEmpty()) {
            // The caller suspends until this block finishes, so results is never touched from two
            // threads at once.
            withContext(Dispatchers.IO) {
                val batchResult = uncachedPackages.associateWith { packageName ->
                    try {
                        val packageInfo =
                            context.packageManager.getApplicationInfo(packageName, 0)
                        isSystemApplication(packageInfo)
                    } catch (e: Exception) {
                        // Unlike isSystemApp, this logs at debug level without the exception, but
                        // it still stores false for the package.
                        LogUtils.d("SystemAppUtils", "单包名检测失败: $packageName")
                        false
                    }
                }
                results.putAll(batchResult)
                // 批量缓存结果
                SystemAppCache.putAll(batchResult)
            }
        }
        return results
    }

    /**
     * 系统应用缓存统计
     */
    fun getCacheStats(): String {
        // Counts every entry in the map, including expired ones that neither get nor cleanExpired
        // has removed yet.
        val entries = SystemAppCache.cacheEntries.values
        return "缓存条目: ${entries.size}, 系统应用: ${entries.count { it.isSystemApp }}"
    }

    /**
     * 根据应用标志判断是否为系统应用（含已更新的系统应用）
     */
    private fun isSystemApplication(appInfo: ApplicationInfo): Boolean {
        return (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }
}
