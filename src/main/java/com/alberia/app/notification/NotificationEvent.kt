package com.alberia.app.notification

// 通知相关事件
sealed class NotificationEvent
