package com.alberia.app.adb

import android.app.NotificationManager
import android.content.Context
import android.net.nsd.NsdServiceInfo
import android.os.Build
import unnamed.PairingState
import unnamed.WirelessDebuggingManager

/**
 * mDNS listener of WirelessPairingService for `_adb-tls-pairing._tcp`: a found pairing service ends
 * the search's timeout, is published as PairingState.Found and asks for the code in the notification.
 */
class PairingDiscoveryListener(private val owner: WirelessPairingService) : AdbMdnsDiscovery.DiscoveryListener {

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        val host = if (Build.VERSION.SDK_INT >= 34) {
            serviceInfo.hostAddresses.firstOrNull()?.hostAddress
        } else {
            @Suppress("DEPRECATION")
            serviceInfo.host?.hostAddress
        } ?: "127.0.0.1"
        val port = serviceInfo.port
        owner.pairingHost = host
        owner.pairingPort = port
        owner.cancelJobs()
        WirelessDebuggingManager._pairingState.value = PairingState.Found(host, port)
        val nm = owner.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.notify(2001, WirelessPairingService.buildNotificationWithDefaults(owner, "已找到配对服务，请输入配对码", true, host, port, 16))
    }

    override fun onDiscoveryFailed(errorCode: Int) {
        owner.scheduleRetry("搜索配对服务失败 (代码 $errorCode)")
    }
}
