/*
 * Callbacks reporting either a found NsdServiceInfo or an integer failure code.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

public interface ServiceDiscoveryListener {

    void onServiceFound(NsdServiceInfo serviceInfo);

    void onFailure(int errorCode);
}
