/*
 * Shows toasts from any thread. The three public helpers pick a duration (long for errors, short
 * for warnings) and pass the message to show, which either displays the toast directly or posts it
 * to the main looper.
 */
package com.alberia.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * 统一的 Toast 提示，可在任意线程调用（在主线程显示）。
 */
object ToastUtils {

    fun showError(context: Context, message: String) = show(context, message, Toast.LENGTH_LONG)

    fun showWarning(context: Context, message: String) = show(context, message, Toast.LENGTH_SHORT)

    /**
     * @param permissionName 缺少的权限或激活方式名称，例如 "Shizuku"、"悬浮窗"
     */
    fun showPermissionError(context: Context, permissionName: String) =
        show(context, "缺少${permissionName}权限，请先授权", Toast.LENGTH_LONG)

    private fun show(context: Context, message: String, duration: Int) {
        // The application context keeps the toast from holding on to an activity; the given
        // context is used only if that is null.
        val appContext = context.applicationContext ?: context
        // On the main thread the toast shows at once; from any other thread a new main-looper
        // Handler posts it, so it appears after the caller has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, message, duration).show() }
        }
    }
}
