package com.alberia.app.domain.util

import com.alberia.app.common.LogUtils
import com.alberia.app.data.source.remote.UpdateRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

/**
 * 更新源管理器
 * 负责测试更新源
 */
class UpdateSourceManager(
    private val remoteDataSource: UpdateRemoteDataSource
) {
    /**
     * 默认的主要更新源
     */
    val primarySource: String
        get() = PRIMARY_SOURCE

    /**
     * 测试主要源是否可访问
     */
    suspend fun testPrimarySource(): Boolean {
        // Any failure while testing, including a thrown exception other than cancellation, is
        // logged and reported as false, so callers only see reachable or not.
        return try {
            remoteDataSource.testSourceConnection(PRIMARY_SOURCE)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.w("UpdateSourceManager", "Failed to test primary source", e)
            false
        }
    }

    companion object {
        private const val PRIMARY_SOURCE = "https://gitee.com/example-user/example-app/raw/master/version.json"
    }
}
