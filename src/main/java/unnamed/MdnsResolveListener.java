/*
 * Android NSD resolve callback for a single discovered service. On success it logs the service and
 * reports it to listener.onServiceFound only when the session, locality and port checks pass. On
 * failure it logs the error code. resolver.d must be non-null by the time either callback runs;
 * otherwise m81.R("resolveService") runs, followed by throw null.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolve callback for one discovered service. Both outcomes end in
 * MdnsDiscovery.deliverPendingService with the same listener, session, resolving flag and pending
 * reference.
 */
public final class MdnsResolveListener implements NsdManager.ResolveListener {
    /**
     * Key into MdnsDiscovery.listeners and the receiver of onServiceFound.
     */
    public ServiceDiscoveryListener listener;
    /**
     * The session expected under listener in MdnsDiscovery.listeners, compared by identity before
     * delivery.
     */
    public AdbMdnsDiscoveryListener session;
    public AtomicBoolean resolving;
    public AtomicReference pending;
    /**
     * Its d field is read and cast to ContinuationCallback when a callback arrives, not when this
     * listener is built.
     */
    public md2 resolver;

    @Override
    public final void onResolveFailed(final NsdServiceInfo serviceInfo, final int errorCode) {
        // Throws NullPointerException on a null service info before anything is logged.
        serviceInfo.getClass();
        Log.e("AdbMdnsDiscovery", "Resolve failed: " + errorCode);
        Map listeners = MdnsDiscovery.listeners;
        ServiceDiscoveryListener listener_ = this.listener;
        AdbMdnsDiscoveryListener session_ = this.session;
        AtomicBoolean resolving_ = this.resolving;
        AtomicReference pending_ = this.pending;
        Object resolveService = this.resolver.d;
        if (resolveService == null) {
            m81.R("resolveService");
            throw null;
        }
        MdnsDiscovery.deliverPendingService(listener_, session_, resolving_, pending_, (ContinuationCallback) resolveService);
    }

    @Override
    public final void onServiceResolved(final NsdServiceInfo serviceInfo) {
        AtomicReference pending_ = pending;
        AtomicBoolean resolving_ = resolving;
        AdbMdnsDiscoveryListener session_ = session;
        md2 resolver_ = resolver;
        ServiceDiscoveryListener listener_ = listener;

        serviceInfo.getClass();
        Log.d("AdbMdnsDiscovery", "Service resolved: " + serviceInfo);

        // The finally block makes deliverPendingService run whether the service is delivered,
        // ignored, or onServiceFound throws.
        try {
            // Identity comparison: once listeners maps this listener to a different session, or to
            // nothing, this resolve's result is dropped even if it is valid.
            if (MdnsDiscovery.listeners.get(listener_) == session_ && MdnsDiscovery.isLocalService(serviceInfo)) {
                int port = serviceInfo.getPort();
                // Accepts ports 1 to 65535. Anything else is logged and skipped; for example, port
                // 0 never reaches onServiceFound.
                if (1 <= port && port < 65536) {
                    listener_.onServiceFound(serviceInfo);
                } else {
                    Log.d("AdbMdnsDiscovery", "Ignoring invalid port: " + serviceInfo.getPort());
                }
            } else {
                Log.d("AdbMdnsDiscovery", "Ignoring non-local service");
            }
        } finally {
            Object resolveService = resolver_.d;
            if (resolveService == null) {
                m81.R("resolveService");
                throw null;
            }
            MdnsDiscovery.deliverPendingService(listener_, session_, resolving_, pending_, (ContinuationCallback) resolveService);
        }
    }
}
