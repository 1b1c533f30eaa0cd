package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.crypto.Decryptor;
import app.update.server.request.ResponseCallback;
import app.model.EncryptedPayload;
import app.model.ReferrerRegistration;
import app.model.DeviceRegistration;
import app.model.RequestIdBody;
import app.model.TopicSubscriptionRequest;
import app.promo2.RequestParams;

import com.google.gson.Gson;

import org.json.JSONObject;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java.util.ArrayList;
/**
 * Client of the app's ad and config server. Each request posts {"data": hex(encrypt(json))} to
 * the server's base URL plus the request's path; the JSON reply goes to the listener with the
 * loader's tag. The base URL is the preference "ads_server_url", unset by default, and then every
 * request ends in onError so that callers take their stored or default path.
 */
public class AdLoader {

    public static final String SERVER_URL_KEY = "ads_server_url";
    public static String shareUrl = "https://play.google.com/store/apps/details?id=com.drasator.shareall";
    public static String WEB_PAGE_URL = "https://play.google.com/store/apps/details?id=com.drasator.shareall";
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final String masterApi = "master";
    public final String versionApi = "version";
    public final String referralApi = "referral";
    public final String topicApi = "topic";
    public final String notificationApi = "notification";
    public final String inhouseApi = "inhouse";
    public final String gcmApi = "gcm";

    public final Context context;
    public final ResponseCallback listener;
    public final int tag;
    public final Client client;
    public final ResponseHandler responseHandler;

    public AdLoader(Context context, ResponseCallback listener, int tag) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.tag = tag;
        this.client = new Client();
        this.responseHandler = new ResponseHandler();
    }

    public boolean isReady() {
        return listener != null;
    }

    /**
     * The in-house ad request for the unit set by client.loadContent.
     */
    public void start(EncryptedPayload payload) {
        client.request(inhouseApi, payload, responseHandler);
    }

    /**
     * The notification request for client.notificationId.
     */
    public void load(EncryptedPayload payload) {
        client.request(notificationApi, payload, responseHandler);
    }

    public String getServerUrl() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_URL_KEY, "");
    }

    /**
     * Builds and sends the requests; its fields are the request-specific values.
     */
    public class Client {
        public ArrayList<String> list;
        public String notificationId;
        public String adUnit;
        public String token;

        public void loadContent(String adUnit) {
            this.adUnit = adUnit;
        }

        public Object body() {
            switch (tag) {
                case 2:
                    return new DeviceRegistration(context, token);
                case 3:
                    return new RequestIdBody(notificationId);
                case 5:
                    return new ReferrerRegistration(context, PreferenceManager.getDefaultSharedPreferences(context).getString("key_referrerId_3", "NA"));
                case 6:
                case 8:
                    return new RequestParams(context, adUnit);
                case 7:
                    return new TopicSubscriptionRequest(context, list == null ? new ArrayList<String>() : list);
                case 4:
                    return new RequestParams(context, "version");
                default:
                    return new RequestParams(context, "master");
            }
        }

        public void request(final String api, final EncryptedPayload payload, final ResponseHandler handler) {
            final Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONObject reply = new JSONObject(post(api, payload));
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onResponse(reply);
                            }
                        });
                    } catch (Exception e) {
                        main.post(new ErrorTask(handler, String.valueOf(e)));
                    }
                }
            });
        }

        /**
         * Sends the request and waits for the reply's text; call it off the main thread.
         */
        public String post(String api, EncryptedPayload payload) throws Exception {
            String base = getServerUrl();
            if (base == null || base.isEmpty()) {
                throw new IOException("No server set");
            }
            payload.data = Decryptor.bytesToHex(new Decryptor().encrypt(new Gson().toJson(body())));
            HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + api).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return IOUtils.toString(in, StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        }
    }

    /**
     * Hands the reply or the error to the listener, on the main thread.
     */
    public class ResponseHandler {
        public void onResponse(JSONObject response) {
            listener.onSuccess(response, tag, false);
        }

        public void fail(String error) {
            listener.onError(error, tag);
        }
    }

    public static class ErrorTask implements Runnable {
        public final ResponseHandler handler;
        public final String error;

        public ErrorTask(ResponseHandler handler, String error) {
            this.handler = handler;
            this.error = error;
        }

        @Override
        public void run() {
            handler.fail(error);
        }
    }
}
