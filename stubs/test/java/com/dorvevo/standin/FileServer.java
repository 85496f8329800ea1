// Stand-in for the app's servers (updates, materials, icon updates, banners): serves the files of
// one folder over HTTP on loopback. Test scope.
package com.dorvevo.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves the files under {@link #root} at http://127.0.0.1:(a free port)/(path), 404 for anything
 * else, and points the app's server urls at itself (the setting "led.server", read by
 * CoolLED.serverUrl) until {@link #close()}.
 */
public final class FileServer implements AutoCloseable {

    public final File root;
    private final HttpServer server;

    public FileServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
            File file = new File(root, path);
            boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath());
            if (inside && file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("led.server", url());
    }

    /** The server's address, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Writes a file under the served folder, e.g. put("appDownload/app/apk/update.json", json). */
    public File put(String path, String text) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Override
    public void close() {
        System.clearProperty("led.server");
        server.stop(0);
    }
}
