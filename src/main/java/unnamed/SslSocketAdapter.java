/*
 * Tests whether an SSLSocket is supported and builds a TlsSocketAdapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    TlsSocketAdapter createSocketAdapter(SSLSocket socket) throws NoSuchMethodException;
}
