package catalogue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the wallpaper catalogue server: serves the files of a folder (the sample data in
 * stubs/catalogue) over HTTP on 127.0.0.1. In JSON files, "${server}" is replaced by this
 * server's address, so the catalogue can name its images whatever port the server has.
 */
public class CatalogueServer {

    private final HttpServer server;

    public CatalogueServer(File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            byte[] body;
            int status = 200;
            if (file.isFile() && file.getPath().startsWith(root.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
                if (file.getName().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("${server}", url("")).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                status = 404;
                body = new byte[0];
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address of a path on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }
}
