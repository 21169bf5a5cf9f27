/*
 * Stages of checking Shizuku permission and connecting its service, including denied and error
 * outcomes.
 */
package com.alberia.app.permission

/**
 * Shizuku 权限状态
 */
enum class ShizukuPermissionStatus {
    NOT_CHECKED,
    CHECKING,
    SHIZUKU_NOT_RUNNING,
    PERMISSION_NOT_GRANTED,
    PERMISSION_GRANTED_SERVICE_CONNECTING,
    PERMISSION_GRANTED_SERVICE_CONNECTED,
    PERMISSION_DENIED,
    ERROR
}
