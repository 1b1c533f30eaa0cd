/*
 * Builds a subscription request from the usual device snapshot plus a list of topic names. Each
 * name is wrapped in TopicName, so the JSON array holds objects rather than bare strings. The
 * constructor copies the topics into a fresh list, so later changes to the caller's list are not
 * reflected.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.utils.DeviceUtils;
import app.promo2.AdConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopicSubscriptionRequest {

    public TopicSubscriptionRequest(Context c, ArrayList<String> topics) {
        country = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        screen = DeviceUtils.getScreen(c);
        launchCount = DeviceUtils.getLaunchCount();
        version = DeviceUtils.getVersion(c);
        osVersion = DeviceUtils.getOsVersion();
        deviceVersion = DeviceUtils.getDeviceVersion();

        SharedPreferences sharedPref2 = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor2 = sharedPref2.edit();
        uniqueId = sharedPref2.getString("key_unique_id", "NA");

        // Order and duplicates are kept: ["news","sports"] becomes app_topics
        // [{"topicName":"news"},{"topicName":"sports"}]. A null list throws here, and an empty
        // list leaves app_topics empty.
        for (int i = 0; i < topics.size(); i++) {
            TopicName topic = new TopicName(topics.get(i));
            appTopics.add(topic);
        }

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

    @SerializedName("unique_id")
    public String uniqueId;

    @Expose
    @SerializedName(value = "app_topics")
    public ArrayList<TopicName> appTopics = new ArrayList<>();
}
