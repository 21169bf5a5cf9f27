/*
 * Holds an immutable snapshot of Shizuku permission and service status, error details, retry
 * counters and auto-request flags, replaced through copy. canRetry allows a retry while retryCount
 * is below maxRetryCount and no retry is running; with the default limit of 3, counts 0 to 2 pass
 * and 3 blocks. shouldAutoRequestPermission is true only while permission is not granted and
 * neither hasAttemptedAutoRequest nor userDismissedRequest is set, so setting either flag stops
 * repeated prompts.
 */
package com.alberia.app.permission

/**
 * Shizuku权限状态数据类
 *
 * 封装Shizuku权限相关的完整状态信息，包括：
 * - 基本权限状态
 * - 服务连接状态
 * - 错误信息和重试机制
 * - 时间戳和状态标记
 */
data class PermissionState(
    // 基本状态
    val permissionStatus: ShizukuPermissionStatus = ShizukuPermissionStatus.NOT_CHECKED,
    val serviceStatus: ShizukuServiceStatus = ShizukuServiceStatus.DISCONNECTED,

    // 错误信息
    val errorMessage: String? = null,
    val errorType: PermissionErrorType? = null,

    // 重试配置
    val retryCount: Int = 0,
    val maxRetryCount: Int = 3,
    val isRetrying: Boolean = false,

    // 状态标记
    val lastCheckTimestamp: Long = 0L,
    val hasAttemptedAutoRequest: Boolean = false,
    val userDismissedRequest: Boolean = false
) {

    /**
     * 计算属性：是否满足重试条件
     */
    val canRetry: Boolean
        get() = retryCount < maxRetryCount && !isRetrying

    /**
     * 计算属性：错误消息详细描述
     */
    val errorDescription: String?
        get() = when (errorType) {
            // Because errorType is nullable, the when lists null explicitly; only UNKNOWN_ERROR
            // falls back to errorMessage, which may itself be null.
            PermissionErrorType.SHIZUKU_NOT_RUNNING -> "请先启动Shizuku应用"
            PermissionErrorType.SHIZUKU_VERSION_TOO_LOW -> "Shizuku版本过低，请更新到最新版本"
            PermissionErrorType.PERMISSION_REQUEST_FAILED -> "权限请求失败，请重试"
            PermissionErrorType.SERVICE_BINDING_FAILED -> "服务绑定失败，请检查Shizuku状态"
            PermissionErrorType.SERVICE_CONNECTION_TIMEOUT -> "服务连接超时，请重试"
            PermissionErrorType.UNKNOWN_ERROR -> errorMessage
            null -> null
        }

    /**
     * 计算属性：是否需要用户授权
     */
    val needsUserAuthorization: Boolean
        get() = permissionStatus == ShizukuPermissionStatus.PERMISSION_NOT_GRANTED

    /**
     * 计算属性：是否应该自动请求权限
     */
    val shouldAutoRequestPermission: Boolean
        get() = needsUserAuthorization && !hasAttemptedAutoRequest && !userDismissedRequest

    /**
     * 获取用户可读的状态描述
     */
    fun getStatusDescription(): String {
        return when (permissionStatus) {
            ShizukuPermissionStatus.NOT_CHECKED -> "未检查"
            ShizukuPermissionStatus.CHECKING -> "正在检查Shizuku状态..."
            ShizukuPermissionStatus.SHIZUKU_NOT_RUNNING -> "Shizuku未运行，请安装并启动Shizuku应用"
            ShizukuPermissionStatus.PERMISSION_NOT_GRANTED -> "权限未授予，点击授予Shizuku权限"
            ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING -> "服务连接中..."
            ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED -> "已授权，所有功能可正常使用"
            ShizukuPermissionStatus.PERMISSION_DENIED -> "权限被拒绝，请重新授权"
            // An ERROR state with no message still yields fallback text, so this method never
            // returns null.
            ShizukuPermissionStatus.ERROR -> errorMessage ?: "发生未知错误"
        }
    }

    /**
     * 获取功能可用性状态
     */
    fun isShizukuReady(): Boolean {
        // A granted permission whose service is still connecting does not count as ready.
        return permissionStatus == ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED
    }
}
