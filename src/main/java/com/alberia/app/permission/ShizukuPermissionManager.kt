/*
 * Tracks Shizuku authorization as a PermissionState flow that moves from checking, through
 * permission granted and service connecting, to connected or error. Checks run on the IO
 * dispatcher and write the flow directly. The result listener and the service-status collector,
 * both started in init, write the same flow too. After a grant, waitForServiceConnection binds the
 * service and waits up to 30 seconds. destroy detaches the listener and cancels the scope, so
 * launched work stops.
 */
package com.alberia.app.permission

import android.content.Context
import android.content.pm.PackageManager
import com.alberia.app.common.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import rikka.shizuku.Shizuku

/**
 * Shizuku 授权设备
 */
class ShizukuPermissionManager private constructor() {

    private val serviceManager: ShizukuServiceManager = ShizukuServiceManager.getInstance()
    private val errorHandler: PermissionErrorHandler = PermissionErrorHandler.getInstance()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main.immediate starts
     * launches at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val _permissionState = MutableStateFlow(PermissionState())
    private val permissionState: StateFlow<PermissionState> = _permissionState.asStateFlow()

    /**
     * Receives the user's answer to a request sent through ShizukuBinderChecker; the request code
     * is not checked.
     */
    private val resultListener = Shizuku.OnRequestPermissionResultListener { _, grantResult ->
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            _permissionState.value = _permissionState.value.copy(
                permissionStatus = ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING,
                lastCheckTimestamp = System.currentTimeMillis()
            )
            // Binding runs in a new coroutine because waitForServiceConnection can suspend for up
            // to 30 seconds.
            scope.launch { waitForServiceConnection() }
        } else {
            _permissionState.value = _permissionState.value.copy(
                permissionStatus = ShizukuPermissionStatus.ERROR
            )
        }
    }

    companion object {
        private const val TAG = "ShizukuUtils"

        @Volatile
        private var instance: ShizukuPermissionManager? = null

        /**
         * 获取 ShizukuPermissionManager 单例实例
         * 线程安全的双重检查锁定实现
         */
        fun getInstance(): ShizukuPermissionManager {
            return instance ?: synchronized(this) {
                instance ?: ShizukuPermissionManager().also { instance = it }
            }
        }
    }

    init {
        // 跟随服务连接状态同步权限状态
        scope.launch {
            serviceManager.serviceStatus.collect { status -> updateServiceStatus(status) }
        }
        // A registration failure is only logged; the manager is still created, but grant results
        // will not reach resultListener.
        try { Shizuku.addRequestPermissionResultListener(resultListener) }
        catch (e: Exception) { LogUtils.e(TAG, "Error adding permission result listener", e) }
    }

    /**
     * 获取权限状态Flow
     */
    fun getPermissionState(): StateFlow<PermissionState> = permissionState

    /**
     * 初始化 Shizuku 授权设备
     */
    fun initialize(context: Context) {
        serviceManager.initialize(context)
    }

    /**
     * 检查权限状态
     */
    fun checkPermissionStatus(context: Context, autoRequest: Boolean = false) {
        val flow = _permissionState
        val currentStatus = flow.value.permissionStatus

        val elapsedSincePreviousCheck = System.currentTimeMillis() - flow.value.lastCheckTimestamp

        // Guards against overlapping work: CHECKING younger than 60 s or CONNECTING younger than
        // 30 s makes this call return, and older ones are treated as stuck. For example, a check
        // stamped 45 000 ms ago returns here, while one stamped 70 000 ms ago is reset and a new
        // check starts.
        when (currentStatus) {
            ShizukuPermissionStatus.CHECKING -> {
                if (elapsedSincePreviousCheck < 60_000L) {
                    LogUtils.d(TAG, "Permission check already in progress (${elapsedSincePreviousCheck}ms elapsed)")
                    return
                } else {
                    LogUtils.w(TAG, "Permission check timeout detected (${elapsedSincePreviousCheck}ms), forcing reset")
                    flow.value = PermissionState()
                }
            }
            ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING -> {
                if (elapsedSincePreviousCheck < 30_000L) {
                    LogUtils.d(TAG, "Service connection in progress (${elapsedSincePreviousCheck}ms elapsed)")
                    return
                } else {
                    LogUtils.w(TAG, "Service connection timeout detected (${elapsedSincePreviousCheck}ms), forcing reset")
                    // The check below overwrites the status with CHECKING but keeps this
                    // errorMessage and errorType.
                    flow.value = flow.value.copy(
                        permissionStatus = ShizukuPermissionStatus.ERROR,
                        errorMessage = "服务连接超时",
                        errorType = PermissionErrorType.SERVICE_CONNECTION_TIMEOUT
                    )
                }
            }
            else -> {}
        }

        // The status becomes CHECKING only inside this coroutine, with the fresh timestamp that
        // the guards above compare against.
        scope.launch(Dispatchers.IO) {
            flow.value = flow.value.copy(
                permissionStatus = ShizukuPermissionStatus.CHECKING,
                lastCheckTimestamp = System.currentTimeMillis()
            )
            // null means the binder was unavailable or threw, which ends as ERROR without any
            // request.
            when (ShizukuBinderChecker.checkPermission()) {
                null -> flow.value = flow.value.copy(permissionStatus = ShizukuPermissionStatus.ERROR)
                PackageManager.PERMISSION_GRANTED -> {
                    flow.value = flow.value.copy(
                        permissionStatus = ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING,
                        lastCheckTimestamp = System.currentTimeMillis()
                    )
                    // The service manager is initialized with this context first, so this path
                    // does not rely on initialize having been called earlier.
                    serviceManager.initialize(context)
                    waitForServiceConnection()
                }
                else -> {
                    if (autoRequest) {
                        // Because autoRequest is true here, requestPermission skips the rationale
                        // check and always asks.
                        requestPermission(context, autoRequest)
                    } else {
                        flow.value = flow.value.copy(permissionStatus = ShizukuPermissionStatus.ERROR)
                    }
                }
            }
        }
    }

    /**
     * 请求 Shizuku 权限
     */
    fun requestPermission(context: Context, autoRequest: Boolean = false) {
        scope.launch {
            // Without autoRequest, the request is dropped when Shizuku says a rationale should be
            // shown, and the state is left unchanged.
            if (!autoRequest && ShizukuBinderChecker.shouldShowRequestPermissionRationale()) {
                return@launch
            }
            // A false return for a dead binder is ignored, so the state stays as it was.
            ShizukuBinderChecker.requestPermission(0)
        }
    }

    /**
     * 重试权限检查
     */
    fun retryPermissionCheck(context: Context) {
        val currentState = _permissionState.value
        if (currentState.canRetry) {
            scope.launch {
                // Resetting first replaces the old status and timestamp, which the guards in
                // checkPermissionStatus read.
                _permissionState.value = PermissionState()
                checkPermissionStatus(context, true)
            }
        } else {
            LogUtils.w(TAG, "Cannot retry permission check")
        }
    }

    /**
     * 确保 Shizuku 授权可用，用于用户已明确操作的场景
     * @param context 上下文
     * @param forceRequest 是否强制弹出授权弹窗
     * @return true 如果 Shizuku 已就绪
     */
    suspend fun ensureReady(
        context: Context,
        forceRequest: Boolean = true
    ): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // A missing or unknown permission returns false at once; with forceRequest the
                // dialog is triggered, but its answer is not awaited.
                if (ShizukuBinderChecker.checkPermission() != PackageManager.PERMISSION_GRANTED) {
                    if (forceRequest) {
                        ShizukuBinderChecker.requestPermission(0)
                    }
                    return@runCatching false
                }
                // Binding is only tried when the service is not yet connected, and
                // waitForServiceConnection can suspend here for up to 30 seconds.
                if (!serviceManager.isServiceConnected()) {
                    serviceManager.initialize(context)
                    waitForServiceConnection()
                }
                // Connection is read again after the wait, so a timeout gives success(false),
                // while exceptions thrown by these calls become a failed Result through
                // runCatching.
                serviceManager.isServiceConnected()
            }
        }
    }

    /**
     * 重置权限状态
     */
    fun resetPermissionState() {
        _permissionState.value = PermissionState()
        serviceManager.reset()
    }

    /**
     * 销毁资源
     */
    fun destroy() {
        try {
            // The steps share one try, so an exception from an earlier step skips the steps after
            // it.
            Shizuku.removeRequestPermissionResultListener(resultListener)
            serviceManager.destroy()
            scope.cancel()
        } catch (e: Exception) {
            LogUtils.e(TAG, "Error destroying ShizukuPermissionManager", e)
        }
    }

    /**
     * 根据服务连接状态更新权限状态
     */
    private fun updateServiceStatus(status: ShizukuServiceStatus) {
        // Runs for each status the service manager emits: serviceStatus is always copied, but
        // permissionStatus changes only in the cases below.
        val current = _permissionState.value
        var newState = current.copy(serviceStatus = status)
        when (status) {
            ShizukuServiceStatus.CONNECTED -> {
                // CONNECTED promotes only a CONNECTING status, so a connection event cannot mark
                // an unchecked or denied state as connected.
                if (current.permissionStatus == ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING) {
                    newState = newState.copy(
                        permissionStatus = ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED
                    )
                }
            }
            ShizukuServiceStatus.CONNECTION_FAILED -> {
                newState = newState.copy(
                    permissionStatus = ShizukuPermissionStatus.ERROR,
                    errorType = PermissionErrorType.SERVICE_BINDING_FAILED
                )
            }
            ShizukuServiceStatus.SERVICE_DEAD -> {
                newState = newState.copy(permissionStatus = ShizukuPermissionStatus.ERROR)
            }
            else -> {}
        }
        _permissionState.value = newState
    }

    /**
     * 等待服务连接，最多 30 秒
     */
    private suspend fun waitForServiceConnection() {
        serviceManager.bindService()
        // The wait's own result is discarded, and isServiceConnected decides the outcome
        // afterwards.
        withTimeoutOrNull(30_000L) {
            serviceManager.serviceStatus.first { it == ShizukuServiceStatus.CONNECTED }
        }
        if (serviceManager.isServiceConnected()) {
            LogUtils.d(TAG, "Service connected successfully")
            _permissionState.value = _permissionState.value.copy(
                permissionStatus = ShizukuPermissionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED
            )
        } else {
            LogUtils.w(TAG, "Service connection timeout")
            // A timeout replaces the whole state with the error handler's result instead of
            // copying fields from the current state.
            _permissionState.value = errorHandler.handleServiceConnectionTimeout(null, false)
        }
    }

}
