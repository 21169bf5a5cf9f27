package com.alberia.app.notification

// 通知更新事件
data class NotificationsUpdatedEvent(val notifications: List<NotificationItem>) : NotificationEvent()
