/*
 * Possible outcomes of checking notification and listener permissions.
 */
package com.alberia.app.notification

enum class NotificationPermissionStatus {
    GRANTED,                 // 权限已授予
    NOTIFICATION_DISABLED,   // 通知权限被禁用
    LISTENER_NOT_ENABLED    // 监听器未启用
}
