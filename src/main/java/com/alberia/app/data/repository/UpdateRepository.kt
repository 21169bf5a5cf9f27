package com.alberia.app.data.repository

import com.alberia.app.common.Result
import com.alberia.app.data.UpdateConfig
import com.alberia.app.data.UpdateInfo

/**
 * 更新仓库接口
 * 
 * 数据层接口，定义更新相关的数据操作
 */
interface UpdateRepository {
    
    /**
     * 检查更新
     * @param force 是否强制刷新（不使用缓存）
     * @return 更新信息，如果没有更新则为null
     */
    suspend fun checkForUpdate(force: Boolean = false): Result<UpdateInfo?>
    
    /**
     * 获取更新日志
     * @return 更新日志
     */
    suspend fun getUpdateLog(): Result<String>
    
    /**
     * 获取是否有更新
     * @return 是否有新版本
     */
    fun hasUpdate(): Boolean
    
    /**
     * 设置是否有更新
     * @param value 是否有更新
     */
    fun setHasUpdate(value: Boolean)
    
    /**
     * 获取缓存的更新信息
     * @return 缓存的更新信息
     */
    fun getCachedUpdateInfo(): UpdateInfo?
    
    /**
     * 清除缓存的更新信息
     */
    fun clearCache()
    
    /**
     * 获取更新配置
     * @return 更新配置
     */
    fun getUpdateConfig(): UpdateConfig
    
    /**
     * 保存更新配置
     * @param config 更新配置
     */
    fun saveUpdateConfig(config: UpdateConfig)
    
    /**
     * 忽略特定版本的更新
     * @param version 要忽略的版本
     */
    fun ignoreVersion(version: String)
    
    /**
     * 检查某个版本是否被忽略
     * @param version 版本
     * @return 是否被忽略
     */
    fun isVersionIgnored(version: String): Boolean
    
    /**
     * 获取所有被忽略的版本
     * @return Set<String> 被忽略的版本集合
     */
    fun getIgnoredVersions(): Set<String>
    
    /**
     * 获取最后检查时间
     * @return 最后检查的时间戳
     */
    fun getLastCheckTime(): Long
    
    /**
     * 更新最后检查时间为当前时间
     */
    fun updateLastCheckTime()
    
    /**
     * 获取当前待更新版本名
     * @return 待更新版本名，如果没有则为null
     */
    fun getPendingUpdateVersion(): String?
    
    /**
     * 设置当前待更新版本名
     * @param versionName 待更新版本名，传null表示清除
     */
    fun setPendingUpdateVersion(versionName: String?)
    
    /**
     * 获取上次弹窗显示时的版本名
     * @return 版本名，如果没有记录则为null
     */
    fun getDialogShownVersion(): String?
    
    /**
     * 设置上次弹窗显示时的版本名
     * @param versionName 版本名
     */
    fun setDialogShownVersion(versionName: String?)
    
    /**
     * 获取当前版本弹窗显示次数
     * @return 显示次数
     */
    fun getDialogShownCount(): Int
    
    /**
     * 设置当前版本弹窗显示次数
     */
    fun setDialogShownCount(count: Int)
    
    /**
     * 清除所有更新状态（版本号、次数、hasUpdate标记）
     */
    fun clearUpdateState()
    
    /**
     * 清除所有忽略的版本
     */
    fun clearIgnoredVersions()
    
    /**
     * 检查是否启用了自动检查更新
     * @return 是否启用了自动检查
     */
    fun shouldAutoCheck(): Boolean
}
