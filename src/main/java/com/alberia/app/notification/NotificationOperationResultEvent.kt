package com.alberia.app.notification

// 通知操作结果事件
data class NotificationOperationResultEvent(
    val success: Boolean,
    val operation: String,
    val notificationKey: String,
    val message: String
) : NotificationEvent()
