/*
 * Stores which channel runs privileged commands as one enum name string in a private preferences
 * file, and reads it back as a Method with AUTO as the fallback.
 */
package com.alberia.app

import android.content.Context

/**
 * 用户选择的激活方式（执行特权命令的通道），保存在 SharedPreferences 中。
 */
object ActivationPreference {

    private const val PREFS_NAME = "activation_prefs"
    private const val KEY_METHOD = "preferred_method"

    enum class Method {
        SHIZUKU,
        WIRELESS_DEBUG,
        AUTO
    }

    /**
     * 未保存或保存的值无法识别时返回 AUTO。
     */
    fun getPreferredMethod(context: Context): Method {
        val name = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_METHOD, null)
        // Compares the stored text with each constant's exact name; null, or text no constant
        // carries such as "ROOT", gives AUTO.
        return Method.entries.firstOrNull { it.name == name } ?: Method.AUTO
    }

    fun setPreferredMethod(context: Context, method: Method) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_METHOD, method.name).apply()
    }
}
