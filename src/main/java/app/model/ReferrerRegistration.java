/*
 * Snapshot of device and app details plus a referrer string from the caller, shaped into JSON keys
 * by @SerializedName. Unlike the device and identity bodies, it reads only the unique id from
 * preferences and not the "token_3" value.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.utils.DeviceUtils;
import app.promo2.AdConstants;

import com.google.gson.annotations.SerializedName;

public class ReferrerRegistration {


    public ReferrerRegistration(Context c, String referrer) {
        country = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();

        screen = DeviceUtils.getScreen(c);

        launchCount = DeviceUtils.getLaunchCount();
        version = DeviceUtils.getVersion(c);
        osVersion = DeviceUtils.getOsVersion();
        deviceVersion = DeviceUtils.getDeviceVersion();
        // The referrer is kept unchanged, with no check for null or empty input.
        this.referrer = referrer;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Falls back to "NA" when no unique id has been stored yet.
        uniqueId = sharedPref.getString("key_unique_id", "NA");

    }

    @SerializedName("app_id")
    public String appId = AdConstants.APP_ID;

    @SerializedName("osversion")
    public String osVersion;

    @SerializedName("country")
    public String country;



    @SerializedName("screen")
    public String screen;

    @SerializedName("launchcount")
    public String launchCount;

    @SerializedName("version")
    public String version;

    @SerializedName("dversion")
    public String deviceVersion;

    @SerializedName("referrer")
    public String referrer;

    @SerializedName("unique_id")
    public String uniqueId;
}
