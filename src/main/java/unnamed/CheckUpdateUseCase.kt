/*
 * Decides whether an app update should be offered: it fetches update info through the repository,
 * compares its version code with the installed package's version code, and applies the force,
 * manual and ignored-version rules. Both lateinit properties must be set before checkUpdate runs,
 * and repository must be an UpdateRepositoryImpl, since its fetch, ignore check and local data
 * source are used directly. The result is Success with the info when an update should be shown,
 * Success(null) when nothing is to be shown, and Failure when the fetch fails or anything throws.
 */
package unnamed

import android.content.Context
import com.alberia.app.data.UpdateInfo

class CheckUpdateUseCase {
    lateinit var repository: UpdateRepository
    
    lateinit var context: Context
    
    suspend fun checkUpdate(forceCheck: Boolean, isManual: Boolean): Result<UpdateInfo?> {
        try {
            debug("CheckUpdateUseCase", "开始检查更新，强制检查: $forceCheck")
            // A repository of any other type throws here, and the outer catch turns that into
            // Failure.
            val repoImpl = repository as UpdateRepositoryImpl
            
            when (val response = repoImpl.fetchUpdate(forceCheck)) {
                is Result.Success -> {
                    // A Success holding null throws at this assertion and also ends in Failure.
                    val updateInfo = response.getOrNull()!!
                    
                    // 获取当前应用版本信息（版本名, 版本号）
                    val currentVersionInfo = try {
                        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        val code = packageInfo.longVersionCode
                        val name = packageInfo.versionName ?: "1.0.0"
                        Pair(name, code)
                    } catch (e: Exception) {
                        // If the package lookup fails, version code 1 is assumed, so any remote
                        // code above 1 counts as newer.
                        Pair("1.0.0", 1L)
                    }
                    
                    // 比较版本
                    val latestVersionCode = updateInfo.versionCode
                    debug("CheckUpdateUseCase", "当前版本: ${currentVersionInfo.first} (${currentVersionInfo.second})")
                    debug("CheckUpdateUseCase", "最新版本: ${updateInfo.versionName} ($latestVersionCode)")
                    debug("CheckUpdateUseCase", "强制更新: ${updateInfo.isForceUpdate}")
                    
                    // Only a strictly higher code counts: remote 12 against installed 10 is an
                    // update, while 10 against 10 falls to the up-to-date branch.
                    return if (latestVersionCode > currentVersionInfo.second) {
                        // 检查是否需要显示更新（强制更新、手动检查或未被用户忽略的版本）
                        val shouldShow = updateInfo.isForceUpdate || isManual || !repoImpl.isVersionIgnored(updateInfo.versionName)

                        if (shouldShow) {
                            info("CheckUpdateUseCase", "发现新版本" + if (updateInfo.isForceUpdate) "（强制更新）" else if (isManual) "（手动检查）" else "")
                            
                            // 更新最后检查时间
                            try {
                                val localDataSource = repoImpl.localDataSource
                                try {
                                    debug("UpdateLocalDataSource", "更新最后检查时间")
                                    // apply writes the timestamp asynchronously, and a failure
                                    // here is only logged and does not change the returned result.
                                    localDataSource.prefsManager.sharedPreferences.edit()
                                        .putLong("last_check_time", System.currentTimeMillis()).apply()
                                } catch (e: Exception) {
                                    errorWithException("UpdateLocalDataSource", "更新最后检查时间失败", e)
                                }
                            } catch (e: Exception) {
                                errorWithException("UpdateRepository", "更新最后检查时间失败", e)
                            }
                            
                            Result.Success(updateInfo)
                        } else {
                            // In this branch the last check time is left unchanged, unlike the
                            // other two outcomes.
                            debug("CheckUpdateUseCase", "版本被用户忽略（仅自动检查时生效）")
                            Result.Success(null)
                        }
                    } else {
                        debug("CheckUpdateUseCase", "已是最新版本")
                        // 仍然更新最后检查时间
                        try {
                            val localDataSource = repoImpl.localDataSource
                            try {
                                debug("UpdateLocalDataSource", "更新最后检查时间")
                                localDataSource.prefsManager.sharedPreferences.edit()
                                    .putLong("last_check_time", System.currentTimeMillis()).apply()
                            } catch (e: Exception) {
                                errorWithException("UpdateLocalDataSource", "更新最后检查时间失败", e)
                            }
                        } catch (e: Exception) {
                            errorWithException("UpdateRepository", "更新最后检查时间失败", e)
                        }
                        
                        // The app config is only logged here, and nothing is stored.
                        updateInfo.appConfig?.let {
                            debug("CheckUpdateUseCase", "缓存最新的应用配置")
                        }
                        
                        Result.Success(null)
                    }
                }
                else -> {
                    warning("CheckUpdateUseCase", "获取更新信息失败: ${response.errorMessage()}")
                    // A null error message becomes a generic message, so the Failure always
                    // carries text.
                    return Result.Failure(Exception(response.errorMessage() ?: "未知错误"))
                }
            }
        } catch (e: Exception) {
            errorWithException("CheckUpdateUseCase", "检查更新失败", e)
            return Result.Failure(e)
        }
    }
}
