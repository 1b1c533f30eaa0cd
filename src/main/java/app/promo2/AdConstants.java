package app.promo2;

import android.content.Context;
import android.preference.PreferenceManager;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Constants of the server protocol and the config the engine falls back to.
 */
public class AdConstants {

    public static final String APP_ID = "com.drasator.shareall";
    public static final String SUCCESS_MESSAGE = "success";
    /**
     * The decrypted reply of a request that has no ad.
     */
    public static final String NO_AD = "no_ads";
    /**
     * Stands for "no stored master config".
     */
    public static final String DEFAULT_VALUE = "NA";
    public static final String DEFAULT_ASSET = "ads_default.json";

    public final Context context;

    public AdConstants(Context context) {
        this.context = context;
    }

    /**
     * The master config shipped in the assets.
     */
    public String getDefaultResponse() {
        try (InputStream in = context.getAssets().open(DEFAULT_ASSET)) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return DEFAULT_VALUE;
        }
    }

    /**
     * The last master reply the server sent, or DEFAULT_VALUE.
     */
    public String getMasterData() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("_ads_response_3", DEFAULT_VALUE);
    }
}
