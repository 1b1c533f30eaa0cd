package app.promo2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.model.AdInfo;
import app.consent.ConsentManager;
import app.crypto.Decryptor;
import app.net.AdLoader;
import app.payload.NotificationPayload;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the server's replies: the master config fills AppSettings, BillingCache and
 * GameProviderCache and is kept under "_ads_response_3"; the version reply decides whether the
 * master config is asked again.
 */
public class AdResponseCallbacks {

    public static final String KEY_MASTER = "_ads_response_3";
    public static final String KEY_VERSION = "key_ads_version";

    /**
     * The version reply's app_status, stored under KEY_VERSION once its master reply is taken.
     */
    public String newVersion;

    public interface RequestCallback {
        void startMasterRequest();
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    public interface AdDataCallback {
        void onCampaign(CampaignContent content);
    }

    /**
     * A server reply is {"data": hex}; the stored and default configs are plain JSON.
     */
    public static String decode(String response) throws Exception {
        NotificationPayload payload = new Gson().fromJson(response, NotificationPayload.class);
        if (payload != null && payload.data != null) {
            return new String(new Decryptor().decrypt(payload.data), "UTF-8");
        }
        return response;
    }

    /**
     * Applies a stored or default config. Returns false when it is not a success reply.
     */
    public boolean handleResponse(Context context, String response) {
        try {
            ConfigResponse config = new Gson().fromJson(decode(response), ConfigResponse.class);
            if (config == null || !AdConstants.SUCCESS_MESSAGE.equalsIgnoreCase(config.message)) {
                return false;
            }
            apply(config);
            return true;
        } catch (Exception e) {
            System.out.println("response master parse failed " + e);
            return false;
        }
    }

    /**
     * Applies the master reply and keeps it for later runs.
     */
    public void handleMasterResponse(Context context, String response) {
        if (handleResponse(context, response)) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit().putString(KEY_MASTER, response).commit();
            if (newVersion != null) {
                preferences.edit().putString(KEY_VERSION, newVersion).commit();
            }
        }
    }

    /**
     * The reply's app_status is the server's config version. A new version (or no stored config)
     * asks for the master config; otherwise the stored one, applied at start, stays.
     */
    public void handleVersionResponse(Context context, String response, RequestCallback callback) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String version = null;
        try {
            StatusResponse status = new Gson().fromJson(decode(response), StatusResponse.class);
            version = status == null ? null : status.appStatus;
        } catch (Exception e) {
            System.out.println("response version parse failed " + e);
        }
        String stored = preferences.getString(KEY_MASTER, AdConstants.DEFAULT_VALUE);
        if (version == null || !version.equals(preferences.getString(KEY_VERSION, null))
                || stored.equalsIgnoreCase(AdConstants.DEFAULT_VALUE)) {
            newVersion = version;
            callback.startMasterRequest();
        }
    }

    public void handleReferralResponse(Context context, String response) {
        new ConsentManager(context).setReferrerStatus(isSuccess(response));
    }

    public void handleGcmResponse(Context context, String response) {
        new ConsentManager(context).setGcmStatus(isSuccess(response));
    }

    public static boolean isSuccess(String response) {
        try {
            StatusResponse status = new Gson().fromJson(decode(response), StatusResponse.class);
            return status != null && AdConstants.SUCCESS_MESSAGE.equalsIgnoreCase(status.message);
        } catch (Exception e) {
            return false;
        }
    }

    private static void apply(ConfigResponse config) {
        ArrayList<BillingProduct> billing = new ArrayList<>();
        for (AdsConfig entry : config.adsResponse) {
            List<AdInfo> providers = entry.providers == null ? new ArrayList<AdInfo>() : entry.providers;
            if ("banner".equalsIgnoreCase(entry.type)) {
                AppSettings.bannerAdList = providers;
            } else if ("native".equalsIgnoreCase(entry.type)) {
                AppSettings.nativeExitAdList = providers;
            } else if ("launch_full".equalsIgnoreCase(entry.type)) {
                AppSettings.launchAdList = providers;
            } else if ("exit_full".equalsIgnoreCase(entry.type)) {
                AppSettings.exitAdList = providers;
            } else if ("navigation_full".equalsIgnoreCase(entry.type)) {
                AppSettings.interstitialAdList = providers;
            }
            if (entry.billingItems != null) {
                billing.addAll(entry.billingItems);
            }
            AppSettings.RATE_APP_URL = or(entry.rateUrl, AppSettings.RATE_APP_URL);
            AppSettings.storeUrl = or(entry.moreUrl, AppSettings.storeUrl);
            AppSettings.appLink = or(entry.appUrl, AppSettings.appLink);
            AppSettings.shareMessage = or(entry.shareText, AppSettings.shareMessage);
            AppSettings.feedbackEmail = or(entry.email, AppSettings.feedbackEmail);
            AppSettings.privacyLink = or(entry.privacyPolicy, AppSettings.privacyLink);
            AppSettings.termsLink = or(entry.termsAndConditions, AppSettings.termsLink);
            AppSettings.exitTarget = or(entry.exit, AppSettings.exitTarget);
            AppSettings.rateTitle = or(entry.headerText, AppSettings.rateTitle);
            AppSettings.rateText = or(entry.rateAppText, AppSettings.rateText);
            AppSettings.bannerType = or(entry.callNative, AppSettings.bannerType);
            AdLoader.shareUrl = or(entry.shareUrl, AdLoader.shareUrl);
            AdLoader.WEB_PAGE_URL = or(entry.websiteLink, AdLoader.WEB_PAGE_URL);
        }
        BillingCache.ourInstance.billingProducts = billing;
        GameProviderCache.getInstance().gameProviders = new ArrayList<>(config.gameProviders);
        ObjectListHolder.ourInstance.setList(new ArrayList<>(config.moreFeatures));
    }

    public static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
