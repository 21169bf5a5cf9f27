/*
 * Holds shared notification state: a shared flow that pushNotifications emits lists into, a
 * collector pointed at that same flow, and two boolean state flows for the service's connection
 * and health. Each setter writes and logs only when the new value differs from the current one.
 */
package unnamed

/**
 * 通知事件总线
 */
object NotificationEventBus {
    // 通知数据流
    val notificationFlow: CompletableResult<List<*>> = WallpaperUi.createSharedFlow(1, 4, null)
    
    // 事件总线，委托给通知数据流
    val bus = DelegatingCollector<List<*>>().apply {
        // The delegate is the same notificationFlow object, so bus and notificationFlow share one
        // underlying stream.
        delegate = notificationFlow
    }
    
    // Service连接状态跟踪
    val _serviceConnected = createStateFlow(false)
    /**
     * Read-only view of _serviceConnected; isServiceConnected reads the same backing flow.
     */
    val serviceConnectedFlow: StateFlowWrapper<Boolean> = StateFlowWrapper(_serviceConnected)
    @JvmStatic
    val isServiceConnected: Boolean get() = _serviceConnected.getValue()
    
    // Service健康状态跟踪
    val _serviceHealthy = createStateFlow(true)
    
    /**
     * 设置Service连接状态
     */
    @JvmStatic
    fun setServiceConnected(connected: Boolean) {
        // A repeated call with the current value does nothing. For example, calling
        // setServiceConnected(false) twice from true logs and updates once.
        if (_serviceConnected.getValue() != connected) {
            AppLog.debug("NotificationEventBus", "Service连接状态变化: ${_serviceConnected.getValue()} -> $connected")
            _serviceConnected.updateState(null, connected)
        }
    }
    
    /**
     * 设置Service健康状态
     */
    @JvmStatic
    fun setServiceHealthy(healthy: Boolean) {
        // Same change-only guard as setServiceConnected. _serviceHealthy starts at true, while
        // connection starts at false.
        if (_serviceHealthy.getValue() != healthy) {
            AppLog.debug("NotificationEventBus", "Service健康状态变化: ${_serviceHealthy.getValue()} -> $healthy")
            _serviceHealthy.updateState(null, healthy)
        }
    }
    
    /**
     * 推送通知数据更新
     */
    suspend fun pushNotifications(notifications: List<*>) {
        try {
            AppLog.debug("NotificationEventBus", "推送通知数据更新，数量: ${notifications.size}")
            notificationFlow.emit(notifications)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels. Any other emit
            // failure is logged and swallowed, and the caller gets no error.
            throw e
        } catch (e: Exception) {
            AppLog.errorWithException("NotificationEventBus", "推送通知数据失败", e)
        }
    }
}
