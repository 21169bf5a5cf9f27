/*
 * Turns failures from Shizuku permission checks, permission requests and service connections into
 * PermissionState values with ERROR status, logging each one and, when asked and a Context is
 * given, showing a toast. Check and request errors pass through classifyException, which picks an
 * error type from the exception message, and showErrorToast maps that type to a user message.
 * executeRetry waits for the delay from getRetryDelay before running a caller-supplied action.
 * Callers reach the handler through the single instance from getInstance.
 */
package com.alberia.app.permission

import android.content.Context
import com.alberia.app.common.LogUtils
import com.alberia.app.utils.ToastUtils
import kotlinx.coroutines.delay

/**
 * 权限错误处理器
 *
 * 负责处理权限相关的错误，包括：
 * - 错误分类和识别
 * - 错误提示显示
 * - 重试机制管理
 * - 错误日志记录
 */
class PermissionErrorHandler private constructor() {

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls to getInstance still
         * build one instance.
         */
        private val lazyInstance: PermissionErrorHandler by lazy {
            PermissionErrorHandler()
        }

        fun getInstance(): PermissionErrorHandler = lazyInstance

        /**
         * 分类错误类型
         */
        private fun classifyException(exception: Exception): Pair<PermissionErrorType, String> {
            // A null message becomes the fallback text, which matches no keyword and so yields
            // UNKNOWN_ERROR carrying that text.
            val message = exception.message ?: "未知错误"

            // Branches are tried in order and matching is case-sensitive, so the first hit wins:
            // "Shizuku service not running" becomes SHIZUKU_NOT_RUNNING rather than
            // SERVICE_BINDING_FAILED, and "bind permission" becomes PERMISSION_REQUEST_FAILED.
            return when {
                message.contains("Shizuku") && message.contains("not running") -> {
                    PermissionErrorType.SHIZUKU_NOT_RUNNING to "Shizuku未运行"
                }
                message.contains("version") -> {
                    PermissionErrorType.SHIZUKU_VERSION_TOO_LOW to "Shizuku版本过低"
                }
                message.contains("permission") -> {
                    PermissionErrorType.PERMISSION_REQUEST_FAILED to "权限请求失败"
                }
                message.contains("service") || message.contains("bind") -> {
                    PermissionErrorType.SERVICE_BINDING_FAILED to "服务绑定失败"
                }
                else -> {
                    PermissionErrorType.UNKNOWN_ERROR to message
                }
            }
        }

        /**
         * 显示错误提示
         */
        private fun showErrorToast(
            context: Context,
            errorType: PermissionErrorType,
            errorMessage: String
        ) {
            // The when has no else, so a new PermissionErrorType constant needs a branch here;
            // classifyException never returns the timeout type, so that branch is not reached from
            // the check and request handlers.
            val message = when (errorType) {
                PermissionErrorType.SHIZUKU_NOT_RUNNING ->
                    "请先启动Shizuku应用"
                PermissionErrorType.SHIZUKU_VERSION_TOO_LOW ->
                    "Shizuku版本过低，请更新到最新版本"
                PermissionErrorType.PERMISSION_REQUEST_FAILED ->
                    "权限请求失败，请重试"
                PermissionErrorType.SERVICE_BINDING_FAILED ->
                    "服务连接失败，请检查Shizuku状态"
                PermissionErrorType.SERVICE_CONNECTION_TIMEOUT ->
                    "服务连接超时，请重试"
                PermissionErrorType.UNKNOWN_ERROR ->
                    errorMessage
            }

            ToastUtils.showError(context, message)
        }
    }

    /**
     * 处理权限检查错误
     */
    fun handlePermissionCheckError(
        exception: Exception,
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.e("ShizukuUtils", "Permission check error", exception)

        // The returned state carries the short classified label, not the raw exception text.
        val (errorType, errorMessage) = classifyException(exception)

        if (showToast && context != null) {
            showErrorToast(context, errorType, errorMessage)
        }

        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.ERROR,
            errorMessage = errorMessage,
            errorType = errorType
        )
    }

    /**
     * 处理权限请求错误
     */
    fun handlePermissionRequestError(
        exception: Exception,
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.e("ShizukuUtils", "Permission request error", exception)

        val (errorType, errorMessage) = classifyException(exception)

        if (showToast && context != null) {
            showErrorToast(context, errorType, errorMessage)
        }

        // The toast follows the classified type, but the returned state always records
        // PERMISSION_REQUEST_FAILED with the raw message prefixed.
        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.ERROR,
            errorMessage = "权限请求失败：${exception.message}",
            errorType = PermissionErrorType.PERMISSION_REQUEST_FAILED
        )
    }

    /**
     * 处理服务连接错误
     */
    fun handleServiceConnectionError(
        exception: Exception,
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.e("ShizukuUtils", "Service connection error", exception)

        // Classification is skipped here; the toast and the state share this prefixed raw message.
        val errorMessage = "服务连接失败：${exception.message}"

        if (showToast && context != null) {
            ToastUtils.showError(context, errorMessage)
        }

        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.ERROR,
            serviceStatus = ShizukuServiceStatus.CONNECTION_FAILED,
            errorMessage = errorMessage,
            errorType = PermissionErrorType.SERVICE_BINDING_FAILED
        )
    }

    /**
     * 处理服务连接超时
     */
    fun handleServiceConnectionTimeout(
        context: Context?,
        showToast: Boolean = true
    ): PermissionState {
        LogUtils.w("ShizukuUtils", "Service connection timeout")

        val errorMessage = "服务连接超时，请重试"

        if (showToast && context != null) {
            ToastUtils.showWarning(context, errorMessage)
        }

        return PermissionState(
            permissionStatus = ShizukuPermissionStatus.ERROR,
            serviceStatus = ShizukuServiceStatus.CONNECTION_FAILED,
            errorMessage = errorMessage,
            errorType = PermissionErrorType.SERVICE_CONNECTION_TIMEOUT
        )
    }

    /**
     * 执行重试操作
     */
    suspend fun executeRetry(
        action: suspend () -> PermissionState,
        currentState: PermissionState
    ): PermissionState {
        // canRetry is false once retryCount reaches maxRetryCount or while isRetrying is set; the
        // state is then returned untouched and no delay happens.
        if (!currentState.canRetry) {
            LogUtils.w("ShizukuUtils", "Cannot retry: max retry count reached or already retrying")
            return currentState
        }

        // A state with no error type gives no base for a delay, so it is returned as is.
        val errorType = currentState.errorType ?: return currentState

        // 延迟后重试
        val retryDelay = getRetryDelay(errorType, currentState.retryCount)
        LogUtils.d("ShizukuUtils", "Retrying after ${retryDelay}ms, attempt ${currentState.retryCount + 1}")

        delay(retryDelay)

        return try {
            // On success the action's state replaces the current one, so it must carry retryCount
            // forward itself if counting should continue.
            action()
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Retry failed", e)
            // The error type is kept and retryCount grows by one, so the next call waits longer;
            // starting from 0 with the default limit of 3, the third failure stops further
            // retries.
            currentState.copy(
                errorMessage = "重试失败：${e.message}",
                retryCount = currentState.retryCount + 1,
                isRetrying = false
            )
        }
    }

    /**
     * 获取重试延迟时间
     */
    fun getRetryDelay(errorType: PermissionErrorType, retryCount: Int): Long {
        // Example: SHIZUKU_NOT_RUNNING at retryCount 2 gives 5000 × 3 = 15000 ms; version, timeout
        // and unknown errors start from 1000 ms.
        val baseDelay = when (errorType) {
            PermissionErrorType.SHIZUKU_NOT_RUNNING -> 5000L // 5秒
            PermissionErrorType.SERVICE_BINDING_FAILED,
            PermissionErrorType.PERMISSION_REQUEST_FAILED -> 3000L // 3秒
            else -> 1000L // 1秒
        }

        // 按重试次数线性增加
        return baseDelay * (retryCount + 1)
    }

    /**
     * 判断是否需要自动重试
     */
    fun shouldAutoRetry(errorType: PermissionErrorType): Boolean {
        // Only the two service-connection types return true; every other type, including
        // UNKNOWN_ERROR, returns false.
        return when (errorType) {
            PermissionErrorType.SERVICE_BINDING_FAILED,
            PermissionErrorType.SERVICE_CONNECTION_TIMEOUT -> true
            else -> false
        }
    }
}
