package com.alberia.app.notification

// 隐藏通知事件
data class HideNotificationEvent(val notificationKey: String) : NotificationEvent()
