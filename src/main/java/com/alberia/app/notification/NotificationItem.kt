/*
 * Describes one posted notification; every field is read-only except isHidden, which can be
 * changed in place, and the data class equality and copy include the icon Drawable.
 */
package com.alberia.app.notification

import android.graphics.drawable.Drawable

data class NotificationItem(
        val key: String,
        val packageName: String,
        val appName: String,
        val title: String,
        val text: String,
        val icon: Drawable?,
        val isOngoing: Boolean,
        val isPersistent: Boolean,
        val postTime: Long,
        var isHidden: Boolean = false,  // 标记通知是否被隐藏
        val originalIndex: Int = 0,     // 原始位置索引
        val hiddenTime: Long = 0L       // 隐藏时间戳
)
