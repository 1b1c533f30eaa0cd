/*
 * Smaller device snapshot sent as a session body: SIM country, screen, launch count, app and OS
 * versions, and the stored unique id. It carries no device version and no "token_3" value. All
 * values are read once when the constructor runs.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.utils.DeviceUtils;
import app.promo2.AdConstants;

import com.google.gson.annotations.SerializedName;

public class SessionInfo{


    public SessionInfo(Context c) {

        country = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();

        screen = DeviceUtils.getScreen(c);
        launchCount = DeviceUtils.getLaunchCount();
        version = DeviceUtils.getVersion(c);
        osVersion = DeviceUtils.getOsVersion();

        SharedPreferences sharedPref2 = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor2 = sharedPref2.edit();
        // A missing unique id is sent as "NA". appId comes from its field initializer, which Java
        // runs before this constructor body.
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


    @SerializedName("unique_id")
    public String uniqueId;
}
