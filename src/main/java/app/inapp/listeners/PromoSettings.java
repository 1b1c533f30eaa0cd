package app.inapp.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The purchase tiers in the default preferences, under the keys AppSettings.isAnySubscribed reads.
 */
public class PromoSettings {

    public final SharedPreferences preferences;

    public PromoSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void setProPurchased(boolean value) {
        put("is_premium", value);
    }

    public boolean isProPurchased() {
        return preferences.getBoolean("is_premium", false);
    }

    public void setWeeklyPurchased(boolean value) {
        put("is_weekly", value);
    }

    public boolean isWeeklyPurchased() {
        return preferences.getBoolean("is_weekly", false);
    }

    public void setMonthlyPurchased(boolean value) {
        put("is_monthly", value);
    }

    public boolean isMonthlyPurchased() {
        return preferences.getBoolean("is_monthly", false);
    }

    public void setHalfYearPurchased(boolean value) {
        put("is_halfyearly", value);
    }

    public boolean isHalfYearPurchased() {
        return preferences.getBoolean("is_halfyearly", false);
    }

    public void setYearlyPurchased(boolean value) {
        put("is_yearly", value);
    }

    public boolean isYearlyPurchased() {
        return preferences.getBoolean("is_yearly", false);
    }
}
