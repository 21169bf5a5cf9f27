/*
 * Listens to the system notification stream and keeps a map of current notifications, keyed by
 * each notification's key, which it rebuilds from the active and snoozed lists and pushes to
 * NotificationEventBus newest first. Connecting registers the service with
 * NotificationServiceProxy, marks the bus connected, and launches both a rebuild and a load of
 * stored hidden flags from NotificationLocalDataSource. Disconnecting or destroying cancels the
 * coroutine scope, unregisters the service and clears the map. Posted and removed notifications
 * each trigger a full rebuild, not an incremental change. Hiding and showing work by snoozing a
 * notification, either for a near-maximal span or for one millisecond.
 */
package com.alberia.app.notification

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alberia.app.common.Result as ActionResult
import unnamed.AdbLogger
import unnamed.AnimationHost
import com.alberia.app.common.Result.Error as Failure
import com.alberia.app.notification.NotificationItem as NotificationEntry
import com.alberia.app.data.source.local.notification.NotificationLocalDataSource
import com.alberia.app.common.Result.Success

/**
 * 通知隐藏服务
 * 主要负责与系统交互
 */
@AndroidEntryPoint
class NotificationHiderService : Hilt_NotificationHiderService() {

    // Dependency Injection
    @Inject
    lateinit var localDataSource: NotificationLocalDataSource

    // State
    private val notificationStates = HashMap<String, NotificationEntry>()

    // Coroutine scope
    private val scope = AnimationHost(Dispatchers.Main.immediate)

    /**
     * Pending rebuilds are cancelled before the map is cleared; the proxy is cleared only if it
     * still holds this instance, so a newer registered service is left in place.
     */
    override fun onDestroy() {
        scope.coroutineScope.cancel()
        if (NotificationServiceProxy.getServiceInstance() === this) {
            NotificationServiceProxy.setServiceInstance(null)
        }
        notificationStates.clear()
        super.onDestroy()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        AdbLogger.info(TAG, "NotificationHiderService 连接成功")

        // scope 已取消时重新创建
        if (!scope.coroutineScope.isActive) {
            // A disconnect cancels the scope, so a reconnect needs a new one; the SupervisorJob
            // keeps one failing child from cancelling the other launch.
            scope.coroutineScope = CoroutineScope(SupervisorJob() + scope.dispatcher)
        }

        NotificationServiceProxy.setServiceInstance(this)
        NotificationEventBus.updateConnectionState(true)

        // 异步加载隐藏状态
        scope.coroutineScope.launch {
            // Both launches run on the main dispatcher; loadHiddenStates updates only keys already
            // in the map, and any entry rebuilt later by refreshAndPushNotifications comes fresh
            // from toNotificationState.
            loadHiddenStates()
        }

        // 连接成功后立即推送通知
        scope.coroutineScope.launch {
            refreshAndPushNotifications()
        }

        AdbLogger.info(TAG, "服务连接完成，立即推送数据")
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        // Clean-up matches onDestroy except that the proxy instance is cleared unconditionally;
        // the cancelled scope is replaced on the next onListenerConnected.
        AdbLogger.info(TAG, "NotificationHiderService 连接断开")

        // 资源清理：取消所有协程和任务
        NotificationEventBus.updateConnectionState(false)

        // 清除单例引用
        NotificationServiceProxy.setServiceInstance(null)

        // 清空通知状态缓存
        notificationStates.clear()

        // 取消协程作用域
        scope.coroutineScope.cancel()

        AdbLogger.info(TAG, "服务断开清理完成")
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        AdbLogger.debug(TAG, "onNotificationPosted: ${sbn.packageName}")

        // Rebuilds the whole map the same way refreshAndPushNotifications does, but never touches
        // the health state. On any exception, including cancellation, it only logs, and the map
        // keeps whatever was rebuilt before the failure.
        scope.coroutineScope.launch {
            try {
                // 使用getActiveNotifications()获取完整的通知列表
                val activeNotifications = getActiveNotifications()
                val snoozedNotifications = getSnoozedNotifications()

                AdbLogger.debug(
                    TAG,
                    "通知统计: 活跃${activeNotifications?.size ?: 0}个, 暂停${snoozedNotifications?.size ?: 0}个"
                )

                // 清空之前的状态，重新从系统获取完整列表
                val previousSize = notificationStates.size
                notificationStates.clear()
                AdbLogger.debug(TAG, "清空之前的状态: ${previousSize}个")

                // 转换活跃通知
                activeNotifications?.forEach { notification ->
                    val state = toNotificationState(notification, isSnoozed = false)
                    notificationStates[notification.key] = state
                }

                // 转换暂停通知
                snoozedNotifications?.forEach { notification ->
                    val state = toNotificationState(notification, isSnoozed = true)
                    // Snoozed entries are inserted after active ones, so a key found in both lists
                    // ends up as the snoozed entry.
                    notificationStates[notification.key] = state
                }

                // 获取所有当前通知并推送到UI
                val notifications = notificationStates.values.toList().sortedByDescending { it.postTime }
                // This list is sorted newest first, the same order refreshAndPushNotifications
                // pushes.
                NotificationEventBus.emitNotifications(notifications)
                AdbLogger.debug(TAG, "通知刷新完成，推送${notifications.size}个通知")
            } catch (e: Exception) {
                AdbLogger.error(TAG, "处理通知发布失败: ${e.message}")
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
        // The title is read only for the log line; any failure reading the extras falls back to an
        // empty string, so the refresh below still runs.
        val title = try {
            sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
        AdbLogger.debug(TAG, "通知移除: ${sbn.packageName} - $title")

        // 刷新并推送所有通知
        scope.coroutineScope.launch {
            refreshAndPushNotifications()
        }
    }

    /**
     * 将系统通知转换为通知状态
     */
    fun toNotificationState(notification: StatusBarNotification, isSnoozed: Boolean): NotificationEntry {
        // A missing title or text becomes an empty string. The eleventh argument is the map's size
        // at call time, so during a rebuild it counts the entries inserted so far: with 3 active
        // and 2 snoozed notifications, the active ones get 0, 1, 2 and the snoozed ones 3, 4,
        // unless a key repeats. Snoozed entries are stamped with the current time, others with 0.
        val title: CharSequence = notification.notification.extras.getCharSequence(Notification.EXTRA_TITLE, "") ?: ""
        val text: CharSequence = notification.notification.extras.getCharSequence(Notification.EXTRA_TEXT, "") ?: ""
        return NotificationEntry(
            notification.key,
            notification.packageName,
            notification.packageName,
            title.toString(),
            text.toString(),
            null,
            notification.isOngoing,
            !notification.isClearable,
            notification.postTime,
            isSnoozed,
            notificationStates.size,
            if (isSnoozed) System.currentTimeMillis() else 0L
        )
    }

    /**
     * 将系统通知转换为通知状态
     */
    fun buildNotificationState(notification: StatusBarNotification, isSnoozed: Boolean): NotificationEntry {
        val title = notification.notification.extras.getCharSequence(Notification.EXTRA_TITLE, "")?.toString() ?: ""
        val text = notification.notification.extras.getCharSequence(Notification.EXTRA_TEXT, "")?.toString() ?: ""
        return NotificationEntry(
            notification.key,
            notification.packageName,
            notification.packageName,
            title,
            text,
            null,
            notification.isOngoing,
            !notification.isClearable,
            notification.postTime,
            isSnoozed,
            notificationStates.size,
            if (isSnoozed) System.currentTimeMillis() else 0L
        )
    }

    /**
     * 隐藏指定key的通知
     */
    suspend fun hideNotification(key: String): ActionResult<Unit> {
        // An empty key fails at once without calling the system; otherwise the snooze runs on the
        // IO dispatcher, and any exception it throws is returned as a Failure.
        val validationError = if (key.isEmpty()) Failure(Exception("通知key不能为空")) else null
        if (validationError != null) {
            return Failure(validationError.exception)
        }
        return withContext(Dispatchers.IO) {
            try {
                // 长时间暂停以隐藏通知
                snoozeNotification(key, Long.MAX_VALUE - System.currentTimeMillis())
                Success(Unit)
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    /**
     * 显示指定key的通知
     */
    suspend fun showNotification(key: String): ActionResult<Unit> {
        // Uses the same empty-key check and error wrapping as hideNotification.
        val validationError = if (key.isEmpty()) Failure(Exception("通知key不能为空")) else null
        if (validationError != null) {
            return Failure(validationError.exception)
        }
        return withContext(Dispatchers.IO) {
            try {
                // 以极短时长重新暂停，使通知尽快恢复
                snoozeNotification(key, 1L)
                Success(Unit)
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    /**
     * 当前通知列表，与推送给UI层的顺序相同（最新的在前）
     */
    fun getCurrentNotifications(): List<NotificationEntry> =
        notificationStates.values.toList().sortedByDescending { it.postTime }

    /**
     * 刷新并推送所有通知到UI层
     */
    suspend fun refreshAndPushNotifications() {
        // Each run reads both system lists afresh and skips a list that comes back null.
        // Cancellation is rethrown so a cancelled scope ends the run; any other failure pushes an
        // empty list and marks the bus unhealthy, while the map keeps whatever was rebuilt before
        // the failure.
        try {
            AdbLogger.debug(TAG, "=== 开始刷新并推送通知列表 ===")

            // 使用getActiveNotifications()获取完整的通知列表
            val activeNotifications = getActiveNotifications()
            val snoozedNotifications = getSnoozedNotifications()

            AdbLogger.debug(
                TAG,
                "通知统计: 活跃${activeNotifications?.size ?: 0}个, 暂停${snoozedNotifications?.size ?: 0}个"
            )

            // 清空之前的状态，重新从系统获取完整列表
            val previousSize = notificationStates.size
            notificationStates.clear()
            AdbLogger.debug(TAG, "清空之前的状态: ${previousSize}个")

            // 转换活跃通知
            activeNotifications?.forEach { notification ->
                val state = toNotificationState(notification, isSnoozed = false)
                notificationStates[notification.key] = state
            }

            // 转换暂停通知
            snoozedNotifications?.forEach { notification ->
                val state = toNotificationState(notification, isSnoozed = true)
                notificationStates[notification.key] = state
            }

            // 获取所有当前通知并推送到UI
            val notifications = notificationStates.values.toList().sortedByDescending { it.postTime }
            NotificationEventBus.emitNotifications(notifications)
            NotificationEventBus.updateHealthState(true)

            AdbLogger.debug(TAG, "通知刷新完成，推送${notifications.size}个通知")
        } catch (e: CancellationException) {
            throw e // 重要：允许协程取消
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "刷新通知失败", e)
            // 清空状态并推送空列表，避免UI显示错误的旧数据
            NotificationEventBus.emitNotifications(emptyList())
            NotificationEventBus.updateHealthState(false)
        }
    }

    /**
     * 从隐藏状态缓存更新通知的isHidden状态
     */
    suspend fun loadHiddenStates() {
        // Only a Success result is applied; any other result is logged and the map is left
        // unchanged. A null payload counts as an empty map.
        try {
            AdbLogger.debug(TAG, "开始异步加载隐藏状态")

            // 从Repository获取所有隐藏状态
            val result = localDataSource.getAllHiddenStates()
            if (result !is Success) {
                AdbLogger.warning(TAG, "加载隐藏状态失败: ${result.getErrorMessage()}")
                return
            }

            val hiddenStates = result.getOrNull() ?: emptyMap()
            AdbLogger.debug(TAG, "加载${hiddenStates.size}个隐藏状态")

            // 更新已存在的通知状态
            var updatedCount = 0
            // Stored keys with no current notification are ignored, and matching entries are
            // replaced by copies carrying the stored flag. For example, 5 stored states of which 2
            // match current keys give an updatedCount of 2 and one push.
            hiddenStates.forEach { (key, isHidden) ->
                notificationStates[key]?.let { state ->
                    notificationStates[key] = state.copy(isHidden = isHidden)
                    updatedCount++
                }
            }

            // Nothing is pushed when no entry changed, so the UI keeps the list from the last
            // rebuild.
            if (updatedCount > 0) {
                AdbLogger.debug(TAG, "更新了${updatedCount}个通知的隐藏状态")
                // 推送到UI层
                NotificationEventBus.emitNotifications(
                    notificationStates.values.toList().sortedByDescending { it.postTime }
                )
                AdbLogger.debug(TAG, "推送更新后的通知状态")
            }
        } catch (e: CancellationException) {
            throw e // 重要：允许协程取消
        } catch (e: Exception) {
            AdbLogger.errorWithException(TAG, "异步加载隐藏状态失败", e)
        }
    }


    companion object {
        /** 当前Service状态信息 */
        fun getServiceStatus(): String {
            // Reads whichever instance the proxy holds; with none, it reports false and a count of
            // 0.
            val service = NotificationServiceProxy.getServiceInstance()
            return "Service已连接: ${service != null}, 通知数量: ${service?.getCurrentNotifications()?.size ?: 0}"
        }
    }
}

/**
 * File-private tag shared by every log call in the service.
 */
private const val TAG = "NotificationHiderService"
