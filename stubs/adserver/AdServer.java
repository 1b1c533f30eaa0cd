// Stand-in for the app's ad and config server, for tests on this machine (127.0.0.1). It speaks the
// app's protocol: a POST to /<path> carries {"data": hex(encrypt(json))}; the reply for that path,
// as the test sets it, goes back as {"data": hex(encrypt(reply))}, both with app.crypto.Decryptor.
// A path with no reply set answers 404. The app finds the server through the default preference
// "ads_server_url" (AdLoader.SERVER_URL_KEY).
package adserver;

import app.crypto.Decryptor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer implements HttpHandler {
    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, List<String>> requests = new ConcurrentHashMap<>();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * The base URL to store under "ads_server_url".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The plain JSON (or text) this server encrypts and sends for requests to path.
     */
    public void setReply(String path, String reply) {
        replies.put(path, reply);
    }

    /**
     * The decrypted request bodies received on path, oldest first.
     */
    public List<String> requests(String path) {
        List<String> list = requests.get(path);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Decryptor decryptor = new Decryptor();
        try {
            JsonObject body = new Gson().fromJson(read(exchange.getRequestBody()), JsonObject.class);
            String data = body != null && body.has("data") ? body.get("data").getAsString() : null;
            String plain = data == null || data.isEmpty() ? "" : new String(decryptor.decrypt(data), StandardCharsets.UTF_8);
            requests.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(plain);
            String reply = replies.get(path);
            if (reply == null) {
                send(exchange, 404, "{}");
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("data", Decryptor.bytesToHex(decryptor.encrypt(reply)));
            send(exchange, 200, out.toString());
        } catch (Exception e) {
            send(exchange, 400, "{}");
        }
    }

    private static String read(InputStream in) throws IOException {
        return IOUtils.toString(in, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
