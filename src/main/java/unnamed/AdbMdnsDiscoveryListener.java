/*
 * Receives NsdManager discovery callbacks and hands only the first found service to the callback
 * held in callbackHolder. Any later finds overwrite pendingService instead. The started flag is
 * the one-shot gate; it is flipped with compareAndSet, so two finds arriving together cannot both
 * reach the callback. When discovery stops, fails to start or fails to stop, the instance removes
 * itself from MdnsDiscovery.listeners. A start failure also passes the error code on to listener.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves the first service found; services found while that one is pending are kept in pendingService.
 */
public final class AdbMdnsDiscoveryListener implements NsdManager.DiscoveryListener {
    public ServiceDiscoveryListener listener;
    public OverlayResultHolder callbackHolder; // holds the resolveService callback
    public AtomicBoolean started;
    public AtomicReference pendingService;

    @Override
    public final void onDiscoveryStarted(final String str) {
        // getClass() is used as a null check: a null service type throws NullPointerException
        // before anything is logged.
        str.getClass();
        Log.d("AdbMdnsDiscovery", "Discovery started: ".concat(str));
    }

    @Override
    public final void onDiscoveryStopped(final String s) {
        s.getClass();
        MdnsDiscovery.listeners.remove(this.listener, this);
    }

    @Override
    public final void onServiceFound(final NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        Log.d("AdbMdnsDiscovery", "Service found: " + nsdServiceInfo);
        // Only the call that moves started from false to true goes on to resolve; every other call
        // falls through to pendingService.
        if (!this.started.compareAndSet(false, true)) {
            // Only the most recent extra service is kept, because each set replaces the previous
            // one.
            this.pendingService.set(nsdServiceInfo);
            return;
        }
        final Object value = this.callbackHolder.value;
        // The resolve callback must be stored before the first find; if it is missing,
        // throwUninitialized is called and the throw null that follows ends the call.
        if (value == null) {
            ObjectUtils.throwUninitialized("resolveService");
            throw null;
        }
        ((UnaryFunction) value).invoke(nsdServiceInfo);
    }

    @Override
    public final void onServiceLost(final NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
    }

    @Override
    public final void onStartDiscoveryFailed(final String s, final int n) {
        s.getClass();
        Log.e("AdbMdnsDiscovery", "Discovery start failed: " + n);
        // listener is read into a local before the removal, so the same instance is notified after
        // it has been unregistered.
        final ServiceDiscoveryListener listener = this.listener;
        MdnsDiscovery.listeners.remove(listener, this);
        listener.onStartFailed(n);
    }

    @Override
    public final void onStopDiscoveryFailed(final String s, final int n) {
        s.getClass();
        MdnsDiscovery.listeners.remove(this.listener, this);
    }
}
