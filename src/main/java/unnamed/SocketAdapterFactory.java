/*
 * matchesSocket reports no match for any socket, while createSocketAdapter returns a new
 * ProviderSocketAdapter on every call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterFactory implements SslSocketAdapter {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean supported = ProviderPlatform.isSupported;
        return false;
    }

    @Override
    public final TlsSocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        return new ProviderSocketAdapter();
    }
}
