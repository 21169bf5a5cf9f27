/*
 * Fetches update information for key through the holder's view model and gives up after ten
 * seconds. The outcome is wrapped as Success with an UpdateInfo or as Failure with an exception,
 * and only cancellation is rethrown.
 */
package unnamed

import com.alberia.app.data.UpdateInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

class UpdateInfoFetcher(
    private val source: ViewModelHolder,
    private val key: String
) {
    /**
     * 从服务器获取更新信息
     */
    suspend fun fetch(): Any? {
        return try {
            AdbLogger.debug("UpdateRemoteDataSource", "开始获取更新信息: $key")

            // withTimeoutOrNull yields null after 10000 ms, and also when checkForUpdate itself
            // returns null, so both cases take the timeout branch.
            val response = withTimeoutOrNull(10000L) {
                source.viewModel.checkForUpdate(key)
            }

            when {
                response == null -> {
                    AdbLogger.warning("UpdateRemoteDataSource", "网络请求超时")
                    Failure(Exception("网络连接超时，请检查网络设置"))
                }
                // A successful status is not enough: the data must also cast to a non-null
                // UpdateInfo, or an empty-body Failure is returned.
                response.body.isSuccess() -> {
                    (response.data as UpdateInfo?)?.let { updateInfo ->
                        AdbLogger.debug("UpdateRemoteDataSource", "获取更新信息成功: ${updateInfo.versionName}")
                        Success(updateInfo)
                    } ?: run {
                        AdbLogger.warning("UpdateRemoteDataSource", "更新信息响应体为空")
                        Failure(Exception("更新信息响应体为空"))
                    }
                }
                else -> {
                    AdbLogger.error("UpdateRemoteDataSource", "获取更新信息失败: ${response.body.code} - ${response.body.message}")
                    // A null server message falls back to a generic unknown-error text.
                    Failure(Exception("网络请求失败: ${response.body.message ?: "未知错误"}"))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions are returned as Failure rather than thrown to the caller.
            AdbLogger.errorWithException("UpdateRemoteDataSource", "获取更新信息异常", e)
            Failure(e)
        }
    }
}
