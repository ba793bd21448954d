package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Stand-in for the app store's web pages, which can't be reached here: a small HTTP server on this
 * machine that serves a listing page per package from a data file (package=MMMM dd, yyyy, the
 * listing's "Updated on" date), read on every request; other packages get 404.
 * Start: java -cp target/classes store.StoreServer [port] [data file]; it prints the URL prefix to
 * give the app as -Dstore.url=...
 */
public final class StoreServer {
    public static final String PATH = "/store/apps/details";

    public static HttpServer start(int port, Path listings) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            String id = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("id=")) {
                    id = URLDecoder.decode(pair.substring(3), "UTF-8");
                }
            }
            Properties dates = new Properties();
            try (Reader reader = Files.newBufferedReader(listings, StandardCharsets.UTF_8)) {
                dates.load(reader);
            }
            String date = id == null ? null : dates.getProperty(id);
            byte[] page = (date == null ? "<html><body>Not found</body></html>"
                    : "<html><body><h1>" + id + "</h1><div><div>Updated on</div><div>" + date + "</div></div></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(date == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
        });
        server.start();
        return server;
    }

    /** The URL prefix of a listing on this server, to which the package name is appended. */
    public static String urlPrefix(HttpServer server) {
        return "http://localhost:" + server.getAddress().getPort() + PATH + "?id=";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/store/listings.properties"));
        System.out.println("-Dstore.url=" + urlPrefix(server));
    }
}
