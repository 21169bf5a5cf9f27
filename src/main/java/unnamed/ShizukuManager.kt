/*
 * Keeps one process-wide Shizuku permission and service-connection state in a StateFlow and moves
 * it through ConnectionStatus values. checkPermission refuses overlapping runs, then
 * performPermissionCheck tests install, process and permission on the IO dispatcher and, once
 * permission is granted, starts the service and hands off to awaitServiceConnection. A polling
 * loop started at construction corrects the state when the process stops, the service connects or
 * permission is revoked. requestPermission pairs a check and a request with a listener and a latch
 * to yield one success or failure within 30 seconds. Every state write goes through updateState's
 * compare-and-set loop.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import rikka.shizuku.Shizuku
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ShizukuManager private constructor() {

    private val serviceState = ShizukuServiceManager.getInstance()

    /**
     * Creates ErrorMapper's shared instance on first use, re-checking under ErrorMapper.lock so
     * that two managers racing here end with one instance.
     */
    private val serviceHelper: ErrorMapper = ErrorMapper.instance ?: synchronized(ErrorMapper.lock) {
        ErrorMapper.instance ?: ErrorMapper().also { ErrorMapper.instance = it }
    }

    /**
     * The SupervisorJob keeps one failed child, such as the polling loop, from cancelling the
     * others. Launches run on the main thread unless they name another dispatcher.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate
    )

    private val _state = MutableStateFlow(PermissionState())
    val state: StateFlow<PermissionState> = _state.asStateFlow()
    
    // Helper to update state directly
    private fun updateState(update: PermissionState.() -> PermissionState) {
        // Retries when another coroutine changed the state between the read and the write, so the
        // update lambda may run more than once and must only derive from its receiver.
        while (true) {
            val current = _state.value
            if (_state.compareAndSet(current, current.update())) return
        }
    }

    /**
     * Receives `this`, so it is built here and only registered in init, after every property above
     * exists.
     */
    private val permissionResultListener = PermissionResultListener(this)

    private fun checkShizukuProcessState() {
        scope.launch {
            // Has no exit of its own and stops only when scope is cancelled.
            while (true) {
                val processAlive = isShizukuProcessRunning()
                val hasPermission = hasShizukuPermission()
                val isServiceConnected = serviceState.isServiceConnected

                when {
                    !processAlive -> {
                        // A dead process only resets the two granted statuses; any other status,
                        // for example NOT_INSTALLED, stays as it is.
                        if (state.value.status in listOf(
                                ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED,
                                ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING
                            )) {
                            AppLog.warning("ShizukuUtils", "Shizuku 进程已停止，重置状态")
                            updateState {
                                PermissionState(
                                    status = ConnectionStatus.NOT_CHECKED,
                                    error = ErrorCode.SHIZUKU_NOT_RUNNING,
                                    errorMessage = "Shizuku 未运行"
                                )
                            }
                        }
                    }
                    // Completes a pending connection that awaitServiceConnection has not yet seen,
                    // without waiting for its next one-second poll.
                    hasPermission && isServiceConnected && state.value.status == ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING -> {
                        AppLog.info("ShizukuUtils", "Shizuku 服务已连接，更新状态")
                        updateState {
                            copy(
                                status = ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED,
                                connection = ConnectionState.CONNECTED
                            )
                        }
                    }
                    // Revocation is only acted on from the fully connected status; a CONNECTING
                    // state with lost permission is left to the timeout paths.
                    !hasPermission && state.value.status == ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED -> {
                        AppLog.warning("ShizukuUtils", "Shizuku 权限已被撤销")
                        updateState {
                            copy(
                                status = ConnectionStatus.PERMISSION_PENDING_REQUEST,
                                hasPermission = false,
                                isServiceConnected = false
                            )
                        }
                    }
                }

                delay(PROCESS_POLLING_INTERVAL)
            }
        }
    }

    /**
     * Must stay after all property declarations, because it uses scope, _state and
     * permissionResultListener.
     */
    init {
        checkShizukuProcessState()

        try {
            // A registration failure is only logged and construction goes on, so permission
            // results then never reach permissionResultListener.
            Shizuku.addRequestPermissionResultListener(permissionResultListener)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.errorWithException(
                "ShizukuUtils", "Error adding permission result listener", e
            )
        }
    }

    fun checkPermission(context: Context, forceCheck: Boolean) {
        val currentState = state.value
        val oldStatus = currentState.status
        // For CONNECTING this still counts from the timestamp set when CHECKING began, because the
        // later copy() calls keep it.
        val elapsed = System.currentTimeMillis() - currentState.timestamp

        when (oldStatus) {
            ConnectionStatus.CHECKING -> {
                // Example: CHECKING for 45000 ms returns without a new check; at 61000 ms the
                // state is reset to PermissionState() and a fresh check is launched.
                if (elapsed < 60000) {
                    AppLog.debug("ShizukuUtils", "Permission check already in progress (${elapsed}ms elapsed)")
                    return
                } else {
                    AppLog.warning("ShizukuUtils", "Permission check timeout detected (${elapsed}ms), forcing reset")
                    updateState { PermissionState() }
                }
            }
            ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING -> {
                // Past 30 s the state becomes ERROR with a timeout code, and execution falls
                // through to start a new check instead of returning.
                if (elapsed < 30000) {
                    AppLog.debug("ShizukuUtils", "Service connection in progress (${elapsed}ms elapsed)")
                    return
                } else {
                    AppLog.warning("ShizukuUtils", "Service connection timeout detected (${elapsed}ms), forcing reset")
                    updateState {
                        copy(
                            status = ConnectionStatus.ERROR,
                            errorMessage = "服务连接超时",
                            error = ErrorCode.SERVICE_CONNECTION_TIMEOUT
                        )
                    }
                }
            }
            else -> {}
        }

        // Runs off the main thread, so the caller returns at once and reads the outcome from
        // state.
        scope.launch(Dispatchers.IO) {
            performPermissionCheck(context, forceCheck)
        }
    }

    private suspend fun performPermissionCheck(context: Context, forceCheck: Boolean) {
        // Stamps the start time that checkPermission measures its 60 s and 30 s windows against.
        updateState {
            copy(status = ConnectionStatus.CHECKING, timestamp = System.currentTimeMillis())
        }

        // The checks run in a fixed order, and each failure writes its own status and returns; a
        // later test never runs when an earlier one fails.
        if (!isShizukuInstalled(context)) {
            AppLog.debug("ShizukuUtils", "Shizuku not installed")
            updateState {
                copy(
                    status = ConnectionStatus.NOT_INSTALLED,
                    error = ErrorCode.SHIZUKU_NOT_INSTALLED,
                    errorMessage = "Shizuku 未安装",
                    connection = ConnectionState.DISCONNECTED,
                    shizukuVersion = null
                )
            }
            return
        }

        val isRunning = isShizukuProcessRunning()
        if (!isRunning) {
            AppLog.debug("ShizukuUtils", "Shizuku not running")
            updateState {
                copy(
                    status = ConnectionStatus.NOT_RUNNING,
                    error = ErrorCode.SHIZUKU_NOT_RUNNING,
                    errorMessage = "Shizuku 未运行",
                    connection = ConnectionState.DISCONNECTED
                )
            }
            return
        }

        // The version is only stored in the PERMISSION_PENDING_REQUEST state; when it is null,
        // shizukuVersion becomes null.
        val version = getShizukuServerVersion()
        AppLog.debug("ShizukuUtils", "Shizuku running (version=$version)")

        val hasPermission = hasShizukuPermission()
        if (!hasPermission) {
            AppLog.debug("ShizukuUtils", "Shizuku permission not granted, requires authorization")
            updateState {
                copy(
                    status = ConnectionStatus.PERMISSION_PENDING_REQUEST,
                    error = ErrorCode.SHIZUKU_PERMISSION_NOT_GRANTED,
                    errorMessage = "需要 Shizuku 授权",
                    connection = ConnectionState.DISCONNECTED,
                    shizukuVersion = version?.raw,
                    hasPermission = false
                )
            }
            return
        }

        AppLog.debug("ShizukuUtils", "Shizuku permission granted, initializing service connection")

        // Set before the service starts, so a checkPermission call arriving in the meantime
        // returns early for up to 30 s.
        updateState {
            copy(
                status = ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING,
                hasPermission = true,
                connection = ConnectionState.CONNECTING
            )
        }

        // Launched on scope's main dispatcher without being awaited, so performPermissionCheck
        // returns while the connection wait continues.
        scope.launch {
            ShizukuServiceManager.getInstance().initializeService()
            awaitServiceConnection()
        }
    }

    /**
     * Blocks an IO thread for up to 30 s. It returns success only on
     * PERMISSION_GRANTED_SERVICE_CONNECTED and failure on a denial or a timeout; the status
     * changes come from elsewhere through PermissionManager.
     */
    suspend fun requestPermission(context: Context, forceCheck: Boolean): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            checkPermission(context, forceCheck)

            val latch = CountDownLatch(1)
            // Stays as the timeout failure unless the listener replaces it before the latch is
            // released.
            var result: Result<Boolean> = Result.failure(Exception("权限请求超时"))

            // Unregisters itself on either final outcome so that later state changes cannot
            // overwrite result.
            val listener = object : PermissionStateListener {
                override fun onPermissionStateChanged(newState: PermissionState, oldState: PermissionState?) {
                    when (newState.status) {
                        ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED -> {
                            result = Result.success(true)
                            latch.countDown()
                            PermissionManager.removePermissionStateListener(this)
                        }
                        ConnectionStatus.PERMISSION_DENIED, ConnectionStatus.USER_REJECTED -> {
                            // Uses the state's own error message when one is set, or the generic
                            // denial text otherwise.
                            result = Result.failure(Exception(newState.errorMessage ?: "权限被拒绝"))
                            latch.countDown()
                            PermissionManager.removePermissionStateListener(this)
                        }
                        else -> {}
                    }
                }
            }

            // Registered before the request is sent, so a prompt answer to the request still
            // counts down the latch.
            PermissionManager.addPermissionStateListener(listener)
            requestShizukuPermission(context)

            withContext(Dispatchers.IO) {
                // Returns false after 30 s without a countDown; the listener is then removed here,
                // and result keeps its timeout failure.
                val completed = latch.await(30, TimeUnit.SECONDS)
                if (!completed) {
                    PermissionManager.removePermissionStateListener(listener)
                }
            }

            // countDown before a successful await makes the listener's write to result visible on
            // this thread.
            result
        }
    }

    /**
     * Polls once a second for up to 30 s. withTimeoutOrNull ends the wait with null instead of
     * throwing, so the flag is read again below.
     */
    suspend fun awaitServiceConnection() {
        // Wait up to 30 seconds for the service to connect
        withTimeoutOrNull(30000L) {
            while (!serviceState.isServiceConnected) {
                delay(1000)
            }
        }

        // Checking the flag again catches a connection that lands right as the timeout expires.
        if (serviceState.isServiceConnected) {
            AppLog.debug("ShizukuUtils", "Service connected successfully")
            updateState { copy(status = ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED) }
        } else {
            AppLog.warning("ShizukuUtils", "Service connection timeout")
            // Error handler's timeout report
            AppLog.warning("ShizukuUtils", "Service connection timeout")
            // Replaces the whole state rather than copying it, so hasPermission, the version and
            // the timestamp go back to PermissionState defaults.
            updateState {
                PermissionState(
                    status = ConnectionStatus.NOT_CHECKED,
                    connection = ConnectionState.DISCONNECTED,
                    errorMessage = "服务连接超时，请重试",
                    error = ErrorCode.SERVICE_CONNECTION_TIMEOUT
                )
            }
        }
    }

    companion object {
        @Volatile
        private var instance: ShizukuManager? = null
        private val requestLock = Lock(1)

        fun getInstance(): ShizukuManager {
            return instance ?: synchronized(requestLock) {
                instance ?: ShizukuManager().also { instance = it }
            }
        }
    }
}
