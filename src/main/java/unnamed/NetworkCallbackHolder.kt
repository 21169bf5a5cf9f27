/*
 * Both callbacks ignore the network and capabilities they receive and pass only the stored
 * ConnectivityManager to onNetworkChanged, whichever network changed.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Default-network callback of WirelessDebuggingManager: each change may restart the connection. */
class NetworkCallbackHolder(private val connectivityManager: ConnectivityManager) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        WirelessDebuggingManager.onNetworkChanged(connectivityManager)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        WirelessDebuggingManager.onNetworkChanged(connectivityManager)
    }
}
