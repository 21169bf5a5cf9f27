/*
 * Stand-in for the phone's adbd (wireless debugging), for tests and tries on a host without a phone.
 * It listens on localhost only and speaks enough of the ADB wire protocol and of the pairing protocol
 * for the app's own client: CNXN, STLS and a TLS 1.3 session whose client certificate key must be a
 * paired key (else the handshake is refused, as adbd does), classic AUTH (token signature checked
 * against the paired keys) on the port that `tcpip:<port>` opens, OPEN/WRTE/OKAY/CLSE streams for
 * `shell:`/`exec:` (run by `sh -c` on this host, so the device-shell stand-ins on the PATH answer)
 * and `tcpip:`; and the "pair with code" service: TLS 1.3, SPAKE2 with the code plus the TLS
 * exported key material, AES-128-GCM PeerInfo exchange; a paired key is appended to its adb_keys
 * file (one adbkey.pub line each, like /data/misc/adb/adb_keys).
 *
 * Run alone: java ... com.alberia.stubs.adbd.AdbdStandIn <stateDir> <port> [pairingCode]
 */
package com.alberia.stubs.adbd;

import com.alberia.app.adb.AdbPacket;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tls.Certificate;
import org.bouncycastle.tls.CertificateEntry;
import org.bouncycastle.tls.CertificateRequest;
import org.bouncycastle.tls.DefaultTlsServer;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.tls.TlsCredentials;
import org.bouncycastle.tls.TlsServerProtocol;
import org.bouncycastle.tls.crypto.TlsCryptoParameters;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaDefaultTlsCredentialedSigner;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCertificate;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCryptoProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class AdbdStandIn implements Closeable {
    private static final int A_CNXN = 0x4e584e43, A_AUTH = 0x48545541, A_OPEN = 0x4e45504f,
            A_OKAY = 0x59414b4f, A_CLSE = 0x45534c43, A_WRTE = 0x45545257, A_STLS = 0x534c5453;
    private static final int A_VERSION = 0x01000001, MAX_DATA = 1024 * 1024;
    private static final byte[] SHA1_DIGEST_INFO = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e,
            0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};

    private final File keysFile;
    private final KeyPair hostKey;
    private final X509Certificate hostCert;
    private final List<ServerSocket> servers = new CopyOnWriteArrayList<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    /** Every service the stand-in was asked to open, in order (e.g. "shell:settings get global x"). */
    public final List<String> services = new CopyOnWriteArrayList<>();

    public AdbdStandIn(File stateDir) throws Exception {
        stateDir.mkdirs();
        keysFile = new File(stateDir, "adb_keys");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        hostKey = generator.generateKeyPair();
        X500Name name = new X500Name("CN=adbd-stand-in");
        long now = System.currentTimeMillis();
        hostCert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                name, BigInteger.ONE, new Date(now - 86_400_000L), new Date(now + 86_400_000L * 365),
                name, hostKey.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(hostKey.getPrivate())));
    }

    /** Wireless debugging: TLS after STLS; the client certificate's key must be paired. Returns the port. */
    public int startTls(int port) throws IOException {
        return listen(port, socket -> serveAdb(socket, true));
    }

    /** Classic adb over TCP (what `tcpip:<port>` opens): AUTH with a paired key. Returns the port. */
    public int startClassic(int port) throws IOException {
        return listen(port, socket -> serveAdb(socket, false));
    }

    /** The "pair with code" service for the six-digit [code]. Returns its port. */
    public int startPairing(String code) throws IOException {
        // Only the chosen port is returned; unlike adbd, this stub does not advertise the pairing
        // service over mDNS, so the caller must pass this port to the client itself.
        return listen(0, socket -> servePairing(socket, code));
    }

    /** The paired keys (adbkey.pub lines). */
    public List<String> pairedKeys() throws IOException {
        if (!keysFile.exists()) return Collections.emptyList();
        List<String> keys = new ArrayList<>();
        for (String line : Files.readAllLines(keysFile.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) keys.add(line.trim());
        }
        return keys;
    }

    @Override
    public void close() {
        for (ServerSocket server : servers) closeQuietly(server);
        for (Socket client : clients) closeQuietly(client);
        servers.clear();
        clients.clear();
    }

    private interface Handler { void handle(Socket socket) throws Exception; }

    private int listen(int port, Handler handler) throws IOException {
        // Bound to the loopback address only, whereas adbd on a phone listens on the device's
        // network interfaces, so only clients on this host can reach it.
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        servers.add(server);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    clients.add(socket);
                    Thread worker = new Thread(() -> {
                        try {
                            handler.handle(socket);
                        } catch (Exception e) {
                            // The link ends; as adbd, nothing more is said to this client.
                            System.err.println("adbd stand-in: client on " + server.getLocalPort() + " ended: " + e);
                        } finally {
                            closeQuietly(socket);
                            clients.remove(socket);
                        }
                    }, "adbd-stand-in-client");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "adbd-stand-in-" + server.getLocalPort());
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    // ---- ADB wire protocol ----

    private static final class Packet {
        final int command, arg0, arg1;
        final byte[] payload;
        Packet(int command, int arg0, int arg1, byte[] payload) {
            this.command = command; this.arg0 = arg0; this.arg1 = arg1; this.payload = payload;
        }
    }

    private static Packet read(DataInputStream in) throws IOException {
        byte[] header = new byte[24];
        in.readFully(header);
        ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int command = b.getInt(), arg0 = b.getInt(), arg1 = b.getInt(), length = b.getInt();
        b.getInt();
        if (b.getInt() != ~command || length < 0 || length > MAX_DATA) throw new IOException("bad packet");
        byte[] payload = new byte[length];
        in.readFully(payload);
        return new Packet(command, arg0, arg1, payload);
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        out.write(new AdbPacket(command, arg0, arg1, payload).toByteArray());
        out.flush();
    }

    private void serveAdb(Socket socket, boolean tls) throws Exception {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        Packet cnxn = read(in);
        if (cnxn.command != A_CNXN) return;
        if (tls) {
            send(out, A_STLS, 0x01000000, 0, null);
            if (read(in).command != A_STLS) return;
            SSLSocket ssl = (SSLSocket) serverContext().getSocketFactory()
                    .createSocket(socket, "127.0.0.1", socket.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.setNeedClientAuth(true);
            ssl.startHandshake();
            in = new DataInputStream(ssl.getInputStream());
            out = ssl.getOutputStream();
        } else {
            byte[] token = new byte[20];
            new SecureRandom().nextBytes(token);
            send(out, A_AUTH, 1, 0, token);
            Packet auth = read(in);
            // Only one signature is tried here. adbd answers a failed signature with a fresh token
            // and accepts a public key (AUTH type 3) to prompt its user, but in this stub any
            // other reply ends the link.
            if (auth.command != A_AUTH || auth.arg0 != 2 || !signedByPairedKey(token, auth.payload)) {
                // An unknown key: a real device would ask its user; no one can here.
                return;
            }
        }
        // The banner lists no features, unlike adbd, which advertises its feature set here, so a
        // client that checks for a feature finds it absent.
        send(out, A_CNXN, A_VERSION, MAX_DATA, "device::ro.product.name=standin;features=\0".getBytes(StandardCharsets.UTF_8));
        int nextId = 1;
        while (true) {
            Packet p = read(in);
            // All packets other than OPEN are dropped, so the client's OKAY, WRTE and CLSE go
            // nowhere. A shell here gets no input and cannot be closed early, unlike adbd, which
            // forwards WRTE data to the service.
            if (p.command != A_OPEN) continue;
            String service = new String(p.payload, StandardCharsets.UTF_8).replace("\0", "");
            services.add(service);
            int localId = nextId++;
            send(out, A_OKAY, localId, p.arg0, null);
            if (service.startsWith("shell:") || service.startsWith("exec:")) {
                String command = service.substring(service.indexOf(':') + 1);
                Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
                try (InputStream output = process.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = output.read(buffer)) > 0) {
                        // Each WRTE is sent without waiting for the client's OKAY, which adbd's
                        // streams wait for. The loop also blocks until the command ends, so only
                        // one stream runs at a time on a link, while adbd multiplexes them.
                        send(out, A_WRTE, localId, p.arg0, Arrays.copyOf(buffer, n));
                    }
                }
                process.waitFor();
                send(out, A_CLSE, localId, p.arg0, null);
            } else if (service.startsWith("tcpip:")) {
                int port = Integer.parseInt(service.substring("tcpip:".length()).trim());
                send(out, A_WRTE, localId, p.arg0, ("restarting in TCP mode port: " + port + "\n").getBytes(StandardCharsets.UTF_8));
                send(out, A_CLSE, localId, p.arg0, null);
                // adbd restarts itself in TCP mode, which drops its existing connections. Here
                // only this link ends: every listener already open stays open, and a classic
                // listener is added on the given port. A port that does not parse as a number
                // throws before any reply is sent.
                startClassic(port);
                return;
            } else {
                // For a service it does not know, this stub first sends OKAY and then CLSE, so the
                // client sees the stream open before it closes. adbd refuses such an open with
                // CLSE alone.
                send(out, A_CLSE, localId, p.arg0, null);
            }
        }
    }

    private boolean signedByPairedKey(byte[] token, byte[] signature) throws Exception {
        byte[] expected = new byte[SHA1_DIGEST_INFO.length + token.length];
        System.arraycopy(SHA1_DIGEST_INFO, 0, expected, 0, SHA1_DIGEST_INFO.length);
        System.arraycopy(token, 0, expected, SHA1_DIGEST_INFO.length, token.length);
        for (String line : pairedKeys()) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, parseAdbKey(line));
                if (Arrays.equals(cipher.doFinal(signature), expected)) return true;
            } catch (Exception e) {
                // not this key
            }
        }
        return false;
    }

    /** adbkey.pub line -> RSA key: Base64 of { u32 len; u32 n0inv; u32 n[len]; u32 rr[len]; u32 e } LE. */
    static RSAPublicKey parseAdbKey(String line) throws Exception {
        byte[] blob = Base64.getDecoder().decode(line.split(" ")[0]);
        ByteBuffer b = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN);
        int words = b.getInt();
        b.getInt();
        BigInteger n = BigInteger.ZERO;
        for (int i = 0; i < words; i++) {
            n = n.add(BigInteger.valueOf(b.getInt() & 0xffffffffL).shiftLeft(32 * i));
        }
        b.position(b.position() + 4 * words);
        BigInteger e = BigInteger.valueOf(b.getInt() & 0xffffffffL);
        return (RSAPublicKey) java.security.KeyFactory.getInstance("RSA")
                .generatePublic(new java.security.spec.RSAPublicKeySpec(n, e));
    }

    private boolean isPaired(RSAPublicKey key) {
        try {
            for (String line : pairedKeys()) {
                RSAPublicKey known = parseAdbKey(line);
                if (known.getModulus().equals(key.getModulus()) && known.getPublicExponent().equals(key.getPublicExponent())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private SSLContext serverContext() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        char[] password = "standin".toCharArray();
        store.setKeyEntry("adbd", hostKey.getPrivate(), password, new X509Certificate[]{hostCert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        X509TrustManager trust = new X509TrustManager() {
            @Override public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // The debugging port only knows paired keys.
                if ((chain == null || chain.length == 0
                        || !(chain[0].getPublicKey() instanceof RSAPublicKey)
                        || !isPaired((RSAPublicKey) chain[0].getPublicKey()))) {
                    throw new CertificateException("CERTIFICATE_REQUIRED: key not paired");
                }
            }
            @Override public void checkServerTrusted(X509Certificate[] chain, String authType) { }
            @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        };
        SSLContext context = SSLContext.getInstance("TLSv1.3");
        context.init(kmf.getKeyManagers(), new TrustManager[]{trust}, new SecureRandom());
        return context;
    }

    // ---- pairing protocol ----

    private void servePairing(Socket socket, String code) throws Exception {
        JcaTlsCrypto crypto = new JcaTlsCryptoProvider().setProvider(new BouncyCastleProvider()).create(new SecureRandom());
        byte[][] exportedHolder = new byte[1][];
        DefaultTlsServer server = new DefaultTlsServer(crypto) {
            @Override protected ProtocolVersion[] getSupportedVersions() {
                return ProtocolVersion.TLSv13.only();
            }
            @Override public TlsCredentials getCredentials() throws IOException {
                return new JcaDefaultTlsCredentialedSigner(new TlsCryptoParameters(context), crypto, hostKey.getPrivate(),
                        new Certificate(new byte[0], new CertificateEntry[]{new CertificateEntry(new JcaTlsCertificate(crypto, hostCert), null)}),
                        SignatureAndHashAlgorithm.rsa_pss_rsae_sha256);
            }
            @Override public CertificateRequest getCertificateRequest() throws IOException {
                // adbd asks for the client's certificate but the code, not the certificate, is checked.
                return new CertificateRequest(new byte[0], org.bouncycastle.tls.TlsUtils.getDefaultSupportedSignatureAlgorithms(context), null, null);
            }
            @Override public void notifyClientCertificate(org.bouncycastle.tls.Certificate clientCertificate) { }
            @Override public void notifyHandshakeComplete() throws IOException {
                super.notifyHandshakeComplete();
                exportedHolder[0] = context.exportKeyingMaterial("adb-label\0", null, 64);
            }
        };
        TlsServerProtocol tls = new TlsServerProtocol(socket.getInputStream(), socket.getOutputStream());
        tls.accept(server);
        byte[] exported = exportedHolder[0];
        DataInputStream in = new DataInputStream(tls.getInputStream());
        DataOutputStream out = new DataOutputStream(tls.getOutputStream());

        byte[] password = concat(code.getBytes(StandardCharsets.UTF_8), exported);
        com.alberia.app.adb.Spake2 spake = new com.alberia.app.adb.Spake2(false,
                "adb pair server\0".getBytes(StandardCharsets.US_ASCII),
                "adb pair client\0".getBytes(StandardCharsets.US_ASCII));
        byte[] theirMsg = readPairingPacket(in, 0);
        writePairingPacket(out, 0, spake.generateMessage(password));
        byte[] key = spake.processMessage(theirMsg);
        if (key == null) return;
        byte[] aesKey = hkdf(key);

        byte[] peerInfo;
        try {
            peerInfo = gcm(Cipher.DECRYPT_MODE, aesKey, readPairingPacket(in, 1));
        } catch (javax.crypto.AEADBadTagException wrongCode) {
            return; // another code: the link is dropped
        }
        if (peerInfo.length != 8192 || peerInfo[0] != 0) return;
        int end = 1;
        while (end < peerInfo.length && peerInfo[end] != 0) end++;
        String publicKey = new String(peerInfo, 1, end - 1, StandardCharsets.UTF_8);
        parseAdbKey(publicKey);
        Files.write(keysFile.toPath(), (publicKey + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);

        byte[] mine = new byte[8192];
        mine[0] = 1; // ADB_DEVICE_GUID
        byte[] guid = ("adb-standin-" + Integer.toHexString(hostCert.hashCode())).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(guid, 0, mine, 1, guid.length);
        writePairingPacket(out, 1, gcm(Cipher.ENCRYPT_MODE, aesKey, mine));
    }

    private static byte[] readPairingPacket(DataInputStream in, int type) throws IOException {
        int version = in.readUnsignedByte();
        int t = in.readUnsignedByte();
        int size = in.readInt();
        if (version != 1 || t != type || size <= 0 || size > 16384) throw new IOException("bad pairing packet");
        byte[] payload = new byte[size];
        in.readFully(payload);
        return payload;
    }

    private static void writePairingPacket(DataOutputStream out, int type, byte[] payload) throws IOException {
        out.writeByte(1);
        out.writeByte(type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    private static byte[] hkdf(byte[] key) {
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());
        generator.init(new HKDFParameters(key, null, "adb pairing_auth aes-128-gcm key".getBytes(StandardCharsets.US_ASCII)));
        byte[] out = new byte[16];
        generator.generateBytes(out, 0, out.length);
        return out;
    }

    private static byte[] gcm(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, new byte[12]));
        return cipher.doFinal(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        AdbdStandIn adbd = new AdbdStandIn(new File(args[0]));
        System.out.println("adbd stand-in: wireless debugging on 127.0.0.1:" + adbd.startTls(Integer.parseInt(args[1])));
        if (args.length > 2) {
            System.out.println("adbd stand-in: pairing service for code " + args[2] + " on 127.0.0.1:" + adbd.startPairing(args[2]));
        }
        Thread.currentThread().join();
    }
}
