package com.alberia.app.notification

// 服务连接状态变化事件
data class ServiceConnectionChangedEvent(val connected: Boolean) : NotificationEvent()
