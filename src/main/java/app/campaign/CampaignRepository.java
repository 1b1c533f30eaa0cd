package app.campaign;

import android.content.Context;

import app.model.EncryptedPayload;
import app.net.AdLoader;
import app.promo.DeepLinkHandler;
import app.promo.PromoManager;
import app.promo.model.PromoBanner;
import app.promo.model.PromoConfigResponse;
import app.promo2.AdResponseCallbacks;

import com.google.gson.Gson;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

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
        try {
            AdLoader loader = new AdLoader(context, null, 8);
            loader.client.loadContent("campaign");
            String json = AdResponseCallbacks.decode(loader.client.post("campaign", new EncryptedPayload()));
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
            String json = IOUtils.toString(in, StandardCharsets.UTF_8);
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
