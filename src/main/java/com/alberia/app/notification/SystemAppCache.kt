/*
 * Caches per-package system-app results in a concurrent map of CacheEntry values, each with an
 * expiry compared against the current time. get drops an expired entry when it reads one, and
 * cleanExpired sweeps all of them. put and putAll build entries from the current time, and putAll
 * gives the whole batch one timestamp. preloadCommonSystemApps marks every package in
 * Constants.PackageNames.COMMON_SYSTEM_PACKAGES as a system app, overwriting earlier results.
 */
package com.alberia.app.notification

import androidx.compose.runtime.internal.StabilityInferred
import com.alberia.app.common.LogUtils
import com.alberia.app.data.Constants
import unnamed.CacheEntry
import java.util.concurrent.ConcurrentHashMap

/**
 * 系统应用缓存管理器
 */
@StabilityInferred(parameters = 0)
object SystemAppCache {

    /**
     * 带过期时间的缓存条目
     */
    @JvmField
    val cacheEntries = ConcurrentHashMap<String, CacheEntry>()

    /**
     * 清理过期缓存
     */
    fun cleanExpired() {
        val now = System.currentTimeMillis()
        var removedCount = 0
        // The ConcurrentHashMap iterator is weakly consistent and supports remove, so entries
        // added during the sweep may or may not be visited.
        val iterator = cacheEntries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // An entry counts as expired at exactly expiry, which matches the strict < check in
            // get.
            if (now >= entry.value.expiry) {
                iterator.remove()
                removedCount++
            }
        }
        if (removedCount > 0) {
            LogUtils.d("SystemAppUtils", "清理过期缓存: $removedCount 个条目")
        }
    }

    /**
     * 清除所有缓存
     */
    fun clear() {
        // The size is read before clear, so the logged count can differ from what was removed if
        // other threads write in between.
        val count = cacheEntries.size
        cacheEntries.clear()
        LogUtils.d("SystemAppUtils", "缓存全部清除: $count 个条目")
    }

    /**
     * 从缓存获取结果
     * @return Boolean? 如果缓存命中则返回结果，否则返回null
     */
    fun get(packageName: String): Boolean? {
        val entry = cacheEntries[packageName] ?: return null
        if (System.currentTimeMillis() < entry.expiry) {
        LogUtils.d("SystemAppUtils", "缓存命中: $packageName -> ${entry.isSystemApp}")
            return entry.isSystemApp
        }
        // An expired entry is removed on read and null is returned, so the caller does a fresh
        // lookup and stores a new entry.
        cacheEntries.remove(packageName)
        LogUtils.d("SystemAppUtils", "缓存过期，已清理: $packageName")
        return null
    }

    /**
     * 预加载常见系统应用结果
     */
    fun preloadCommonSystemApps() {
        val commonResults =
            Constants.PackageNames.COMMON_SYSTEM_PACKAGES.associateWith { true }
        putAll(commonResults)
        LogUtils.d("SystemAppUtils", "预加载常见系统应用: ${commonResults.size}个")
    }

    /**
     * 存储指定包名的系统应用检测结果到缓存
     */
    fun put(packageName: String, isSystemApp: Boolean) {
        cacheEntries.put(
            packageName,
            CacheEntry(
                System.currentTimeMillis(),
                isSystemApp
            )
        )
        LogUtils.d("SystemAppUtils", "缓存存储: $packageName -> $isSystemApp")
    }

    /**
     * 批量缓存系统应用检测结果
     * @param results 包名和是否为系统应用的映射
     */
    fun putAll(results: Map<String, Boolean>) {
        val cacheTime = System.currentTimeMillis()
        results.forEach { (pkg, isSys) ->
            cacheEntries.put(pkg, CacheEntry(cacheTime, isSys))
        }
        LogUtils.d("SystemAppUtils", "批量缓存存储: ${results.size}个条目")
    }

    /**
     * 清除指定包名的缓存
     */
    fun remove(packageName: String) {
        cacheEntries.remove(packageName)
        LogUtils.d("SystemAppUtils", "缓存清除: $packageName")
    }
}
