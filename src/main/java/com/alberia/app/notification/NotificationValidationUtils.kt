/*
 * Checks notification keys for emptiness in two styles: one throws IllegalArgumentException, the
 * other returns an error Result for early return, or null when the key is valid.
 */
package com.alberia.app.notification

import androidx.compose.runtime.internal.StabilityInferred
import com.alberia.app.common.Result

/**
 * 通知验证工具类
 */
@StabilityInferred(parameters = 1)
object NotificationValidationUtils {

    /**
     * 验证通知Key，为空时抛出异常
     */
    fun requireValidNotificationKey(key: String) {
        require(key.isNotEmpty()) { "通知key不能为空" }
    }

    /**
     * 验证通知Key有效性
     * @return 无效时返回错误结果，有效时返回null
     */
    fun validateNotificationKey(key: String): Result<Unit>? {
        // Only an empty string fails; a key made of spaces passes.
        if (key.isEmpty()) {
            return Result.error(Exception("通知key不能为空"))
        }
        return null
    }
}
