package com.alberia.app.utils

import android.content.Context
import com.alberia.app.permission.ShizukuPermissionManager

/**
 * 统一权限检查工具类
 * 封装常用的权限检查逻辑
 */
object PermissionChecker {
    
    private val shizukuManager = ShizukuPermissionManager.getInstance()
    
    /**
     * 检查悬浮窗权限，如果权限不足则显示提示并请求授权
     * @param context 上下文
     * @param onAuthorized 权限通过后的执行操作
     */
    fun checkOverlayAndExecute(
        context: Context,
        onAuthorized: () -> Unit
    ) {
        if (PermissionUtils.hasCanDrawOverlaysPermission(context)) {
            onAuthorized()
        } else {
            ToastUtils.showWarning(context, "需要悬浮窗权限才能显示操作提示")
            // onAuthorized is not run after the request, so the caller has to invoke this again
            // once permission is granted.
            PermissionUtils.openCanDrawOverlaysSettings(context)
        }
    }
    
    /**
     * 检查Shizuku权限，如果权限不足则显示提示，需要用户授权时尝试请求授权
     * @param context 上下文
     * @param onAuthorized 权限通过后的执行操作
     */
    fun checkShizukuAndExecute(
        context: Context,
        onAuthorized: () -> Unit
    ) {
        val currentState = shizukuManager.getPermissionState().value
        if (currentState.isShizukuReady()) {
            onAuthorized()
        } else {
            ToastUtils.showPermissionError(context, "Shizuku")
            // The request is made only when the user can grant it; other not-ready states just
            // show the error.
            if (currentState.needsUserAuthorization) {
                shizukuManager.requestPermission(context)
            }
        }
    }
    
    /**
     * 检查Shizuku权限的重载版本，autoRequest 与 showHint 不影响行为
     * @param context 上下文
     * @param autoRequest 未使用
     * @param showHint 未使用
     * @param onAuthorized 权限通过后的执行操作
     */
    fun checkShizukuAndExecute(
        context: Context,
        autoRequest: Boolean,
        showHint: Boolean,
        onAuthorized: () -> Unit
    ) {
        // 委托给两参数版本处理
        checkShizukuAndExecute(context, onAuthorized)
    }
    
    /**
     * 依次检查多个权限，只有所有权限都通过才执行操作
     * @param context 上下文
     * @param checks 需要检查的权限配置列表
     * @param onAllAuthorized 所有权限都通过后的执行操作
     */
    fun checkMultiplePermissions(
        context: Context,
        checks: List<PermissionCheck>,
        onAllAuthorized: () -> Unit
    ) {
        // Only the first failing check is reported and has its onDenied run; later failures are
        // skipped. isGranted is fixed when each check is built, not read here. An empty list runs
        // onAllAuthorized.
        checks.firstOrNull { !it.isGranted }?.let { denied ->
            ToastUtils.showPermissionError(context, denied.permissionName)
            denied.onDenied?.invoke()
            return
        }
        onAllAuthorized()
    }
}
