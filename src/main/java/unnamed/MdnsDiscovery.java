/*
 * Discovers network services through Android's NsdManager. listeners maps each
 * ServiceDiscoveryListener to the NSD listener it registered; the entry is added when discovery
 * starts and removed when it stops or fails to start. deliverPendingService hands a pending
 * service to a continuation at most once, and only while the NSD listener is still the registered
 * one. isLocalService checks whether a service's host addresses belong to one of this device's
 * network interfaces.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MdnsDiscovery {
    public static final Map listeners = Collections.synchronizedMap(new HashMap());

    public static void deliverPendingService(final ServiceDiscoveryListener listener, NsdManager.DiscoveryListener discoveryListener, final AtomicBoolean atomicBoolean, AtomicReference atomicReference, ContinuationCallback continuationCallback) {
        // The flag is cleared first. The compareAndSet below then succeeds only if no other thread
        // claimed delivery in between.
        atomicBoolean.set(false);
        Map map = listeners;
        // This is an identity check: results from an NSD listener that has been replaced or
        // stopped are dropped, and its pending service is cleared.
        if (map.get(listener) != discoveryListener) {
            atomicReference.set(null);
            return;
        }
        // getAndSet takes the pending service out, so only one caller can see a given value.
        final NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) atomicReference.getAndSet(null);
        if (nsdServiceInfo == null || !atomicBoolean.compareAndSet(false, true)) {
            return;
        }
        continuationCallback.invoke(nsdServiceInfo);
    }

    public static boolean isLocalService(NsdServiceInfo nsdServiceInfo) {
        try {
            Set set;
            // API 34 and later report every host address; older versions expose only the single
            // host, which may be null.
            if (Build.VERSION.SDK_INT >= 34) {
                ArrayList arrayList = new ArrayList();
                for (InetAddress inetAddress : nsdServiceInfo.getHostAddresses()) {
                    String hostAddress = inetAddress != null ? inetAddress.getHostAddress() : null;
                    if (hostAddress != null) {
                        arrayList.add(hostAddress);
                    }
                }
                set = CollectionsKt3.toSet(arrayList);
            } else {
                InetAddress host = nsdServiceInfo.getHost();
                String hostAddress = host != null ? host.getHostAddress() : null;
                if (hostAddress != null) {
                    set = SetUtils.setOf(hostAddress);
                } else {
                    set = EmptySetHolder.instance;
                }
            }
            // A service with no known address returns false without enumerating interfaces.
            if (!set.isEmpty()) {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface nextElement = networkInterfaces.nextElement();
                    Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        String localAddress = inetAddresses.nextElement().getHostAddress();
                        // The service and local addresses are matched as text, so both sides must
                        // use the same textual form.
                        if (localAddress != null && set.contains(localAddress)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("AdbMdnsDiscovery", "Failed to check if service is local", e);
            return false;
        }
    }

    public static void startDiscovery(Context context, String str, ServiceDiscoveryListener listener) {
        Map map = listeners;
        // "servicediscovery" is the value of Context.NSD_SERVICE.
        NsdManager nsdManager = (NsdManager) context.getSystemService("servicediscovery");
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final AtomicReference atomicReference = new AtomicReference(null);
        // The NSD listener and the task share the delivered flag, the pending-service reference
        // and the result holder. The holder's value points to the task, so the listener can reach
        // it.
        final OverlayResultHolder resultHolder = new OverlayResultHolder();
        NsdDiscoveryListener discoveryListener = new NsdDiscoveryListener();
        discoveryListener.delivered = atomicBoolean;
        discoveryListener.pendingService = atomicReference;
        discoveryListener.resultHolder = resultHolder;
        discoveryListener.callback = listener;
        DiscoveryTask task = new DiscoveryTask(0);
        task.listener = listener;
        task.discoveryListener = discoveryListener;
        task.nsdManager = nsdManager;
        task.delivered = atomicBoolean;
        task.pendingService = atomicReference;
        task.resultHolder = resultHolder;
        resultHolder.value = task;
        try {
            // The mapping is stored before discovery starts, so callbacks that arrive at once find
            // their listener registered. If the start fails, the mapping is removed and the caller
            // gets onFailure(-1).
            map.put(listener, discoveryListener);
            // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
            nsdManager.discoverServices(str, 1, discoveryListener);
        } catch (Exception e) {
            Log.e("AdbMdnsDiscovery", "Failed to start discovery", e);
            map.remove(listener);
            listener.onFailure(-1);
        }
    }

    public static void stopDiscovery(Context context, ServiceDiscoveryListener callback) {
        NsdManager nsdManager = (NsdManager) context.getSystemService("servicediscovery");
        // Removing the mapping first makes deliverPendingService drop any result that arrives
        // later. A failed stop is only logged at debug level.
        NsdManager.DiscoveryListener discoveryListener = (NsdManager.DiscoveryListener) listeners.remove(callback);
        if (discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (Exception e) {
                Log.d("AdbMdnsDiscovery", "Failed to stop discovery", e);
            }
        }
    }
}
