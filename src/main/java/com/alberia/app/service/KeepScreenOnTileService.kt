/*
 * Runs a Quick Settings tile that switches the system screen_off_timeout setting between a
 * never-expire value and a saved original, writing it through ShizukuSettingsHelper. When the tile
 * becomes visible, the setting is read into isKeepingAwake and the tile is repainted. A click,
 * once Shizuku is available, launches a toggle that chooses enable or disable from that cached
 * flag and then repaints. Enabling must store the current timeout through ObjectUtils before
 * overwriting it, and disabling reads that stored value back and clears it once a restore
 * succeeds.
 */
package com.alberia.app.service

import android.os.Build
import android.service.quicksettings.Tile
import androidx.annotation.RequiresApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import unnamed.AdbLogger
import unnamed.MainTileService
import unnamed.ObjectUtils
import unnamed.ShizukuSettingsHelper

/**
 * 不息屏磁贴服务 - 提供快速开启/关闭不息屏功能
 * 
 * 原理：修改系统设置 screen_off_timeout 为 Int.MAX_VALUE（永不超时）
 * 使用 Shizuku 执行写入操作
 */
@RequiresApi(Build.VERSION_CODES.N)
class KeepScreenOnTileService : MainTileService() {
    
    /**
     * Cached on/off state that decides which way the next toggle goes; it starts false until the
     * first read and only changes on success paths, so after a failed write the tile keeps showing
     * the previous state.
     */
    internal var isKeepingAwake = false
    
    override fun onStartListening() {
        super.onStartListening()
        AdbLogger.debug(TAG, "不息屏磁贴开始监听")
        // 磁贴可见时更新状态（协程异步读取，不阻塞UI）
        scope.launch {
            readKeepAwakeState()
            updateTileAndWidgetState()
        }
    }
    
    override fun onStopListening() {
        super.onStopListening()
        AdbLogger.debug(TAG, "不息屏磁贴停止监听")
    }
    
    override fun onClick() {
        super.onClick()
        AdbLogger.debug(TAG, "不息屏磁贴被点击")
        
        // 检查 Shizuku 是否可用
        if (!ShizukuSettingsHelper.isShizukuAvailable()) {
            AdbLogger.warning(TAG, "Shizuku不可用，跳转到应用主界面")
            openMainApp()
            return
        }
        
        // 在后台协程中执行磁贴操作
        scope.launch {
            toggleKeepAwake()
        }
    }
    
    /**
     * 开启不息屏
     * 
     * 实现步骤：
     * 1. 获取当前 screen_off_timeout 值
     * 2. 保存原始值
     * 3. 设置为永不超时
     */
    private suspend fun enableKeepAwake() {
        try {
            // 步骤 1：获取当前 screen_off_timeout 值
            val currentTimeoutLong = ShizukuSettingsHelper.getScreenOffTimeout()
            // A null read falls back to 30000 ms, which is below the threshold, so enabling
            // proceeds and stores 30000 as the original.
            val currentTimeout = if (currentTimeoutLong != null) {
                currentTimeoutLong
            } else {
                DEFAULT_SCREEN_TIMEOUT
            }
            
            AdbLogger.debug(TAG, "开启不息屏 - 当前超时时间: ${currentTimeout}ms")
            
            // 如果已经是永不超时状态，直接返回
            if (currentTimeout >= KEEP_SCREEN_ON_VALUE) {
                AdbLogger.debug(TAG, "已是永不超时状态，无需重复设置")
                isKeepingAwake = true
                return
            }
            
            // 步骤 2：保存原始值
            val saved = ObjectUtils.saveOriginalTimeout(applicationContext, currentTimeout)
            if (!saved) {
                AdbLogger.warning(TAG, "保存原始 screen_off_timeout 值失败，放弃开启操作")
                return
            }
            
            AdbLogger.debug(TAG, "已保存原始 screen_off_timeout 值: ${currentTimeout}ms")
            
            // 步骤 3：设置为永不超时
            val success = ShizukuSettingsHelper.setScreenOffTimeout(KEEP_SCREEN_ON_VALUE, useShizuku = true)
            if (success) {
                isKeepingAwake = true
                AdbLogger.info(TAG, "不息屏功能开启成功，已设置为永不超时")
            } else {
                AdbLogger.warning(TAG, "设置永不超时失败，开始回滚操作")
                
                // 回滚操作：尝试恢复原始超时时间
                val rollbackSuccess = ShizukuSettingsHelper.setScreenOffTimeout(currentTimeout, useShizuku = false)
                ObjectUtils.clearCache(applicationContext)
                
                if (rollbackSuccess) {
                    AdbLogger.info(TAG, "回滚成功，已恢复原始 screen_off_timeout: ${currentTimeout}ms")
                } else {
                    AdbLogger.error(TAG, "回滚失败，系统状态可能不一致")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "开启不息屏时发生异常", e)
        }
    }
    
    /**
     * 关闭不息屏
     * 
     * 实现步骤：
     * 1. 读取缓存的原始超时时间值
     * 2. 恢复到读取的原始值
     * 3. 兜底方案：如果恢复失败，设置为默认值（30秒）
     */
    private suspend fun disableKeepAwake() {
        try {
            // 步骤 1：读取缓存的原始超时时间值
            val originalTimeout = ObjectUtils.readOriginalTimeout(applicationContext)
            // Example: with nothing stored, originalTimeout is null and the target becomes 30000
            // ms.
            val targetTimeout = originalTimeout ?: DEFAULT_SCREEN_TIMEOUT
            
            AdbLogger.debug(TAG, "关闭不息屏 - 原始值: ${originalTimeout}ms, 目标值: ${targetTimeout}ms")
            
            // 步骤 2：恢复到读取的原始值
            val success = ShizukuSettingsHelper.setScreenOffTimeout(targetTimeout, useShizuku = true)
            if (success) {
                // 恢复成功，清除缓存
                val cacheCleared = ObjectUtils.clearCache(applicationContext)
                
                isKeepingAwake = false
                AdbLogger.info(TAG, "不息屏功能关闭成功，已恢复 screen_off_timeout: ${targetTimeout}ms, 缓存清除: $cacheCleared")
            } else {
                AdbLogger.warning(TAG, "恢复 screen_off_timeout 失败，尝试兜底方案")
                
                // 步骤 3：兜底方案 - 恢复失败时设置为默认值
                if (originalTimeout != null) {
                    // 有缓存但恢复失败，尝试设置为默认值作为兜底
                    val fallbackSuccess = ShizukuSettingsHelper.setScreenOffTimeout(DEFAULT_SCREEN_TIMEOUT, useShizuku = true)
                    if (fallbackSuccess) {
                        ObjectUtils.clearCache(applicationContext)
                        isKeepingAwake = false
                        AdbLogger.warning(TAG, "使用兜底方案恢复成功，已设置为默认 30 秒")
                    } else {
                        AdbLogger.error(TAG, "兜底方案也失败，请检查 Shizuku 权限，保留原值缓存")
                    }
                } else {
                    // 无缓存，直接设置为默认值
                    val fallbackSuccess = ShizukuSettingsHelper.setScreenOffTimeout(DEFAULT_SCREEN_TIMEOUT, useShizuku = true)
                    if (fallbackSuccess) {
                        isKeepingAwake = false
                        AdbLogger.warning(TAG, "无原值缓存，兜底方案恢复成功，已设置为默认 30 秒")
                    } else {
                        AdbLogger.error(TAG, "无原值缓存且兜底方案失败，请检查 Shizuku 权限")
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "关闭不息屏时发生异常", e)
        }
    }
    
    /**
     * 读取当前不息屏状态
     */
    internal suspend fun readKeepAwakeState() {
        try {
            // A null read is treated as 30000 ms, which makes the state off.
            val currentTimeout = ShizukuSettingsHelper.getScreenOffTimeout() ?: DEFAULT_SCREEN_TIMEOUT
            isKeepingAwake = currentTimeout >= KEEP_SCREEN_ON_VALUE
            
            AdbLogger.debug(TAG, "当前状态 - screen_off_timeout: ${currentTimeout}ms, 不息屏: $isKeepingAwake")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "读取当前状态失败", e)
            // Any read failure is shown as off.
            isKeepingAwake = false
        }
    }
    
    /**
     * 不息屏切换
     */
    private suspend fun toggleKeepAwake() {
        try {
            // Direction comes from the cached flag, not from a fresh read of the setting.
            val targetState = !isKeepingAwake
            AdbLogger.info(TAG, "开始切换不息屏状态: $isKeepingAwake -> $targetState")
            
            if (targetState) {
                enableKeepAwake()
            } else {
                disableKeepAwake()
            }
            
            // 更新磁贴状态
            updateTileAndWidgetState()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "切换不息屏状态时发生异常", e)
            // 确保磁贴状态同步
            updateTileAndWidgetState()
        }
    }
    
    /**
     * 根据isKeepingAwake状态更新磁贴外观
     */
    internal fun updateTileAndWidgetState() {
        try {
            // qsTile is null while the tile is not bound, in which case nothing is updated.
            qsTile?.apply {
                label = "不息屏"
                contentDescription = if (isKeepingAwake) "关闭不息屏" else "开启不息屏"
                state = if (isKeepingAwake) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
                updateTile()
                
                AdbLogger.debug(TAG, "磁贴状态更新: $isKeepingAwake")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "更新磁贴状态失败", e)
        }
    }
    
    companion object {
        private const val TAG = "KeepScreenOnTileService"
        
        // 永不超时的 screen_off_timeout 值（Int.MAX_VALUE）
        const val KEEP_SCREEN_ON_VALUE = 2147483647L
        
        // 默认超时时间（30秒）
        const val DEFAULT_SCREEN_TIMEOUT = 30_000L
    }
}
