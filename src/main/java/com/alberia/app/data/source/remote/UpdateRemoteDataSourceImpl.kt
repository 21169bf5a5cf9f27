/*
 * Fetches update metadata and probes an update source over the network, running each call on
 * Dispatchers.IO and capping each request at 10 seconds. getUpdateInfo folds every outcome into a
 * Result, either success with the parsed body or an error for timeout, empty body, HTTP failure or
 * exception, while testSourceConnection reduces its probe to a Boolean.
 */
package com.alberia.app.data.source.remote

import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.UpdateInfo
import com.alberia.app.data.source.local.UpdatePreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 更新远程数据源实现（网络请求）
 */
class UpdateRemoteDataSourceImpl(
    private val apiService: UpdateApiService,
    private val preferences: UpdatePreferences
) : UpdateRemoteDataSource {

    companion object {
        private const val TAG = "UpdateRemoteDataSource"
    }

    override suspend fun getUpdateInfo(url: String): Result<UpdateInfo> {
        return withContext(Dispatchers.IO) {
            try {
                LogUtils.d(TAG, "开始获取更新信息: $url")

                // withTimeoutOrNull yields null once 10000 ms pass, which the next check reports
                // as a timeout instead of letting an exception escape.
                val response = withTimeoutOrNull(10000L) {
                    apiService.getVersionInfo(url)
                }

                if (response == null) {
                    LogUtils.w(TAG, "网络请求超时")
                    return@withContext Result.error("网络连接超时，请检查网络设置")
                }

                // A successful status with a null body is still reported as an error, so a success
                // Result always carries a non-null UpdateInfo.
                if (response.isSuccessful) {
                    val updateInfo = response.body()
                    if (updateInfo != null) {
                        LogUtils.d(TAG, "获取更新信息成功: ${updateInfo.versionName}")
                        Result.success(updateInfo)
                    } else {
                        LogUtils.w(TAG, "更新信息响应体为空")
                        Result.error("更新信息响应体为空")
                    }
                } else {
                    LogUtils.e(TAG, "获取更新信息失败: ${response.code()} - ${response.message()}")
                    // The Elvis fallback supplies a default label when the response gives no
                    // message.
                    Result.error("网络请求失败: ${response.message() ?: "未知错误"}")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtils.e(TAG, "获取更新信息异常", e)
                Result.error(e)
            }
        }
    }

    override suspend fun testSourceConnection(sourceUrl: String): Boolean {
        return withContext(Dispatchers.IO) {
            val operationName = "测试更新源连接: $sourceUrl"
            LogUtils.d(TAG, "开始执行: $operationName")
            try {
                val response = withTimeoutOrNull(10000L) {
                    apiService.testConnection(sourceUrl)
                }
                // True only when the request finished within the timeout and returned a successful
                // status; a timeout (null) gives false.
                val success = response != null && response.isSuccessful
                LogUtils.d(TAG, "更新源连接测试结果: $success")
                LogUtils.d(TAG, "执行成功: $operationName")
                success
            } catch (e: Exception) {
                // 失败时返回默认值 false
                LogUtils.e(TAG, "执行失败，使用默认值: $operationName", e)
                // Any exception thrown during the probe is logged and reported as false rather
                // than rethrown.
                false
            }
        }
    }
}
