// Stand-in for the app's wallpaper server, which can't be had here: serves the bundled list
// src/main/assets/wallpaper.json over HTTP on this machine's loopback address, where
// AdSettings.wallpaperUrl points.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class WallpaperServer {
    public final HttpServer server;

    /**
     * Serves the file at /wallpaper.json on the given port, or on a free one for port 0.
     */
    public WallpaperServer(int port, File json) throws IOException {
        byte[] body = Files.readAllBytes(json.toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wallpaper.json", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/wallpaper.json";
    }

    public static void main(String[] args) throws IOException {
        WallpaperServer server = new WallpaperServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File("src/main/assets/wallpaper.json"));
        System.out.println("Serving " + server.url());
    }
}
