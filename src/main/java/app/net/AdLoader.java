package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.crypto.Decryptor;
import app.model.EncryptedPayload;
import app.model.ReferrerRegistration;
import app.model.DeviceRegistration;
import app.model.RequestIdBody;
import app.model.TopicSubscriptionRequest;
import app.promo2.RequestParams;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import org.json.JSONObject;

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
    public static RequestQueue queue;

    public final String masterApi = "master";
    public final String versionApi = "version";
    public final String referralApi = "referral";
    public final String topicApi = "topic";
    public final String notificationApi = "notification";
    public final String inhouseApi = "inhouse";
    public final String gcmApi = "gcm";

    public final Context context;
    public final HttpResponseListener listener;
    public final int tag;
    public final Client client;
    public final ResponseHandler responseHandler;

    public AdLoader(Context context, HttpResponseListener listener, int tag) {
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
                    return new RequestParams(context, adUnit);
                case 7:
                    return new TopicSubscriptionRequest(context, list == null ? new ArrayList<String>() : list);
                case 4:
                    return new RequestParams(context, "version");
                default:
                    return new RequestParams(context, "master");
            }
        }

        public void request(String api, EncryptedPayload payload, ResponseHandler handler) {
            String base = getServerUrl();
            if (base == null || base.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(new ErrorTask(handler, "No server set"));
                return;
            }
            try {
                payload.data = Decryptor.bytesToHex(new Decryptor().encrypt(new Gson().toJson(body())));
                JsonObjectRequest request = new JsonObjectRequest(base + (base.endsWith("/") ? "" : "/") + api,
                        new JSONObject(new Gson().toJson(payload)), handler, handler);
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                if (queue == null) {
                    queue = Volley.newRequestQueue(context);
                }
                queue.add(request);
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(new ErrorTask(handler, String.valueOf(e)));
            }
        }
    }

    /**
     * Hands Volley's reply or error to the listener.
     */
    public class ResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
        @Override
        public void onResponse(JSONObject response) {
            listener.onResponse(response, tag, false);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            fail(String.valueOf(error));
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
