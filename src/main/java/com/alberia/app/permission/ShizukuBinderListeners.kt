/*
 * Both listeners act on the ShizukuServiceManager passed in, writing its _serviceStatus directly.
 * When the binder arrives, no permission request is made, and without an existing grant nothing is
 * bound. When the binder dies, SERVICE_DEAD is set first and then reset runs.
 */
package com.alberia.app.permission

import android.content.pm.PackageManager
import com.alberia.app.common.LogUtils
import rikka.shizuku.Shizuku

/**
 * Shizuku binder 到达时：若本应用已获授权，则绑定 CommandService 用户服务。
 */
class ShizukuBinderReceivedListener(
    private val manager: ShizukuServiceManager
) : Shizuku.OnBinderReceivedListener {
    override fun onBinderReceived() {
        LogUtils.d("ShizukuUtils", "Shizuku binder received")
        if (ShizukuBinderChecker.checkPermission() == PackageManager.PERMISSION_GRANTED) {
            manager.bindService()
        }
    }
}

/**
 * Shizuku binder 死亡时：标记 SERVICE_DEAD 并清除已绑定的服务。
 */
class ShizukuBinderDeadListener(
    private val manager: ShizukuServiceManager
) : Shizuku.OnBinderDeadListener {
    override fun onBinderDead() {
        LogUtils.w("ShizukuUtils", "Shizuku binder dead")
        manager._serviceStatus.value = ShizukuServiceStatus.SERVICE_DEAD
        manager.reset()
    }
}
