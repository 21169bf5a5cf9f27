/*
 * Suspend helpers for the debug features. They refresh the wireless debugging state on the IO
 * dispatcher, load the global animator_duration_scale setting into Compose state, and run a shell
 * command over wireless debugging with one reconnect-and-retry. They also walk the Shizuku status
 * flow through the running, permission and service-binding checks. Failures are reported through
 * OperationLogger or returned as ShellResult instead of thrown, while every catch block here
 * rethrows cancellation.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 调试功能相关的挂起任务
 */
object DebugStatusProbe {

    /**
     * 初始化并获取无线调试状态
     * @param context 应用上下文
     * @param hasActivated 是否已激活
     */
    suspend fun probeInitialState(
        context: Context,
        pkg: String,
        hasActivated: Boolean,
    ) {
        // The refresh runs on Dispatchers.IO; only a failed result is reported, and a null error
        // is shown as "未知原因".
        val result =
            withContext(Dispatchers.IO) {
                WirelessStateManager.refreshState(appContext = context, pkg = pkg, hasActivated = hasActivated)
            }
        if (!result.success) {
            OperationLogger.reportFailure("高级功能", "操作失败：${result.error ?: "未知原因"}", null)
        }
    }

    /**
     * 加载动画速度设置
     * @param hasActivated 是否已激活
     */
    suspend fun loadAnimationSpeed(
        hasActivated: Boolean,
        animationSpeed: MutableState<Float>,
        isLoading: MutableState<Boolean>,
    ) {
        // This return happens before the try, so the finally below does not run and isLoading
        // keeps its current value.
        if (!hasActivated) return

        try {
            AppLog.debug("AnimMicroOpsDialog", "开始读取当前动画速度设置")

            // 读取当前动画速度设置
            val currentScale =
                ShizukuSettingsHelper.readSetting(
                    SettingsNamespace.GLOBAL,
                    "animator_duration_scale",
                )

            // A null setting and a non-numeric one both throw, so both end up in the generic
            // catch, which sets the speed to 1.0.
            if (currentScale != null) {
                // The raw value is turned into a string and trimmed before parsing, so " 0.5\n"
                // parses to 0.5.
                val scaleValue = "$currentScale".trim().toFloatOrNull()
                if (scaleValue != null) {
                    // The value is clamped to 0–5, so a stored 10 shows as 5.0, while the log line
                    // still prints the unclamped 10.0.
                    animationSpeed.value = scaleValue.coerceIn(0f, 5f)
                    AppLog.debug(
                        "AnimMicroOpsDialog",
                        "读取完成 - 当前动画速度: $scaleValue, 设置滑块值: ${animationSpeed.value}",
                    )
                } else {
                    throw IllegalStateException("无法读取有效的动画速度，原始值：$currentScale")
                }
            } else {
                throw IllegalStateException("无法读取有效的动画速度，原始值：$currentScale")
            }
        } catch (c: CancellationException) {
            // Cancellation has to be caught before the generic Exception branch, which would
            // otherwise swallow it and reset the speed.
            throw c
        } catch (e: Exception) {
            AppLog.error("AnimMicroOpsDialog", "读取动画速度设置失败", e)
            OperationLogger.reportFailure("动画微操大师", "读取当前设置失败", null)
            // 使用默认值
            animationSpeed.value = 1.0f
        } finally {
            // Once past the activation check, the loading flag is cleared on success, on failure
            // and on cancellation.
            isLoading.value = false
        }
    }

    /**
     * 执行无线调试 Shell 命令
     * @return 命令执行结果
     */
    suspend fun runWirelessCommand(
        command: String,
        hasActivated: Boolean,
    ): ShellResult {
        // An existing connection is enough. Otherwise an app context and stored credentials are
        // both required before ensureConnected is tried, with a 25 s timeout in manual mode;
        // short-circuiting skips it if either is missing.
        try {
            // 确保连接
            val connected =
                WirelessDebuggingManager.isConnected() ||
                    (
                        WirelessDebuggingManager.getAppContext() != null &&
                            WirelessDebuggingManager.hasStoredCredentials() &&
                            WirelessDebuggingManager.ensureConnected(
                                WirelessDebuggingManager.getAppContext()!!,
                                timeoutMs = 25000L,
                                manual = true,
                            )
                    )

            if (!connected) {
                // The mirrored connection state picks the message: Error carries its own message,
                // Connecting asks for a later retry, and any other state points to activation.
                val state = WirelessDebuggingManager.connectionStateMirror.value
                val error =
                    when (state) {
                        is WirelessState.Error -> "无线调试：${state.message}"
                        is WirelessState.Connecting -> "无线调试正在连接，请稍后重试"
                        else -> "无线调试未连接，请检查独立激活状态"
                    }
                return ShellResult(-1, error = error)
            }

            // initLock is held while the command runs, so this call cannot overlap other code
            // holding that lock. The pair holds the output first and the exit code second.
            val result = synchronized(WirelessDebuggingManager.initLock) { WirelessDebuggingManager.executeShellCommand(command) }
            val exitCode = result.second
            // A nonzero exit code, for example 1, adds an error text but still returns the output
            // in data.
            val error = if (exitCode != 0) "无线调试命令执行失败（exitCode=$exitCode）" else null
            return ShellResult(
                exitCode = exitCode,
                data = result.first,
                error = error,
            )
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            // The full stack trace is added to the current log only when one exists.
            OperationLogger.currentLog()?.append("无线调试传输异常：" + e.stackTraceToString())

            // When not activated there is no retry. The reason is the exception message, or the
            // state-based text when the message is null.
            if (!hasActivated) {
                val reason =
                    e.message
                        ?: run {
                            val st = WirelessDebuggingManager.connectionStateMirror.value
                            when (st) {
                                is WirelessState.Error -> "无线调试：${st.message}"
                                is WirelessState.Connecting -> "无线调试正在连接，请稍后重试"
                                else -> "无线调试未连接，请检查独立激活状态"
                            }
                        }
                return ShellResult(
                    exitCode = -1,
                    error = "无线调试执行异常：$reason",
                    exception = e.stackTraceToString(),
                )
            }

            // 尝试一次重连 + 重试
            return retryWirelessCommand(command, e)
        }
    }

    /**
     * 无线调试 Shell 命令的重连重试逻辑
     * 在首次调用失败后尝试 ensureConnected 并重试一次
     */
    private suspend fun retryWirelessCommand(
        command: String,
        cause: Exception,
    ): ShellResult =
        try {
            // This attempt does not check isConnected first; it always goes through the context,
            // credential and ensureConnected checks.
            val connected =
                WirelessDebuggingManager.getAppContext() != null &&
                    WirelessDebuggingManager.hasStoredCredentials() &&
                    WirelessDebuggingManager.ensureConnected(
                        WirelessDebuggingManager.getAppContext()!!,
                        timeoutMs = 25000L,
                        manual = true,
                    )

            if (connected) {
                val result = synchronized(WirelessDebuggingManager.initLock) { WirelessDebuggingManager.executeShellCommand(command) }
                val exitCode = result.second
                val error = if (exitCode != 0) "无线调试命令执行失败（exitCode=$exitCode）" else null
                ShellResult(
                    exitCode = exitCode,
                    data = result.first,
                    error = error,
                )
            } else {
                // When the reconnect fails, the message and stack trace come from the original
                // cause, not from the reconnect attempt.
                val reason =
                    cause.message
                        ?: run {
                            val st = WirelessDebuggingManager.connectionStateMirror.value
                            when (st) {
                                is WirelessState.Error -> "无线调试：${st.message}"
                                is WirelessState.Connecting -> "无线调试正在连接，请稍后重试"
                                else -> "无线调试未连接，请检查独立激活状态"
                            }
                        }
                ShellResult(
                    exitCode = -1,
                    error = "无线调试执行异常：$reason",
                    exception = cause.stackTraceToString(),
                )
            }
        } catch (c: java.util.concurrent.CancellationException) {
            throw c
        } catch (e2: Exception) {
            // An exception thrown during the retry itself is labelled "重试失败" and carries that
            // second exception's trace.
            val reason =
                e2.message
                    ?: run {
                        val st = WirelessDebuggingManager.connectionStateMirror.value
                        when (st) {
                            is WirelessState.Error ->
                                "无线调试：${st.message}"
                            is WirelessState.Connecting -> "无线调试正在连接，请稍后重试"
                            else -> "无线调试未连接，请检查独立激活状态"
                        }
                    }
            ShellResult(
                exitCode = -1,
                error = "无线调试重试失败：$reason",
                exception = e2.stackTraceToString(),
            )
        }

    /**
     * 检查 Shizuku 状态
     */
    suspend fun checkShizukuStatus(
        shizukuManager: ShizukuManager,
        shouldAutoEnable: Boolean,
    ) {
        // Each stage copies the current status into statusFlow, so fields not named in copy keep
        // their earlier values.
        val flow = shizukuManager.statusFlow
        try {
            // The timestamp is set only here. Later copies keep it, and the catch branch replaces
            // the whole status.
            flow.value = flow.value.copy(status = ShizukuConnectionStatus.CHECKING, timestamp = System.currentTimeMillis())

            // Check if Shizuku is available
            if (!AppUtils.isShizukuRunning()) {
                flow.value = flow.value.copy(status = ShizukuConnectionStatus.SHIZUKU_NOT_RUNNING)
                return
            }

            // Check permission status
            val permissionStatus = AppUtils.shizukuPermissionStatus()
            if (permissionStatus == null) {
                // A null permission status becomes ERROR with type SHIZUKU_NOT_RUNNING. It is
                // reported here because the return leaves the function before the final report.
                flow.value = flow.value.copy(status = ShizukuConnectionStatus.ERROR, error = "无法检查权限状态", state = ShizukuErrorType.SHIZUKU_NOT_RUNNING)
                OperationLogger.reportFailure("检查Shizuku服务", "无法检查权限状态", null)
                return
            }
            AppLog.debug(
                "ShizukuUtils",
                "Shizuku permission status: $permissionStatus",
            )

            // Any status other than PERMISSION_GRANTED, for example PERMISSION_DENIED (-1), ends
            // as PERMISSION_NOT_GRANTED.
            when (permissionStatus) {
                PackageManager.PERMISSION_GRANTED -> {
                    // Permission granted
                    flow.value = flow.value.copy(status = ShizukuConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTING)

                    // Running is checked again just before binding. This return also leaves the
                    // function, so the ERROR report at the end does not run for this case.
                    if (!AppUtils.isShizukuRunning()) {
                        flow.value = flow.value.copy(status = ShizukuConnectionStatus.ERROR, error = "Shizuku 在绑定服务前停止运行", state = ShizukuErrorType.SHIZUKU_NOT_RUNNING)
                        return
                    }

                    // Bind service
                    val bindSuccess = shizukuManager.serviceBinder.bind(shouldAutoEnable)
                    // Only a successful bind goes on to connectService. A failed bind sets ERROR
                    // and falls through to the report at the end.
                    if (bindSuccess) {
                        shizukuManager.connectService()
                    } else {
                        flow.value = flow.value.copy(status = ShizukuConnectionStatus.ERROR, error = "服务绑定失败", state = ShizukuErrorType.SERVICE_BINDING_FAILED)
                    }
                }
                else -> {
                    // Permission not granted
                    flow.value = flow.value.copy(status = ShizukuConnectionStatus.PERMISSION_NOT_GRANTED)
                }
            }
        } catch (c: java.util.concurrent.CancellationException) {
            throw c
        } catch (e: Exception) {
            AppLog.error("ShizukuUtils", "Error checking permission status", e)
            AppLog.error("ShizukuUtils", "Permission check error", e)
            val errorResult = ErrorMapper.map(e)
            // This builds a new ShizukuStatus rather than a copy, from ErrorMapper's pair: first
            // is the error type, second the message. Its status is NOT_CHECKED, so the final ERROR
            // report skips it.
            flow.value = ShizukuStatus(status = ShizukuConnectionStatus.NOT_CHECKED, error = errorResult.second, state = errorResult.first)
        }

        val current = flow.value
        // Reached after a normal end of the try or after the catch. It reports only when the flow
        // still holds ERROR, for example after a failed bind.
        if (current.status == ShizukuConnectionStatus.ERROR) {
            OperationLogger.reportFailure(
                "Shizuku激活",
                current.error ?: "Shizuku 服务连接失败",
                null,
            )
        }
    }
}
