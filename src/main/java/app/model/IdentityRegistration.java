/*
 * Collects the same device and app snapshot as DeviceRegistration, but with no gcmId. It sends the
 * "token_3" preference value under the key "identity", next to the stored unique id. Every field
 * is filled once from the given Context when the constructor runs.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.utils.DeviceUtils;
import app.promo2.AdConstants;

import com.google.gson.annotations.SerializedName;

public class IdentityRegistration {


    public IdentityRegistration(Context c) {

        country = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();

        screen = DeviceUtils.getScreen(c);

        launchCount = DeviceUtils.getLaunchCount();
        version = DeviceUtils.getVersion(c);
        osVersion = DeviceUtils.getOsVersion();
        deviceVersion = DeviceUtils.getDeviceVersion();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = sharedPref.edit();
        // This is the same key that DeviceRegistration sends as virtual_id. Here it goes out as
        // identity, and a missing value falls back to "NA".
        identity = sharedPref.getString("token_3", "NA");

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

    @SerializedName("screen")
    public String screen;

    @SerializedName("launchcount")
    public String launchCount;

    @SerializedName("version")
    public String version;

    @SerializedName("dversion")
    public String deviceVersion;

    @SerializedName("identity")
    public String identity;

    @SerializedName("unique_id")
    public String uniqueId;
}
