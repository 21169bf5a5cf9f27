/*
 * Decides whether fetched release info should be offered to the user. It pulls the info from the
 * repository, reads the installed version through AppUtils and compares version codes with
 * VersionComparator. For a newer release it applies the user's ignore list only to non-forced
 * automatic checks. The last-check time is recorded on the newer and up-to-date paths, but not
 * when an ignored version is skipped. Fetch failures and thrown exceptions come back as error
 * Results instead of propagating.
 */
package com.alberia.app.domain.usecase

import android.content.Context
import com.alberia.app.common.LogUtils
import com.alberia.app.common.Result
import com.alberia.app.data.UpdateInfo
import com.alberia.app.data.repository.UpdateRepository
import com.alberia.app.domain.util.VersionComparator
import com.alberia.app.utils.AppUtils
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 检查更新用例
 */
class CheckUpdateUseCase(
    @ApplicationContext private val context: Context,
    private val updateRepository: UpdateRepository,
    private val versionComparator: VersionComparator
) {
    
    companion object {
        private const val TAG = "CheckUpdateUseCase"
    }
    
    /**
     * 执行检查更新
     * @param forceCheck 是否强制检查
     * @param manualCheck 是否为手动检查（true: 手动检查，false: 自动检查）
     * @return 更新信息，如果不需要更新则返回null
     */
    suspend fun checkForUpdate(forceCheck: Boolean = false, manualCheck: Boolean = false): Result<UpdateInfo?> {
        return try {
            LogUtils.d(TAG, "开始检查更新，强制检查: $forceCheck")
            
            // 从仓库获取更新信息
            val updateResult = updateRepository.checkForUpdate(forceCheck)
            // Only the message is forwarded, so the original exception is dropped, and a null
            // message becomes the fixed fallback text.
            if (!updateResult.isSuccess) {
                LogUtils.w(TAG, "获取更新信息失败: ${updateResult.getErrorMessage()}")
                return Result.error(updateResult.getErrorMessage() ?: "未知错误")
            }
            
            val updateInfo = updateResult.getOrNull()!!
            // The pair's first value is only logged as the version name, and its second is the
            // code passed to the comparison.
            val currentVersion = AppUtils.getAppVersion(context)
            val latestVersionCode = updateInfo.versionCode
            
            LogUtils.d(TAG, "当前版本: ${currentVersion.first} (${currentVersion.second})")
            LogUtils.d(TAG, "最新版本: ${updateInfo.versionName} ($latestVersionCode)")
            LogUtils.d(TAG, "强制更新: ${updateInfo.isForceUpdate}")
            
            // 比较版本
            val isNewer = versionComparator.isNewer(latestVersionCode, currentVersion.second)
            
            if (isNewer) {
                // 普通更新的忽略逻辑：只有自动检查时才生效，手动检查不受忽略影响
                if (!updateInfo.isForceUpdate && !manualCheck && updateRepository.isVersionIgnored(updateInfo.versionName)) {
                    LogUtils.d(TAG, "版本被用户忽略（仅自动检查时生效）")
                    return Result.success(null) // 返回null表示忽略此版本
                }
                
                LogUtils.i(TAG, "发现新版本${if (updateInfo.isForceUpdate) "（强制更新）" else if (manualCheck) "（手动检查）" else ""}")
                // The check time is recorded only once the release is going to be shown, so an
                // ignored version leaves the previous time in place.
                updateRepository.updateLastCheckTime()
                Result.success(updateInfo)
            } else {
                LogUtils.d(TAG, "已是最新版本")
                // 更新最后检查时间
                updateRepository.updateLastCheckTime()
                // This branch only logs, and appConfig is not stored here.
                if (updateInfo.appConfig != null) {
                    LogUtils.d(TAG, "缓存最新的应用配置")
                }
                Result.success(null) // 返回null表示不需要更新
            }
        } catch (e: Exception) {
            // Any exception from the repository, the version lookup or the comparison ends up here
            // and is returned as an error instead of being thrown.
            LogUtils.e(TAG, "检查更新失败", e)
            Result.error(e)
        }
    }
}
