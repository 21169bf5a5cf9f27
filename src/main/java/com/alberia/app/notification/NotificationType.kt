package com.alberia.app.notification

/**
 * Categories of notification, from ongoing tasks to normal.
 */
enum class NotificationType {
    ONGOING,          // 进行中的通知（用户主动触发的持续任务）
    PERSISTENT,       // 持久化通知（不可手动清除）
    FOREGROUND,       // 前台服务通知
    SYSTEM,           // 系统通知
    NORMAL            // 普通通知
}
