package com.alberia.app.notification

// 获取通知事件
object GetNotificationsEvent : NotificationEvent()
