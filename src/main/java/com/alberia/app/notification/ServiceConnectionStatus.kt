/*
 * Stages of listener service state, from not enabled to connected and healthy.
 */
package com.alberia.app.notification

enum class ServiceConnectionStatus {
    NOT_ENABLED,                // 权限未启用
    ENABLED_BUT_NOT_CONNECTED,  // 权限已启用但服务未连接
    CONNECTED_BUT_UNHEALTHY,    // 服务连接但不健康
    CONNECTED_AND_HEALTHY       // 服务已连接且健康
}
