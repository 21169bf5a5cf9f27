package com.alberia.app.data

/**
 * 更新配置数据类
 */
data class UpdateConfig(
    val updateUrl: String = "https://updates.example/app/version.json",
    val checkInterval: Long = 24 * 60 * 60 * 1000, // 检查间隔（毫秒），默认24小时
    val autoCheck: Boolean = true, // 是否自动检测更新
    val ignoredVersions: Set<String> = emptySet(), // 用户忽略的版本号集合
    val configVersion: Int = 1
)
