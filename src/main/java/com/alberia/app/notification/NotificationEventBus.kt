/*
 * Keeps the latest notification list and two service status flags in one shared place, so
 * producers can push updates and collectors can observe them. emitNotifications sends each full
 * list into a shared flow that replays the newest one to late subscribers. Connection and health
 * live in state flows that can be collected, or read once through the getter properties. The
 * update methods only write and log when the value differs, and reset returns both flags to
 * disconnected and healthy.
 */
package com.alberia.app.notification

import com.alberia.app.common.LogUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

object NotificationEventBus {

    /**
     * With replay 1 and DROP_OLDEST, emit never waits for slow collectors: a newer list replaces
     * the buffered one.
     */
    private val notificationEvents =
            MutableSharedFlow<List<NotificationItem>>(
                    replay = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

    val notificationUpdates: SharedFlow<List<NotificationItem>> =
            notificationEvents.asSharedFlow()

    private val connectedFlag = MutableStateFlow(false)


    val serviceConnectionState: StateFlow<Boolean> = connectedFlag.asStateFlow()

    private val healthyFlag = MutableStateFlow(true)


    val serviceHealthState: StateFlow<Boolean> = healthyFlag.asStateFlow()


    /** 推送通知数据 */
    suspend fun emitNotifications(notifications: List<NotificationItem>) {
        // Any exception thrown while emitting is logged here and not passed to the caller.
        try {
            LogUtils.d("NotificationEventBus", "推送通知数据更新，数量: ${notifications.size}")
            notificationEvents.emit(notifications)
        } catch (e: Exception) {
            LogUtils.e("NotificationEventBus", "推送通知数据失败", e)
        }
    }

    /** 检查Service是否已连接 */
    val isServiceConnected: Boolean
        get() = connectedFlag.value

    /** 检查Service是否健康 */
    val isServiceHealthy: Boolean
        get() = healthyFlag.value

    /** 重置事件总线状态 */
    fun reset() {
        LogUtils.d("NotificationEventBus", "重置事件总线状态")

        connectedFlag.value = false
        healthyFlag.value = true
    }

    /** 更新Service连接状态 */
    fun updateConnectionState(connected: Boolean) {
        // StateFlow already ignores equal values, so this check mainly avoids logging a change
        // that did not happen.
        if (connectedFlag.value != connected) {
            LogUtils.d("NotificationEventBus", "Service连接状态变化: ${connectedFlag.value} -> $connected")
            connectedFlag.value = connected
        }
    }

    /** 更新Service健康状态 */
    fun updateHealthState(healthy: Boolean) {
        if (healthyFlag.value != healthy) {
            LogUtils.d("NotificationEventBus", "Service健康状态变化: ${healthyFlag.value} -> $healthy")
            healthyFlag.value = healthy
        }
    }
}
