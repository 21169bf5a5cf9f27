/*
 * Compares version strings by splitting each into numeric major, minor and patch parts and
 * checking them in that order, so the first level that differs decides the result. A higher latest
 * level yields NewVersion with that level's flag set, a lower one yields OlderVersion, and equal
 * parts yield SameVersion. If the comparison throws, the raw strings are compared instead. isNewer
 * stands apart and compares an Int code with a Long one after widening the Int.
 */
package com.alberia.app.domain.util

/**
 * 语义化版本比较器
 * 支持语义化版本号比较（major.minor.patch）
 */
class VersionComparator {

    /**
     * 版本比较结果
     */
    sealed class VersionCompareResult {
        /**
         * 有新版本
         */
        data class NewVersion(
            val isMajorUpdate: Boolean = false,
            val isMinorUpdate: Boolean = false,
            val isPatchUpdate: Boolean = false
        ) : VersionCompareResult() {
            /**
             * 获取更新类型描述
             */
            fun getUpdateTypeDescription(): String {
                // The first true flag wins; compareSemanticVersions sets at most one, and an
                // unflagged NewVersion from the string comparison falls through to the generic
                // text.
                return when {
                    isMajorUpdate -> "重大更新"
                    isMinorUpdate -> "功能更新"
                    isPatchUpdate -> "修复更新"
                    else -> "版本更新"
                }
            }
        }

        /**
         * 当前已是最新版本
         */
        object SameVersion : VersionCompareResult()

        /**
         * 本地版本高于最新版本（异常情况）
         */
        object OlderVersion : VersionCompareResult()
    }

    /**
     * 比较两个语义化版本号
     * @param latestVersion 最新版本号 (如 "1.2.3")
     * @param currentVersion 当前版本号 (如 "1.0.0")
     * @return VersionCompareResult
     */
    fun compareSemanticVersions(
        latestVersion: String,
        currentVersion: String
    ): VersionCompareResult {
        return try {
            val latest = parseVersion(latestVersion)
            val current = parseVersion(currentVersion)

            // Lower levels are reached only when every higher one is equal: latest 1.3.0 against
            // current 1.2.9 stops at minor, 3 > 2, giving a minor update even though patch 0 < 9.
            when {
                // 主版本更新
                latest.major > current.major -> {
                    VersionCompareResult.NewVersion(isMajorUpdate = true)
                }
                // 主版本降级（异常）
                latest.major < current.major -> {
                    VersionCompareResult.OlderVersion
                }
                // 次版本更新
                latest.minor > current.minor -> {
                    VersionCompareResult.NewVersion(isMinorUpdate = true)
                }
                // 次版本降级（异常）
                latest.minor < current.minor -> {
                    VersionCompareResult.OlderVersion
                }
                // 修订版本更新
                latest.patch > current.patch -> {
                    VersionCompareResult.NewVersion(isPatchUpdate = true)
                }
                // 修订版本降级（异常）
                latest.patch < current.patch -> {
                    VersionCompareResult.OlderVersion
                }
                // 相同版本
                else -> {
                    VersionCompareResult.SameVersion
                }
            }
        } catch (e: Exception) {
            // 解析失败时，尝试简单的字符串比较
            when {
                latestVersion > currentVersion -> {
                    VersionCompareResult.NewVersion()
                }
                latestVersion < currentVersion -> {
                    VersionCompareResult.OlderVersion
                }
                else -> {
                    VersionCompareResult.SameVersion
                }
            }
        }
    }

    /**
     * 比较版本号
     * @param version1 版本号1
     * @param version2 版本号2
     * @return true 如果 version1 > version2
     */
    fun isNewer(version1: Int, version2: Long): Boolean =
        version1.toLong() > version2

    /**
     * 解析语义化版本号
     */
    private fun parseVersion(version: String): SemanticVersion {
        val parts = version.split(".")
        return SemanticVersion(
            major = parts.getOrNull(0)?.toIntOrNull() ?: 0,
            minor = parts.getOrNull(1)?.toIntOrNull() ?: 0,
            patch = parts.getOrNull(2)?.toIntOrNull() ?: 0
        )
    }

    /**
     * 语义化版本号的三个部分
     */
    private data class SemanticVersion(val major: Int, val minor: Int, val patch: Int)
}
