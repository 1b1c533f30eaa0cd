/*
 * Builds a Gson request body that pairs the caller's gcmId with a snapshot of the device and app:
 * SIM country, screen, launch count, app, OS and device versions, and two strings from the default
 * shared preferences. Every value is read once in the constructor, so a new instance is needed to
 * pick up later changes.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.utils.DeviceUtils;
import app.promo2.AdConstants;
import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {


    /**
     * Needs a live Context because both the telephony service and the preferences are reached
     * through it. gcmId is logged and stored exactly as passed.
     */
    public DeviceRegistration(Context c, String gcmId) {
        AppUtils.printTwoStrings("here is the gcm id ",gcmId,System.out);
        this.gcmId = gcmId;
        country = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        screen = DeviceUtils.getScreen(c);

        launchCount = DeviceUtils.getLaunchCount();
        version = DeviceUtils.getVersion(c);
        osVersion = DeviceUtils.getOsVersion();
        deviceVersion = DeviceUtils.getDeviceVersion();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The value under "token_3" is sent as virtual_id. Absent keys here and below become the
        // literal "NA", not null, so the server always receives a string.
        virtualId = sharedPref.getString("token_3", "NA");

        SharedPreferences sharedPref2 = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor2 = sharedPref2.edit();
        uniqueId = sharedPref2.getString("key_unique_id", "NA");

    }

    @SerializedName("app_id")
    public String appId = AdConstants.APP_ID;

    @SerializedName("osversion")
    public String osVersion;

    @SerializedName("country")
    public String country;

    @SerializedName("gcmid")
    public String gcmId;

    @SerializedName("screen")
    public String screen;

    @SerializedName("launchcount")
    public String launchCount;

    @SerializedName("version")
    public String version;

    @SerializedName("dversion")
    public String deviceVersion;

    @SerializedName("virtual_id")
    public String virtualId;

    @SerializedName("unique_id")
    public String uniqueId;
}
