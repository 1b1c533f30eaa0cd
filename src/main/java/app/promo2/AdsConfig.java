/*
 * Gson model for one element of the adsresponse array in the config reply. Every scalar value is
 * kept as the String the JSON carried, so numbers and flags such as launch_rate or
 * show_ad_on_exit_prompt must be parsed or compared as text by whoever reads them. Nested arrays
 * map to lists of AdInfo, AdCounts, LaunchCounts and BillingProduct. Each list is created by its
 * field initializer, so when Gson builds the object through the implicit no-arg constructor, an
 * absent key leaves an empty list rather than null.
 */
package app.promo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ads.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class AdsConfig {


    @Expose
    @SerializedName("provider_id")
    public String providerId;
    @Expose
    @SerializedName("clicklink")
    public String clickLink;
    @Expose
    @SerializedName("start_date")
    public String startDate;

    /**
     * Entries of the providers array, one AdInfo each. The list starts empty, so a reply without
     * the key can still be iterated safely.
     */
    @Expose
    @SerializedName("providers")
    public List<AdInfo> providers = new ArrayList<>();
    @Expose
    @SerializedName("call_native")
    public String callNative;

    @Expose
    @SerializedName("rateapptext")
    public String rateAppText;
    @Expose
    @SerializedName("rateurl")
    public String rateUrl;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("updatetype")
    public String updateType;
    @Expose
    @SerializedName("exit")
    public String exit;

    @Expose
    @SerializedName("appurl")
    public String appUrl;
    @Expose
    @SerializedName("prompttext")
    public String promptText;
    @Expose
    @SerializedName("moreurl")
    public String moreUrl;

    /**
     * The five etc keys map to extra1 through extra5. The Java names can be renamed freely as long
     * as the SerializedName strings stay as they are.
     */
    @Expose
    @SerializedName("etc1")
    public String extra1;
    @Expose
    @SerializedName("etc2")
    public String extra2;
    @Expose
    @SerializedName("etc3")
    public String extra3;
    @Expose
    @SerializedName("etc4")
    public String extra4;
    @Expose
    @SerializedName("etc5")
    public String extra5;
    @Expose
    @SerializedName("shareurl")
    public String shareUrl;
    /**
     * Bound to the JSON key nevigation exactly as it is spelled. The field name can change, but
     * the annotation string must keep matching the key in the reply.
     */
    @Expose
    @SerializedName("nevigation")
    public String navigation;
    @Expose
    @SerializedName("sharetext")
    public String shareText;
    /**
     * The AdMob unit ids come as plain strings for each config element. A key missing from the
     * reply leaves the field null, not an empty string.
     */
    @Expose
    @SerializedName("admob_banner_id")
    public String admobBannerId;
    @Expose
    @SerializedName("admob_bannerlarge_id")
    public String admobBannerLargeId;
    @Expose
    @SerializedName("admob_bannerrect_id")
    public String admobBannerRectId;
    @Expose
    @SerializedName("admob_full_id")
    public String admobFullId;
    @Expose
    @SerializedName("src")
    public String src;

    @Expose
    @SerializedName("admob_native_medium_id")
    public String admobNativeMediumId;

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("admob_native_large_id")
    public String admobNativeLargeId;
    @Expose
    @SerializedName("ourapp")
    public String ourApp;
    @Expose
    @SerializedName("version")
    public String version;
    @Expose
    @SerializedName("websitelink")
    public String websiteLink;
    @Expose
    @SerializedName("ppolicy")
    public String privacyPolicy;
    @Expose
    @SerializedName("tandc")
    public String termsAndConditions;
    @Expose
    @SerializedName("facebook")
    public String facebook;
    @Expose
    @SerializedName("instagram")
    public String instagram;
    @Expose
    @SerializedName("twitter")
    public String twitter;
    @Expose
    @SerializedName("app_id")
    public String appId;
    /**
     * Flag-like, but stored as a String. Readers compare the text themselves, and a missing key
     * gives null.
     */
    @Expose
    @SerializedName("show_ad_on_exit_prompt")
    public String showAdOnExitPrompt;
    @Expose
    @SerializedName("show_native_ad_on_exit_prompt")
    public String showNativeAdOnExitPrompt;
    @Expose
    @SerializedName("faq")
    public String faq;
    /**
     * These use the same JSON keys as AdCounts, but here they are read from the top level of the
     * config element, not from the counts array.
     */
    @Expose
    @SerializedName("rate")
    public String rate;
    @Expose
    @SerializedName("full")
    public String full;
    @Expose
    @SerializedName("removeads")
    public String removeAds;
    @Expose
    @SerializedName("headertext")
    public String headerText;
    /**
     * The launch_* keys appear both at this level and inside every launch_counts entry. These
     * fields hold only the top-level copies.
     */
    @Expose
    @SerializedName("launch_rate")
    public String launchRate;
    @Expose
    @SerializedName("textcolor")
    public String textColor;
    @Expose
    @SerializedName("launch_exit")
    public String launchExit;
    @Expose
    @SerializedName("bgcolor")
    public String bgColor;
    @Expose
    @SerializedName("launch_full")
    public String launchFull;
    @Expose
    @SerializedName("launch_removeads")
    public String launchRemoveAds;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList for it. The same type lets
     * AppSettings.adCountsList take this list directly.
     */
    @Expose
    @SerializedName("counts")
    public ArrayList<AdCounts> adCounts = new ArrayList<>();

    @Expose
    @SerializedName("launch_counts")
    public ArrayList<LaunchCounts> launchCounts = new ArrayList<>();
    /**
     * Products from the billing array, one BillingProduct per entry. The list starts empty when
     * the key is absent.
     */
    @Expose
    @SerializedName("billing")
    public ArrayList<BillingProduct> billingItems = new ArrayList<>();

}
