/*
 * Finds ADB wireless pairing or connect services through Android's NsdManager and reports only
 * those that resolve to an address of this device. startDiscovery registers a platform listener in
 * activeListeners under the caller's listener. Each service it finds is resolved, then checked by
 * isLocalService and a port range test, and only then passed to the caller. stopDiscovery needs
 * that same caller listener to find and stop the platform listener. A failed start removes the
 * entry and reports onDiscoveryFailed.
 */
package com.alberia.app.adb

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.util.Log
import java.net.NetworkInterface
import java.util.Collections

object AdbMdnsDiscovery {
  const val SERVICE_TYPE_PAIRING = "_adb-tls-pairing._tcp"
  const val SERVICE_TYPE_CONNECT = "_adb-tls-connect._tcp"

  /**
   * Wrapped with synchronizedMap so that each put or remove from start, stop and the failure
   * callbacks is atomic on its own.
   */
  private val activeListeners = Collections.synchronizedMap(mutableMapOf<DiscoveryListener, NsdManager.DiscoveryListener>())

  interface DiscoveryListener {
    fun onServiceFound(serviceInfo: NsdServiceInfo)
    fun onDiscoveryFailed(errorCode: Int)
  }

  /**
   * Returns true only when a resolved address string equals an address string of some interface on
   * this device. It returns false when no address is present, when nothing matches, or when any
   * exception is thrown, including while listing interfaces.
   */
  private fun isLocalService(serviceInfo: NsdServiceInfo): Boolean {
    return try {
      // Get service addresses (handling API level differences)
      val serviceAddresses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // API 34 and later can report several host addresses. Entries whose hostAddress is null
        // are dropped.
        serviceInfo.hostAddresses.mapNotNull { it.hostAddress }.toSet()
      } else {
        @Suppress("DEPRECATION")
        serviceInfo.host?.hostAddress?.let { setOf(it) } ?: emptySet()
      }

      // With no address there is nothing to compare, so the service is treated as not local.
      if (serviceAddresses.isNotEmpty()) {
        // Check if the service address matches any of our network interfaces
        NetworkInterface.getNetworkInterfaces().asSequence().forEach { networkInterface ->
          networkInterface.inetAddresses.asSequence().forEach { inetAddress ->
            inetAddress.hostAddress?.let { address ->
              if (serviceAddresses.contains(address)) {
                // This is a non-local return out of the nested forEach lambdas, so the search
                // stops at the first matching address.
                return true
              }
            }
          }
        }
      }
      false
    } catch (e: Exception) {
      Log.e("AdbMdnsDiscovery", "Failed to check if service is local", e)
      false
    }
  }

  fun startDiscovery(context: Context, serviceType: String, listener: DiscoveryListener) {
    val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    val discoveryListener = object : NsdManager.DiscoveryListener {
      override fun onDiscoveryStarted(serviceType: String) {
        Log.d("AdbMdnsDiscovery", "Discovery started: $serviceType")
      }

      override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        Log.d("AdbMdnsDiscovery", "Service found: $serviceInfo")
        // A found service has no usable host or port until it is resolved, so the caller is
        // notified only from onServiceResolved.
        nsdManager.resolveService(
            serviceInfo,
            object : NsdManager.ResolveListener {
              override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                Log.e("AdbMdnsDiscovery", "Resolve failed: $errorCode")
              }

              override fun onServiceResolved(resolvedService: NsdServiceInfo) {
                Log.d("AdbMdnsDiscovery", "Service resolved: $resolvedService")
                if (isLocalService(resolvedService)) {
                  // Ports outside the valid TCP range, such as 0, are dropped even when the
                  // service is local.
                  if (resolvedService.port in 1..65535) {
                    listener.onServiceFound(resolvedService)
                  } else {
                    Log.d("AdbMdnsDiscovery", "Ignoring invalid port: ${resolvedService.port}")
                  }
                } else {
                  Log.d("AdbMdnsDiscovery", "Ignoring non-local service")
                }
              }
            })
      }

      override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        // Service disappeared
      }

      override fun onDiscoveryStopped(serviceType: String) {
        // Discovery stopped
      }

      // Removing the entry here keeps the map from holding a listener whose discovery never
      // started.
      override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        Log.e("AdbMdnsDiscovery", "Discovery start failed: $errorCode")
        // Clean up our listener reference
        activeListeners.remove(listener)
        // Notify the listener of the failure
        listener.onDiscoveryFailed(errorCode)
      }

      override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        // Clean up our listener reference
        activeListeners.remove(listener)
      }
    }

    try {
      nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
      // The entry is stored only after discoverServices returns without throwing, so a start that
      // throws adds nothing to the map.
      activeListeners[listener] = discoveryListener
    } catch (e: Exception) {
      // An exception thrown by discoverServices itself reaches the caller as error code -1.
      Log.e("AdbMdnsDiscovery", "Failed to start discovery", e)
      // Clean up if start failed
      activeListeners.remove(listener)
      // Notify the listener of the failure
      listener.onDiscoveryFailed(-1)
    }
  }

  fun stopDiscovery(context: Context, listener: DiscoveryListener) {
    val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    // remove both unregisters the listener and returns its platform listener. For an unknown or
    // already stopped listener it returns null, so nothing further happens.
    activeListeners.remove(listener)?.let { discoveryListener ->
      try {
        nsdManager.stopServiceDiscovery(discoveryListener)
      } catch (e: Exception) {
        // Failures while stopping discovery are ignored
      }
    }
  }
}
