package com.alberia.app.data

import com.google.gson.annotations.SerializedName

/**
 * 应用配置
 */
data class AppConfig(
    @SerializedName("digitalGroupUrl")
    val digitalGroupUrl: String = "https://qm.example/q/group-invite",

    /**
     * 内测密码。
     * 后端字段为 betaPassword。
     */
    @SerializedName("betaPassword")
    val entryPassphrase: String? = null,

    @SerializedName("configVersion")
    val configVersion: Int = 1,

    /**
     * 内测密码校验间隔，单位天。
     * 后端可通过 betaVerifyIntervalDays 自定义；默认 999 天。
     */
    @SerializedName("betaVerifyIntervalDays")
    val entryVerifyIntervalDays: Int = 999
) {
    companion object {
        /** The config used when none could be fetched: no entry passphrase. */
        val DEFAULT = AppConfig()
    }
}
