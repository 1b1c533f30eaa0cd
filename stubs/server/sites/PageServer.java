// Stand-in for the sites a pasted link can point to (Instagram, Facebook, Pinterest, Tumblr, Likee and
// plain file hosts), which can't be had here. A post page names its media in an og:video or og:image meta tag,
// as those pages do, and the media itself is served with HTTP Range support. A run adds the posts it needs
// and points the app at it with the "link_resolver_url" preference (ClipBoardService).
package server.sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PageServer {
    public static final String MEDIA_PATH = "/media/";

    public final HttpServer server;
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();
    /**
     * Pause after each 8 KiB block of media, so a download can be caught while it runs.
     */
    public volatile long blockDelayMillis;

    public PageServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(MEDIA_PATH, this::serveMedia);
        server.createContext("/", this::servePage);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * A post page at path whose og:video (or og:image) tag names the media file fileName.
     */
    public void addPost(String path, String fileName, byte[] bytes, boolean video) {
        media.put(fileName, bytes);
        String property = video ? "og:video" : "og:image";
        pages.put(path, "<html><head><meta property=\"" + property + "\" content=\"" + MEDIA_PATH + fileName
                + "\"></head><body></body></html>");
    }

    public void stop() {
        server.stop(0);
    }

    private void servePage(HttpExchange exchange) throws IOException {
        String page = pages.get(exchange.getRequestURI().getPath());
        if (page == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveMedia(HttpExchange exchange) throws IOException {
        byte[] bytes = media.get(exchange.getRequestURI().getPath().substring(MEDIA_PATH.length()));
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int start = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (matcher != null && matcher.find()) {
            start = Math.min(Integer.parseInt(matcher.group(1)), bytes.length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (bytes.length - 1) + "/" + bytes.length);
            exchange.sendResponseHeaders(206, bytes.length - start);
        } else {
            exchange.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = start; i < bytes.length; i += 8192) {
                out.write(bytes, i, Math.min(8192, bytes.length - i));
                out.flush();
                if (blockDelayMillis > 0) {
                    Thread.sleep(blockDelayMillis);
                }
            }
        } catch (IOException | InterruptedException e) {
            // The app closed the connection, as a pause or cancel does.
        }
    }
}
