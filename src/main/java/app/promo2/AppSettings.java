/*
 * Process-wide mutable settings kept in static fields, plus read-only checks of subscription flags
 * held in the default SharedPreferences. The static fields begin with defaults: most strings are
 * empty, showAds is true, adCountLimit is "3" and bannerType is "1". They are shared by every
 * caller in the process, so whatever assigns them must run before screens read them, and nothing
 * in this class saves them. Each is* method gets the default SharedPreferences from the given
 * Context and reads boolean keys, treating any key never written as false.
 */
package app.promo2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {

    /**
     * showAds starts true while every other show* flag starts false. Ads are therefore enabled
     * overall by default, but each specific placement stays off until something sets its flag.
     */
    public static boolean showAds = true;
    public static boolean showExitAd = false;
    public static boolean showNativeExitAd = false;
    public static boolean showLaunchAd = false;
    public static boolean showRateAd = false;
    public static boolean showBanner = false;
    public static String appTitle = "";
    public static String appLink = "";
    public static String appDescription = "";
    public static String developerUrl = "";
    public static String rateTitle = "";
    public static String rateText = "";
    public static String moreAppsTitle = "";
    public static String moreAppsText = "";
    public static String privacyLink = "";
    public static String termsLink = "";
    public static String shareMessage = "";
    public static String feedbackEmail = "";
    public static String supportEmail = "";
    public static String versionName = "";

    /**
     * The static lists are shared, mutable ArrayLists. Adding to one, or replacing it, changes
     * what every reader in the process sees.
     */
    public static List<AdInfo> exitAdList = new ArrayList<>();

    public static String exitAdTitle = "";
    public static String exitAdText = "";
    public static List<AdInfo> nativeExitAdList = new ArrayList<>();

    public static String nativeExitAdTitle = "";
    public static String nativeExitAdText = "";
    public static List<AdInfo> launchAdList = new ArrayList<>();

    public static String launchAdTitle = "";
    public static String launchAdText = "";

    public static List<AdInfo> rateAdList = new ArrayList<>();

    public static String rateAdTitle = "";
    public static String rateAdText = "";

    public static List<AdInfo> bannerAdList = new ArrayList<>();

    public static String bannerAdTitle = "";
    public static String bannerAdText = "";
    /**
     * Kept as a String with the default "3", so readers must parse it. For example,
     * Integer.parseInt(adCountLimit) yields 3 until the field is reassigned.
     */
    public static String adCountLimit = "3";
    public static String bannerAdLink = "";
    public static List<AdInfo> interstitialAdList = new ArrayList<>();

    public static String interstitialAdTitle = "";
    public static String interstitialAdText = "";
    public static String interstitialAdLink = "";
    public static List<AdInfo> moreAdList = new ArrayList<>();

    public static String moreAdTitle = "";
    public static String moreAdText = "";
    public static String moreAdLink = "";

    public static String gameAdTitle = "";

    public static String gameAdText = "";

    public static List<AdInfo> gameAdList = new ArrayList<>();

    public static String gameAdLink = "";

    public static String gameBannerLink = "";

    public static List<AdInfo> gameBannerList = new ArrayList<>();

    public static String gameBannerTitle = "";
    public static String gameBannerText = "";

    public static String promoTitle = "";
    public static String promoText = "";
    public static String promoLink = "";
    public static String promoImage = "";
    public static String promoButtonText = "";
    public static String promoSubText = "";
    public static String promoIcon = "";
    public static String promoBanner = "";
    public static String promoAppLink = "";

    /**
     * Unlike the other link fields, which start empty, this one starts with a non-empty store
     * address.
     */
    public static String storeUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

    public static String featureLink = "";
    public static String featureTitle = "";
    public static String featureText = "";
    public static String featureIcon = "";
    public static String featureBanner = "";
    public static String featureSubText = "";
    public static String featureButtonText = "";
    public static String featureImage = "";

    public static String featureDetailLink = "";
    public static String featureVideoLink = "";
    public static String featureImageLink = "";

    public static String featureTitleAlt = "";
    public static String featureTextAlt = "";

    public static String featureBgColor = "";
    public static String featureTextColor = "";

    public static String featureProvider = "";
    public static String featureStatus = "";
    public static String featureType = "";
    /**
     * Typed as ArrayList so that AdsConfig.adCounts, declared the same way, can be assigned here
     * without copying.
     */
    public static ArrayList<AdCounts> adCountsList = new ArrayList<>();

    public static String countsTitle = "";
    public static String countsText = "";
    public static String countsLink = "";
    public static String countsIcon = "";

    /**
     * Matches the ArrayList type of AdsConfig.launchCounts, so that list can be stored here
     * directly.
     */
    public static ArrayList<LaunchCounts> launchCountsList = new ArrayList<>();

    public static String launchTitle = "";
    public static String launchText = "";
    public static String launchLink = "";
    public static String launchIcon = "";
    public static String launchImage = "";

    /**
     * "1" selects the primary banner in a screen's ad slot; any other value the fallback (or a
     * native ad).
     */
    public static String bannerType = "1";
    public static String footerAdType = "";
    /**
     * Mutable despite its constant-style name. It starts empty and holds whatever a caller
     * assigns.
     */
    public static String RATE_APP_URL = "";
    public static String exitTarget = "";
    public static String followFlag = "";
    public static String gameIconUrl = "";
    public static String gameHeader = "";
    public static String gameSubHeader = "";
    /**
     * How Utils.openGameUrl opens url: "open_with_custom_tab", "open_with_chrome" or a deep link
     * with deeplinkPayload.
     */
    public static String openType = "open_with_chrome";
    public static String url = "";
    public static String deeplinkPayload = "";

    /**
     * Checks is_premium, is_weekly, is_monthly, is_halfyearly and is_yearly in that order and
     * stops at the first true one. Unset keys count as false, so a fresh install with no stored
     * flags returns false.
     */
    public static boolean isAnySubscribed(Context context) {
        SharedPreferences preferences = null;
        // The default preferences file is resolved from the Context passed in, so callers should
        // pass a live, non-null Context.
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = preferences.edit();

        return preferences.getBoolean("is_premium", false) || preferences.getBoolean("is_weekly", false)
                || preferences.getBoolean("is_monthly", false) || preferences.getBoolean("is_halfyearly", false) || preferences.getBoolean("is_yearly", false);
    }

    /**
     * Reads only is_premium, defaulting to false. Unlike isAnySubscribed, it ignores all four
     * period-based keys.
     */
    public static boolean isPremium(Context context) {
        SharedPreferences preferences = null;
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = preferences.edit();

        return preferences.getBoolean("is_premium", false);
    }

    /**
     * Same lookup as isPremium, but for is_weekly alone. Returns false when the key was never
     * stored.
     */
    public static boolean isWeekly(Context context) {
        SharedPreferences preferences = null;
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = preferences.edit();

        return preferences.getBoolean("is_weekly", false);
    }

    /**
     * Reads is_monthly by itself with a false default, independent of the other subscription keys.
     */
    public static boolean isMonthly(Context context) {
        SharedPreferences preferences = null;
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = preferences.edit();

        return preferences.getBoolean("is_monthly", false);
    }

    /**
     * Reads is_halfyearly by itself. An absent key yields false.
     */
    public static boolean isHalfYearly(Context context) {
        SharedPreferences preferences = null;
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = preferences.edit();

        return preferences.getBoolean("is_halfyearly", false);
    }

    /**
     * Reads is_yearly by itself with a false default. Any one of the five keys being true is
     * enough for isAnySubscribed to return true.
     */
    public static boolean isYearly(Context context) {
        SharedPreferences preferences = null;
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = preferences.edit();

        return preferences.getBoolean("is_yearly", false);
    }
}
