package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad server and the more-games catalog server: serves on this
 * machine the files of a folder by the request's path, whatever the host, and
 * records what is posted to it. The SDK reaches it through the JVM's
 * http.proxyHost and http.proxyPort settings.
 */
public final class StandInServer {
    /** Each request that was posted: its path, a space, then its body. */
    public final List<String> posts = new ArrayList<String>();
    private final HttpServer server;

    public StandInServer(final File root, final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            final String path = exchange.getRequestURI().getPath();
            byte[] body;
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod())) {
                synchronized (posts) {
                    posts.add(path + " " + new String(readAll(exchange.getRequestBody()), "UTF-8"));
                }
                body = "ok".getBytes("UTF-8");
            } else {
                final File file = new File(root, path);
                if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                } else {
                    status = 404;
                    body = new byte[0];
                }
            }
            reply(exchange, status, body);
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(final HttpExchange exchange, final int status, final byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        final OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] readAll(final InputStream is) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            bos.write(buffer, 0, n);
        }
        return bos.toByteArray();
    }
}
