/*
 * Wraps Shizuku library calls so that a dead or missing binder gives null or false instead of
 * throwing. Every query except isShizukuAvailable goes through safeExecute, which pings the binder
 * first and then logs and swallows any exception.
 */
package com.alberia.app.permission

import com.alberia.app.common.LogUtils
import rikka.shizuku.Shizuku

/**
 * Shizuku Binder 存活性检查与安全执行包装。
 * 统一处理 binder 不存活时的异常捕获与降级。
 */
object ShizukuBinderChecker {
    const val TAG = "ShizukuUtils"

    /**
     * 心跳检查：判断 Shizuku 服务是否存活
     */
    fun isShizukuAvailable(): Boolean {
        return try {
            // Pre-v11 servers count as unavailable even when the binder answers the ping.
            !Shizuku.isPreV11() && Shizuku.pingBinder()
        } catch (e: Exception) {
            LogUtils.e(TAG, "Error checking Shizuku availability", e)
            false
        }
    }

    /**
     * 检查 Shizuku 权限状态，捕获服务死亡异常
     * @return 权限状态值，如果 binder 不可用则返回 null
     */
    fun checkPermission(): Int? {
        return safeExecute { Shizuku.checkSelfPermission() }
    }

    /**
     * 请求权限，捕获服务死亡异常
     * @return true 如果成功发起请求，false 如果 binder 不可用
     */
    fun requestPermission(requestCode: Int): Boolean {
        // The trailing true turns the Unit call into a success marker, so a null from safeExecute
        // maps to false.
        return safeExecute { Shizuku.requestPermission(requestCode); true } ?: false
    }

    /**
     * 安全地执行 Shizuku 相关方法，统一捕获 binder 相关异常
     */
    fun <T> safeExecute(action: () -> T): T? {
        return try {
            // The ping avoids calling into a binder already known to be dead, and a binder that
            // dies between the ping and the action is still caught below.
            if (Shizuku.pingBinder()) {
                action()
            } else {
                LogUtils.w(TAG, "Shizuku binder is not alive")
                null
            }
        } catch (e: IllegalStateException) {
            LogUtils.e(TAG, "Shizuku binder is dead (IllegalStateException)", e)
            null
        } catch (e: SecurityException) {
            LogUtils.e(TAG, "Shizuku security exception", e)
            null
        } catch (e: Exception) {
            LogUtils.e(TAG, "Error executing Shizuku operation", e)
            null
        }
    }

    /**
     * 检查是否应该显示请求权限的说明
     */
    fun shouldShowRequestPermissionRationale(): Boolean {
        return safeExecute { Shizuku.shouldShowRequestPermissionRationale() } ?: false
    }
}
