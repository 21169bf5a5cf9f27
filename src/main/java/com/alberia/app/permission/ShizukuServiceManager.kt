/*
 * Keeps one process-wide binding to the Shizuku user service running CommandService and publishes
 * its state through a StateFlow. A caller stores a context with initialize. Then bindService sets
 * CONNECTING, starts a connection timeout and asks Shizuku to bind. onServiceConnected cancels
 * that timeout and wraps the binder, and a second delayed coroutine later marks the state
 * CONNECTED. Disconnects, timeouts, unbindService and reset all end in resetConnection, which
 * clears the proxy and the connection but keeps a SERVICE_DEAD status. The binder listeners made
 * at construction receive this instance, and destroy cancels the timers, unbinds, unregisters the
 * listeners and cancels the scope.
 */
package com.alberia.app.permission

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.alberia.app.CommandService
import com.alberia.app.ShizukuUtils
import com.alberia.app.ICommandService
import com.alberia.app.common.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rikka.shizuku.Shizuku

/**
 * Manages the binding to the Shizuku user service that hosts [CommandService]
 * and exposes the current connection status.
 */
class ShizukuServiceManager private constructor() {
    /**
     * Binder proxy set in onServiceConnected and cleared by resetConnection; isServiceConnected
     * and getCommandService hand it out only while the status is also CONNECTED.
     */
    private var commandService: ICommandService? = null
    /**
     * Non-null from the start of a bind until resetConnection or a failed bind clears it;
     * unbindService does nothing while it is null.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Application context saved by initialize; while it is missing, bindService returns false and
     * unbindService only logs.
     */
    private var appContext: Context? = null
    /**
     * Fails a bind still CONNECTING after CONNECTION_TIMEOUT seconds; cancelled by a new bind, by
     * either connection callback, by a failed bind and by destroy.
     */
    private var connectionTimeoutJob: Job? = null
    /**
     * The pending delay that moves a connected proxy from CONNECTING to CONNECTED.
     */
    private var verificationJob: Job? = null
    /**
     * SupervisorJob keeps a failing timer from cancelling the scope and its other timers;
     * Main.immediate runs the connection timeout on the main thread, while verification switches
     * to IO; destroy cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // 使用 StateFlow 统一管理服务状态（UI 层可观察）
    internal val _serviceStatus = MutableStateFlow(ShizukuServiceStatus.DISCONNECTED)
    /**
     * Read-only view for observers; writes go through _serviceStatus, which is internal so other
     * code in this module can set it.
     */
    val serviceStatus: StateFlow<ShizukuServiceStatus> = _serviceStatus.asStateFlow()

    // Binder 监听器实例
    private val binderReceivedListener = ShizukuBinderReceivedListener(this)
    /**
     * Both listeners hold this manager; they are registered in init and removed in destroy.
     */
    private val binderDeadListener     = ShizukuBinderDeadListener(this)

    /**
     * Runs once, on the first getInstance call; if registration throws, the error is only logged
     * and construction still completes.
     */
    init {
        try {
            // 注册 Binder 监听
            Shizuku.addBinderReceivedListener(binderReceivedListener)
            Shizuku.addBinderDeadListener(binderDeadListener)
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error initializing ShizukuServiceManager", e)
        }
    }

    /**
     * Clears the proxy and the connection but neither cancels timers nor unbinds. A SERVICE_DEAD
     * status is kept, so a later disconnect callback or unbind does not replace it with
     * DISCONNECTED.
     */
    private fun resetConnection() {
        commandService = null
        serviceConnection = null
        if (_serviceStatus.value != ShizukuServiceStatus.SERVICE_DEAD)
        {
            _serviceStatus.value = ShizukuServiceStatus.DISCONNECTED
        }
    }

    /**
     * CONNECTED is set only after waiting COMMAND_TIMEOUT seconds. The constant is in seconds, so
     * with 3 the delay is 3000 ms. Only a disconnect, a reset or a new connection's bind cancels
     * verificationJob before then; a bind while CONNECTING does not.
     */
    private fun verifyServiceConnection(force: Boolean) {
        // 启动验证超时计时器
        verificationJob = coroutineScope.launch(Dispatchers.IO) {
            delay(ShizukuUtils.COMMAND_TIMEOUT * 1000L)
            try {
                // 确保状态为CONNECTED
                _serviceStatus.value = ShizukuServiceStatus.CONNECTED
            } catch (e: Exception) {
                LogUtils.e("ShizukuUtils", "Service verification failed", e)
                _serviceStatus.value = ShizukuServiceStatus.CONNECTION_FAILED
                resetConnection()
            }
        }
    }

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * During the verification wait the proxy is already set but the status is still CONNECTING, so
     * this returns false until that delay ends.
     */
    fun isServiceConnected(): Boolean = _serviceStatus.value == ShizukuServiceStatus.CONNECTED && commandService != null

    /**
     * True means a bind was started, is already in progress, or is done. It does not mean
     * connected, so watch serviceStatus for the outcome. Pending timers are cancelled only when a
     * new connection starts, so an older timer cannot overwrite its state, while a call during
     * CONNECTING leaves the running wait to set CONNECTED.
     */
    fun bindService(force:Boolean = false): Boolean {
        // Neither early return looks at force, so force never rebinds a live or pending
        // connection.
        if (_serviceStatus.value == ShizukuServiceStatus.CONNECTED) {
            LogUtils.d("ShizukuUtils", "Service already connected")
            return true
        }

        // 重要：检查服务是否已经在连接中
        if (_serviceStatus.value == ShizukuServiceStatus.CONNECTING) {
            LogUtils.d("ShizukuUtils", "Service is already connecting")
            return true
        }

        // Unlike a missing context, an unavailable Shizuku also marks the status
        // CONNECTION_FAILED.
        if( !ShizukuBinderChecker.isShizukuAvailable())
        {
            LogUtils.w("ShizukuUtils", "Shizuku is not available")
            _serviceStatus.value = ShizukuServiceStatus.CONNECTION_FAILED
            return false
        }

        // Returns false without touching the status, so it stays at its previous value, for
        // example DISCONNECTED.
        val context = appContext ?: run {
            LogUtils.e("ShizukuUtils", "Context not initialized")
            return false
        }

        // Stops timers from an earlier attempt before CONNECTING is set, so an old timeout cannot
        // fail this attempt and an old verification cannot mark it CONNECTED.
        connectionTimeoutJob?.cancel()
        verificationJob?.cancel()

        try {
            // 设置连接状态
            _serviceStatus.value = ShizukuServiceStatus.CONNECTING

            // 启动连接超时计时器
            connectionTimeoutJob = coroutineScope.launch {
                // When no connection callback arrives in time, the pending bind is dropped and the
                // status becomes CONNECTION_FAILED so a later bindService can try again.
                delay(ShizukuUtils.CONNECTION_TIMEOUT * 1000L)
                // unbindService resets the status to DISCONNECTED, so CONNECTION_FAILED has to be
                // set after it.
                if (_serviceStatus.value == ShizukuServiceStatus.CONNECTING) {
                    LogUtils.w("ShizukuUtils", "Connection timeout reached")
                    unbindService()
                    _serviceStatus.value = ShizukuServiceStatus.CONNECTION_FAILED
                }
            }

            // The same object is passed to bindUserService and later to unbindUserService, which
            // is why it is kept in serviceConnection.
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                    LogUtils.d("ShizukuUtils", "onServiceConnected called: $name, thread: ${Thread.currentThread().name}")

                    // 取消超时计时器
                    connectionTimeoutJob?.cancel()

                    try {
                        // asInterface wraps the raw binder in the AIDL proxy; the status stays
                        // CONNECTING until verifyServiceConnection's delay ends.
                        commandService = ICommandService.Stub.asInterface(binder)
                        verifyServiceConnection(force)
                    } catch (e: Exception) {
                        LogUtils.e("ShizukuUtils", "Error creating command service", e)
                        _serviceStatus.value = ShizukuServiceStatus.CONNECTION_FAILED
                        resetConnection()
                    }
                }

                // resetConnection also drops the stored connection here, so a later unbindService
                // finds nothing to unbind.
                override fun onServiceDisconnected(name: ComponentName) {
                    LogUtils.w("ShizukuUtils", "onServiceDisconnected called: $name, thread: ${Thread.currentThread().name}")
                    // 取消所有计时器
                    connectionTimeoutJob?.cancel()
                    verificationJob?.cancel()

                    // 重置状态
                    resetConnection()
                }
            }

            // 使用上下文创建ComponentName
            val serviceArgs = Shizuku.UserServiceArgs(
                ComponentName(context, CommandService::class.java)
            )
                .daemon(true)
                .processNameSuffix("command")
                .tag("CommandService")

            // 安全绑定用户服务
            val bindResult = try {
                // bindUserService is tried only when pingBinder reports the Shizuku binder alive;
                // Unit marks a call that returned, and null marks every case where it was skipped
                // or threw.
                if (Shizuku.pingBinder()) {
                    Shizuku.bindUserService(serviceArgs, serviceConnection!!)
                    Unit
                } else {
                    LogUtils.w("ShizukuUtils", "Shizuku binder is not alive")
                    null
                }
            } catch (e: IllegalStateException) {
                LogUtils.e("ShizukuUtils", "Shizuku binder is dead (IllegalStateException)", e)
                null
            } catch (e: SecurityException) {
                LogUtils.e("ShizukuUtils", "Shizuku security exception", e)
                null
            } catch (e: Exception) {
                LogUtils.e("ShizukuUtils", "Error executing Shizuku operation", e)
                null
            }

            // 检查绑定调用是否成功
            if (bindResult == null) {
                // Dropping serviceConnection keeps a later unbindService from passing this
                // never-bound connection to Shizuku.
                LogUtils.e("ShizukuUtils", "Failed to bind user service: Shizuku binder not available")

                // 清理资源并返回false
                connectionTimeoutJob?.cancel()
                _serviceStatus.value = ShizukuServiceStatus.CONNECTION_FAILED
                serviceConnection = null

                return false
            }
            LogUtils.d("ShizukuUtils", "Shizuku.bindUserService called successfully")

            // 成功发起绑定请求
            return true

        } catch (e: Exception) {
            // Catches failures outside the bind call itself, such as building UserServiceArgs, and
            // cleans up the same way as a refused bind, also cancelling verificationJob.
            LogUtils.e("ShizukuUtils", "Error binding user service", e)

            // 清理资源
            connectionTimeoutJob?.cancel()
            verificationJob?.cancel()
            _serviceStatus.value = ShizukuServiceStatus.CONNECTION_FAILED
            serviceConnection = null

            return false
        }
    }

    /**
     * Public entry to resetConnection; unlike unbindService it neither calls Shizuku nor cancels
     * timers.
     */
    fun reset() = resetConnection()

    fun unbindService() {
        try {
            // The args repeat the component, process suffix and tag used when binding, so they
            // name the same user service; daemon is not set here.
            serviceConnection?.let { connection ->
                appContext?.let { context ->
                    Shizuku.unbindUserService(
                        Shizuku.UserServiceArgs(
                            ComponentName(context, CommandService::class.java)
                        )
                            .processNameSuffix("command")
                            .tag("CommandService"),
                        connection,
                        true
                    )
                } ?: run {
                    LogUtils.w("ShizukuUtils", "Context not initialized when unbinding service")
                }
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error unbinding service", e)
        } finally {
            // Runs even when nothing was bound or unbinding threw, so the proxy and connection are
            // always cleared; timers are left running.
            resetConnection()
        }
    }

    /**
     * Timers are cancelled first so none acts during teardown, and the scope is cancelled last.
     * The singleton instance is not cleared, so getInstance keeps returning this object
     * afterwards.
     */
    fun destroy() {
        try {
            connectionTimeoutJob?.cancel()
            verificationJob?.cancel()
            unbindService()
            Shizuku.removeBinderReceivedListener(binderReceivedListener)
            Shizuku.removeBinderDeadListener(binderDeadListener)
            coroutineScope.cancel()
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error destroying ShizukuServiceManager", e)
        }
    }

    /**
     * 返回当前绑定并已连接的 CommandService 引用，如果不可用返回 null。
     */
    fun getCommandService(): ICommandService? {
        return if (isServiceConnected()) commandService else null
    }

    companion object {
        // 单例模式实现
        @Volatile
        private var instance: ShizukuServiceManager? = null

        fun getInstance(): ShizukuServiceManager {
            // Double-checked locking: the @Volatile read skips the lock once set, and the second
            // check inside synchronized stops two threads from each creating a manager and
            // registering listeners twice.
            return instance ?: synchronized(this) {
                instance ?: ShizukuServiceManager().also { instance = it }
            }
        }
    }
}
