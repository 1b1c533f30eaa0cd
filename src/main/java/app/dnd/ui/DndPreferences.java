/*
 * Wraps the app's default SharedPreferences for the do-not-disturb window and several on/off
 * settings. One Editor is made in the constructor and shared by every setter, and each setter
 * commits at once. Start and end times have getters only here; the time listeners write them
 * through the public editor field. Each getter supplies its own default when its key is absent.
 */
package app.dnd.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DndPreferences {
    private static final String DND = "_dnd_";
    private static final String START_TIME = "_start_time_";
    private static final String END_TIME = "_end_time_";

    /**
     * Public so callers such as the time listeners can put values and commit through this same
     * editor.
     */
    public SharedPreferences.Editor editor;
    public Context context;
    public SharedPreferences preferences;

    public DndPreferences(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = this.preferences.edit();
    }

    public void setTimeKey(long timeKey) {
        this.editor.putLong("time_key", timeKey);
        this.editor.commit();
    }

    public boolean isDndEnabled() {
        return this.preferences.getBoolean(DND, false);
    }

    /**
     * Returns the stored end time, or "06:00" before any end time has been saved.
     */
    public String getEndTime() {
        return this.preferences.getString(END_TIME, "06:00");
    }

    /**
     * The four toggle getters default to true, so a feature counts as on until its setter stores
     * false.
     */
    public boolean isHighCacheEnabled() {
        return this.preferences.getBoolean("high_cache", true);
    }

    public boolean isHighJunkEnabled() {
        return this.preferences.getBoolean("high_junk", true);
    }

    public boolean isImgDupAlertEnabled() {
        return this.preferences.getBoolean("img_dup_alert", true);
    }

    public boolean isKeyChecked() {
        return this.preferences.getBoolean("key_checked", true);
    }

    public void setHighCache(boolean isChecked) {
        this.editor.putBoolean("high_cache", isChecked);
        this.editor.commit();
    }

    public void setHighJunk(boolean isChecked) {
        this.editor.putBoolean("high_junk", isChecked);
        this.editor.commit();
    }

    public void setImgDupAlert(boolean isChecked) {
        this.editor.putBoolean("img_dup_alert", isChecked);
        this.editor.commit();
    }

    public void setKeyChecked(boolean isChecked) {
        this.editor.putBoolean("key_checked", isChecked);
        this.editor.commit();
    }

    public String getStartTime() {
        return this.preferences.getString(START_TIME, "22:00");
    }

    public int getKeySelected() {
        return this.preferences.getInt("key_selected", 1);
    }

    public void setKeySelected(int keyRadio) {
        this.editor.putInt("key_selected", keyRadio);
        this.editor.commit();
    }
}
