/*
 * Connection states of the Shizuku user service, including failure and binder death.
 */
package com.alberia.app.permission

/**
 * Shizuku 用户服务（CommandService）连接状态
 */
enum class ShizukuServiceStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    CONNECTION_FAILED,
    SERVICE_DEAD
}
