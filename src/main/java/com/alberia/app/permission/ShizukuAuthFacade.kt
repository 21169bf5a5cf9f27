/*
 * Gives the app one entry point to Shizuku authorization by forwarding calls to the
 * ShizukuPermissionManager singleton, which is fetched once when this object is first used. It
 * keeps no state of its own, and state reads straight from the manager's flow. Call initialize
 * before the other methods and destroy when done, since destroy tears down the manager that every
 * later call would use.
 */
package com.alberia.app.permission

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * Shizuku 授权设备门面，统一对外暴露 Shizuku 能力。
 */
object ShizukuAuthFacade {
    private val shizukuManager = ShizukuPermissionManager.getInstance()

    /**
     * 初始化 Shizuku 授权设备。
     */
    fun initialize(context: Context) {
        shizukuManager.initialize(context)
    }

    /**
     * 触发异步授权状态刷新，不等待结果。
     */
    fun ensureReadyAsync(context: Context, autoRequest: Boolean = true) {
        // With autoRequest true, the manager itself fires the permission request when the check
        // finds the permission missing.
        shizukuManager.checkPermissionStatus(context, autoRequest)
    }

    /**
     * 主动确保 Shizuku 授权可用。
     */
    suspend fun ensureReady(context: Context, autoRequest: Boolean = true): Result<Boolean> {
        return shizukuManager.ensureReady(context, autoRequest)
    }

    /**
     * 对外公开 Shizuku 授权状态流。
     */
    val state: StateFlow<PermissionState>
        get() = shizukuManager.getPermissionState()

    /**
     * 请求 Shizuku 授权。
     */
    fun requestAuthorization(context: Context, skipIfDenied: Boolean = false) {
        shizukuManager.requestPermission(context, skipIfDenied)
    }

    /**
     * 按所选激活方式激活：选择 Shizuku 时检查授权，未授权则请求授权，已授权则绑定服务。
     * 独立激活（无线调试）由无线调试页面完成配对与连接，这里不做处理。
     */
    fun activate(context: Context, useShizuku: Boolean) {
        if (useShizuku) {
            // This makes the same call as ensureReadyAsync with the default autoRequest.
            shizukuManager.checkPermissionStatus(context, true)
        }
    }

    /**
     * 重试授权检查。
     */
    fun retry(context: Context) {
        shizukuManager.retryPermissionCheck(context)
    }

    /**
     * 销毁门面内部持有的授权设备资源。
     */
    fun destroy() {
        shizukuManager.destroy()
    }
}
