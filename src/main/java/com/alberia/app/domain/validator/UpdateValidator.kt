/*
 * Checks update settings and version details by running every field check, collecting each failure
 * message instead of stopping at the first, logging the outcome and returning Success or an Error
 * that holds the messages in check order.
 */
package com.alberia.app.domain.validator

import com.alberia.app.common.LogUtils
import com.alberia.app.data.UpdateConfig
import com.alberia.app.data.UpdateInfo

/**
 * 更新配置验证器
 * 负责验证更新配置和版本信息的有效性
 */
class UpdateValidator {

    /**
     * 验证结果
     */
    sealed class ValidationResult {
        /**
         * 验证失败
         */
        data class Error(val errors: List<String>) : ValidationResult() {
            /**
             * 获取格式化的错误消息
             */
            fun getFormattedErrorMessage(): String {
                // One error prints on a single line after the prefix; two or more print a header
                // followed by one indented dash line per error.
                return if (errors.size == 1) {
                    "配置错误: ${errors.first()}"
                } else {
                    "配置存在多个错误:\n${errors.joinToString("\n") { "  - $it" }}"
                }
            }
        }

        /**
         * 验证成功
         */
        object Success : ValidationResult()
    }

    /**
     * 验证更新配置
     */
    fun validateUpdateConfig(config: UpdateConfig): ValidationResult {
        // An empty URL together with a check interval of 0 gives an Error with two messages, URL
        // first.
        val errors = mutableListOf<String>()

        if (config.updateUrl.isEmpty()) {
            errors.add("更新URL不能为空")
        }
        if (config.checkInterval <= 0) {
            errors.add("检查间隔必须大于0")
        }
        if (config.configVersion <= 0) {
            errors.add("配置版本必须大于0")
        }

        return if (errors.isEmpty()) {
            LogUtils.d("UpdateValidator", "配置验证通过")
            ValidationResult.Success
        } else {
            LogUtils.w("UpdateValidator", "配置验证失败: $errors")
            ValidationResult.Error(errors)
        }
    }

    /**
     * 验证版本信息
     */
    fun validateUpdateInfo(info: UpdateInfo): ValidationResult {
        val errors = mutableListOf<String>()

        // Only an empty string fails these checks; a value of only spaces has nonzero length and
        // passes.
        if (info.versionName.isEmpty()) {
            errors.add("版本名称不能为空")
        }
        if (info.versionCode <= 0) {
            errors.add("版本代码必须大于0")
        }
        if (info.downloadUrl.isEmpty()) {
            errors.add("下载链接不能为空")
        }
        if (info.updateLog.isEmpty()) {
            errors.add("更新日志不能为空")
        }

        return if (errors.isEmpty()) {
            LogUtils.d("UpdateValidator", "配置验证通过: ${info.versionName}")
            ValidationResult.Success
        } else {
            LogUtils.w("UpdateValidator", "配置验证失败: $errors")
            ValidationResult.Error(errors)
        }
    }

    companion object
}
