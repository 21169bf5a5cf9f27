package com.alberia.app.utils

/**
 * 权限检查数据类，用于批量权限检查
 */
data class PermissionCheck(
    val permissionName: String,
    val isGranted: Boolean,
    val onDenied: (() -> Unit)? = null
)
