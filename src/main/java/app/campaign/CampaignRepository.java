package app.campaign;

import android.content.Context;

import app.crypto.Decryptor;
import app.model.EncryptedPayload;
import app.net.AdLoader;
import app.promo.DeepLinkHandler;
import app.promo.PromoManager;
import app.promo.model.PromoBanner;
import app.promo.model.PromoConfigResponse;
import app.promo2.AdResponseCallbacks;
import app.promo2.RequestParams;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The campaign config of the home screen: asked from the ad server's "campaign" path (off the main
 * thread), or read from the bundled asset. Its icons and pages also feed PromoManager. Card clicks
 * open their URL or promo page through DeepLinkHandler.
 */
public class CampaignRepository extends DeepLinkHandler {
    public final Context context;

    public CampaignRepository(Context context) {
        super(context);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The decrypted reply, or null when there is no server or it fails.
     */
    public String fetchCampaignData() {
        String base = new AdLoader(context, null, 8).getServerUrl();
        if (base == null || base.isEmpty()) {
            return null;
        }
        try {
            EncryptedPayload payload = new EncryptedPayload();
            payload.data = Decryptor.bytesToHex(new Decryptor().encrypt(new Gson().toJson(new RequestParams(context, "campaign"))));
            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            JsonObjectRequest request = new JsonObjectRequest(base + (base.endsWith("/") ? "" : "/") + "campaign",
                    new JSONObject(new Gson().toJson(payload)), future, future);
            if (AdLoader.queue == null) {
                AdLoader.queue = Volley.newRequestQueue(context);
            }
            AdLoader.queue.add(request);
            String json = AdResponseCallbacks.decode(future.get(20, TimeUnit.SECONDS).toString());
            keepPromos(json);
            return json;
        } catch (Exception e) {
            System.out.println("campaign request failed " + e);
            return null;
        }
    }

    /**
     * The text of a bundled asset, or null when it is missing.
     */
    public String readFile(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            String json = out.toString("UTF-8");
            keepPromos(json);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    public static void keepPromos(String json) {
        PromoConfigResponse config = new Gson().fromJson(json, PromoConfigResponse.class);
        if (config != null) {
            PromoManager manager = PromoManager.getInstance();
            manager.config = config;
            manager.icons = new ArrayList<PromoBanner>(config.icons);
            manager.pageConfigs = new ArrayList<>(config.pageConfigs);
        }
    }
}
