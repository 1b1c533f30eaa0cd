/*
 * Collects the request fields and serializes them under their SerializedName keys. The constructor
 * fills everything once: the app id from AdConstants, the SIM country from the telephony service,
 * and screen, launch count, app version and OS version from DeviceUtils.
 */
package app.promo2;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.annotations.SerializedName;

import app.utils.DeviceUtils;

public class RequestParams {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("country")
    public String country;
    @SerializedName("screen")
    public String screen;
    @SerializedName("version")
    public String version;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("osversion")
    public String osVersion;

    @SerializedName("type")
    public String type;


    /**
     * Needs a non-null Context because it is used for system services and device lookups. The type
     * argument is stored unchanged.
     */
    public RequestParams(Context context, String type) {
        this.appId = AdConstants.APP_ID;

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso returns the SIM's ISO country code in lower case, or an empty string
        // when no SIM country is available.
        this.country = telephonyManager.getSimCountryIso();
        this.screen = DeviceUtils.getScreen(context);
        this.launchCount = DeviceUtils.getLaunchCount();
        this.version = DeviceUtils.getVersion(context);
        this.osVersion = DeviceUtils.getOsVersion();
        this.type = type;
    }
}
