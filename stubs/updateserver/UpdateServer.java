/*
 * Update-server stand-in (stubs/, see README). The app's update check fetches its update JSON
 * (the UpdateInfo shape of com.alberia.app.data.UpdateInfo) from the URL in its own stored update
 * config, prefs update_prefs/update_config. This small HTTP server on localhost serves that JSON
 * from a file, read afresh on every request, at /version.json.
 *
 * Start:  java stubs/updateserver/UpdateServer.java [port] [file]
 *         (defaults: port 8080, stubs/updateserver/version.json)
 * Tests start it in-process: UpdateServer.start(0, file), then url().
 */
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class UpdateServer {
    public static final String PATH = "/version.json";

    private final HttpServer server;
    private final Path file;

    private UpdateServer(HttpServer server, Path file) {
        this.server = server;
        this.file = file;
    }

    /** Starts serving {@code file} on localhost; port 0 picks a free port. */
    public static UpdateServer start(int port, Path file) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        UpdateServer stub = new UpdateServer(http, file);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    /** The URL to store as the app's update config updateUrl. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            int status;
            byte[] body;
            if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
                status = 405;
                body = new byte[0];
            } else if (!PATH.equals(exchange.getRequestURI().getPath())) {
                status = 404;
                body = new byte[0];
            } else if (!Files.isRegularFile(file)) {
                status = 404;
                body = new byte[0];
            } else {
                status = 200;
                body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            System.out.println("update-server: " + exchange.getRequestMethod() + " "
                    + exchange.getRequestURI() + " -> " + status);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/updateserver/version.json");
        UpdateServer stub = start(port, file);
        System.out.println("update-server: serving " + file.toAbsolutePath() + " at " + stub.url());
    }
}
