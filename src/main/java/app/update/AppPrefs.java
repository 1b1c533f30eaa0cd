/*
 * Wraps the default SharedPreferences with typed getters and setters for flags, a time value, two
 * URLs and two string lists. A single Editor is taken in the constructor and shared by every
 * setter, and each setter commits synchronously. Lists are stored as one string per index plus a
 * count key, and the getters read entries back only up to that count.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.util.AppUtils;

import java.util.ArrayList;

public class AppPrefs {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;



    /**
     * Uses the app-wide default preferences file, so every AppPrefs instance reads and writes the
     * same values.
     */
    public AppPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }
    public void setKeyChecked(boolean isChecked) {
        editor.putBoolean("key_checked", isChecked);
        editor.commit();

    }
    public boolean isKeyChecked() {

        // Defaults to true when never set.
        return preferences.getBoolean("key_checked", true);
    }
    public void setBackPress(Boolean check) {
        editor.putBoolean("BackPress", check);
        editor.commit();

    }

    public int getSelected() {
        return preferences.getInt("key_selected", 1);
    }
    public void setSelected(int value) {
        editor.putInt("key_selected", value);
        editor.commit();
    }

    public long getTimeKey() {
        // The default is 24*2*60*60*1000 = 172,800,000 ms, which is 48 hours; the product fits in
        // an int before it is widened to long.
        return preferences.getLong("time_key", 24*2*60*60*1000);
    }

    public void setTimeKey(long value) {
        editor.putLong("time_key", value);
        editor.commit();
    }

    public long getNotification() {
        return preferences.getLong("notification", 0);
    }

    public void setNotification(long value) {
        editor.putLong("notification", value);
        editor.commit();
    }
    public void setScanCompleted(boolean completed) {
        editor.putBoolean("scan_completed", completed);
        editor.commit();
    }

    /**
     * Base of the store page whose version the update checks read; the package name is appended.
     */
    public String getStoreUrl() {
        return preferences.getString("store_url", "https://play.google.com/store/apps/details?id=");
    }

    /**
     * Address of the update-check server that CheckUpdateRequest posts to.
     */
    public String getUpdateUrl() {
        return preferences.getString("update_url", "https://update-host.example/engine/supdate/checkupdate?engv=3");
    }

    public Boolean getScanPrompt() {
        return preferences.getBoolean("scan_prompt", false);
    }
    public void setScanPrompt(Boolean scanPrompt) {
        editor.putBoolean("scan_prompt", scanPrompt);
        editor.commit();
    }


    /**
     * Writing a shorter list leaves the old higher-index entries stored. The count written last
     * limits what the getter reads, so those entries are never returned.
     */
    public void setUpdateList(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            editor.putString(AppUtils.concatIntPrefix("val", i), list.get(i));
        }
        editor.putInt("key_update_array", list.size());
        editor.commit();
    }

    public void setVariesList(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            editor.putString(AppUtils.concatIntPrefix("val_varies", i), list.get(i));
        }
        editor.putInt("key_varies_array", list.size());
        editor.commit();
    }

    /**
     * A missing entry comes back as a null element. A list that was never written yields an empty
     * ArrayList, since the count defaults to 0.
     */
    public ArrayList<String> getUpdateList() {
        ArrayList<String> list = new ArrayList<>();
        int size = preferences.getInt("key_update_array", 0);
        for (int i = 0; i < size; i++) {
            list.add(preferences.getString("val" + i, null));
        }
        return list;
    }

    /**
     * Returns a new list on each call. AppListFragment reads it on resume and writes its resolved
     * subset back through setVariesList.
     */
    public ArrayList<String> getVariesList() {
        ArrayList<String> list = new ArrayList<>();
        int size = preferences.getInt("key_varies_array", 0);
        for (int i = 0; i < size; i++) {
            list.add(preferences.getString("val_varies" + i, null));
        }
        return list;
    }


}
