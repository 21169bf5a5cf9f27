/*
 * Wraps UpdateRepository's ignored-version operations so that no exception reaches the caller,
 * logging each failure and replacing it with a neutral outcome. The two writes, ignore and clear,
 * simply have no effect the caller can see when they fail. The reads fall back to false for a
 * single version and to an empty set for the whole list.
 */
package com.alberia.app.domain.usecase

import com.alberia.app.common.LogUtils
import com.alberia.app.data.repository.UpdateRepository

/**
 * 忽略版本用例
 */
class IgnoreVersionUseCase(
    private val updateRepository: UpdateRepository
) {
    companion object {
        private const val TAG = "IgnoreVersionUseCase"
    }

    operator fun invoke(version: String) {
        try {
            LogUtils.d(TAG, "忽略版本: $version")
            updateRepository.ignoreVersion(version)
        } catch (e: Exception) {
            LogUtils.e(TAG, "忽略版本失败", e)
        }
    }

    fun isVersionIgnored(version: String): Boolean {
        return try {
            updateRepository.isVersionIgnored(version)
        } catch (e: Exception) {
            LogUtils.e(TAG, "检查版本忽略状态失败", e)
            // A failed lookup reports the version as not ignored.
            false
        }
    }

    fun getIgnoredVersions(): Set<String> {
        val operation = "获取忽略版本列表"
        LogUtils.d(TAG, "开始执行: $operation")
        return try {
            val ignoredVersions = updateRepository.getIgnoredVersions()
            LogUtils.d(TAG, "执行成功: $operation")
            ignoredVersions
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败，使用默认值: $operation", e)
            emptySet()
        }
    }

    fun clearIgnoredVersions() {
        val operation = "清除所有忽略的版本"
        LogUtils.d(TAG, "开始执行: $operation")
        try {
            updateRepository.clearIgnoredVersions()
            LogUtils.d(TAG, "执行成功: $operation")
        } catch (e: Exception) {
            LogUtils.e(TAG, "执行失败: $operation", e)
        }
    }
}
