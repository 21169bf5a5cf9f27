/*
 * Categories of failure when obtaining Shizuku permission or binding its service.
 */
package com.alberia.app.permission

/**
 * 权限错误类型
 */
enum class PermissionErrorType {
    SHIZUKU_NOT_RUNNING,
    SHIZUKU_VERSION_TOO_LOW,
    PERMISSION_REQUEST_FAILED,
    SERVICE_BINDING_FAILED,
    SERVICE_CONNECTION_TIMEOUT,
    UNKNOWN_ERROR
}
