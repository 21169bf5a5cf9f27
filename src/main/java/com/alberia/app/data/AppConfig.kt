package com.alberia.app.data

import unnamed.fo2

/**
 * 应用配置
 */
data class AppConfig(
    @fo2("digitalGroupUrl")
    val digitalGroupUrl: String = "https://qm.example/q/group-invite",

    /**
     * 内测密码。
     * 后端字段为 betaPassword。
     */
    @fo2("betaPassword")
    val entryPassphrase: String? = null,

    @fo2("configVersion")
    val configVersion: Int = 1,

    /**
     * 内测密码校验间隔，单位天。
     * 后端可通过 betaVerifyIntervalDays 自定义；默认 999 天。
     */
    @fo2("betaVerifyIntervalDays")
    val entryVerifyIntervalDays: Int = 999
)
