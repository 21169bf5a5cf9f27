/*
 * Value object that pairs an okhttp3 Address, a Proxy and a socket address, with equality and hash
 * over all three fields.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public okhttp3.Address address;
    public Proxy proxy;
    public InetSocketAddress socketAddress;

    @Override
    public boolean equals(Object toCompare) {
        // Fields are dereferenced directly, so equals and hashCode throw NullPointerException when
        // a field they read is null.
        return (toCompare instanceof Route)
                && ((Route) toCompare).address.equals(address)
                && ((Route) toCompare).proxy.equals(proxy)
                && ((Route) toCompare).socketAddress.equals(socketAddress);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the socket address is printed, so routes that differ by address or proxy print
        // alike.
        return "Route{" + socketAddress + "}";
    }

}
