// Stand-in for the two outside servers of the update check: the app store's details page, which
// DownLoadAppDetails and NotificationAlarmReceiver read the "Current Version" from, and the
// update-check server that CheckUpdateRequest posts to. It answers from the versions a run gives it
// (setStoreVersion for the pages, setLatestVersion for the check); point the app at it with the
// "store_url" and "update_url" preferences.
package server.update;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Decryptor;

public class UpdateServer {
    public static final String STORE_PATH = "/store/apps/details";
    public static final String CHECK_PATH = "/engine/supdate/checkupdate";

    public final Map<String, String> storeVersions = new ConcurrentHashMap<>();
    public final Map<String, String> latestVersions = new ConcurrentHashMap<>();
    public final HttpServer server;
    public int checkCount;

    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(STORE_PATH, this::serveStorePage);
        server.createContext(CHECK_PATH, this::answerCheck);
        server.start();
    }

    public void setStoreVersion(String packageName, String version) {
        storeVersions.put(packageName, version);
    }

    public void setLatestVersion(String packageName, String version) {
        latestVersions.put(packageName, version);
    }

    public String storeUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + STORE_PATH + "?id=";
    }

    public String updateUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + CHECK_PATH + "?engv=3";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A details page naming the version after a "Current Version" label; unknown apps get 404.
     */
    public void serveStorePage(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String id = query != null && query.startsWith("id=") ? URLDecoder.decode(query.substring(3), "UTF-8") : null;
        String version = id == null ? null : storeVersions.get(id);
        if (version == null) {
            reply(exchange, 404, "text/html", "<html><body>Not found</body></html>");
        } else {
            reply(exchange, 200, "text/html", "<html><body><h1>" + id + "</h1><div class=\"row\"><div>Current Version</div><span>"
                    + version + "</span></div></body></html>");
        }
    }

    /**
     * Decrypts the device report and answers one record per reported app, in the same order: the
     * latest version when the run set one, else the installed version (no update).
     */
    public void answerCheck(HttpExchange exchange) throws IOException {
        checkCount++;
        try {
            Gson gson = new Gson();
            JsonObject request = gson.fromJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
            Decryptor decryptor = new Decryptor();
            JsonObject report = gson.fromJson(new String(decryptor.decrypt(request.get("data").getAsString()), StandardCharsets.UTF_8), JsonObject.class);
            JsonArray packages = new JsonArray();
            for (JsonElement element : report.getAsJsonArray("app_details")) {
                JsonObject app = element.getAsJsonObject();
                String packageName = app.get("package_name").getAsString();
                String stored = latestVersions.get(packageName);
                JsonObject record = new JsonObject();
                record.addProperty("package_name", packageName);
                JsonElement installed = app.get("currentversion");
                record.addProperty("version", stored != null ? stored : installed == null ? "" : installed.getAsString());
                packages.add(record);
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", "0");
            result.add("packages", packages);
            JsonObject response = new JsonObject();
            response.addProperty("data", Decryptor.bytesToHex(decryptor.encrypt(gson.toJson(result))));
            reply(exchange, 200, "application/json", gson.toJson(response));
        } catch (Exception e) {
            reply(exchange, 400, "application/json", "{\"status\":\"1\"}");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return IOUtils.toByteArray(in);
    }

    private static void reply(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
