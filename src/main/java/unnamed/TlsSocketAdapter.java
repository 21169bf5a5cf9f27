/*
 * Contract for per-platform TLS socket handling: whether a socket is supported, whether ALPN is
 * available, applying settings from a string and a list to a socket, and reading the selected
 * protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    boolean supportsAlpn();

    boolean isSupported(SSLSocket sslSocket);

    void configureTls(SSLSocket sslSocketParameter, String str, List list) throws IOException, NoSuchMethodException;

}
