package com.alberia.app.notification

// 显示通知事件
data class ShowNotificationEvent(val notificationKey: String) : NotificationEvent()
