/*
 * Thin wrapper over android.util.Log that emits verbose and debug output only when debugEnabled is
 * true, while info, warning and error output is always emitted.
 */
package com.alberia.app.common

import android.util.Log

/**
 * 统一日志工具类，用于控制日志输出级别
 * 在发布版本中不输出调试日志
 */
object LogUtils {
    
    // 通过反射读取BuildConfig.DEBUG状态
    @JvmField
    val debugEnabled: Boolean = try {
        // The flag is read by reflection once, when the object is first initialized; if the class
        // or field is missing or unreadable, the catch leaves debug logging on.
        val buildConfigClass = Class.forName("com.alberia.app.BuildConfig")
        val debugField = buildConfigClass.getDeclaredField("DEBUG")
        debugField.getBoolean(null)
    } catch (e: Exception) {
        // 如果无法获取BuildConfig.DEBUG，默认开启调试日志
        true
    }
    
    /**
     * 详细调试日志 - 仅在调试模式下输出
     */
    fun v(tag: String, message: String) {
        if (debugEnabled) {
            Log.v(tag, message)
        }
    }
    
    /**
     * 调试日志 - 仅在调试模式下输出
     */
    fun d(tag: String, message: String) {
        if (debugEnabled) {
            Log.d(tag, message)
        }
    }
    
    /**
     * 信息日志 - 始终输出
     */
    fun i(tag: String, message: String) {
        // There is no flag check from here on, so info, warning and error messages reach Log in
        // every build.
        Log.i(tag, message)
    }
    
    /**
     * 警告日志 - 始终输出
     */
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
    
    /**
     * 错误日志 - 始终输出
     */
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
    
    /**
     * 错误日志（带异常）- 始终输出
     */
    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
    
    /**
     * 警告日志（带异常）- 始终输出
     */
    fun w(tag: String, message: String, throwable: Throwable) {
        Log.w(tag, message, throwable)
    }
}
