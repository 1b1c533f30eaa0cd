package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The ad engine's stored flags in the default preferences: the splash's consent flag, the install
 * referrer and whether it was sent, and the push registration.
 */
public class ConsentManager {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public ConsentManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * True until the user has accepted the terms on the splash (or granted its permission).
     */
    public boolean isConsentRequired() {
        return preferences.getBoolean("key_consent_required", true);
    }

    public void setConsentRequired(boolean required) {
        editor.putBoolean("key_consent_required", required);
        if (!required && !preferences.contains("key_consent_date")) {
            editor.putLong("key_consent_date", System.currentTimeMillis());
        }
        editor.commit();
    }

    public boolean getConsentStatus() {
        return !isConsentRequired();
    }

    public long getConsentDate() {
        return preferences.getLong("key_consent_date", 0L);
    }

    /**
     * The install referrer stored on first run, "NA" when none could be read.
     */
    public String getReferralValue() {
        return preferences.getString("key_referrerId_3", "NA");
    }

    public boolean isReferralSent() {
        return preferences.getBoolean("key_referral_sent", false);
    }

    public void setReferrerStatus(boolean sent) {
        editor.putBoolean("key_referral_sent", sent);
        editor.commit();
    }

    public void setGcmStatus(boolean registered) {
        editor.putBoolean("key_gcm_registered", registered);
        editor.commit();
    }
}
