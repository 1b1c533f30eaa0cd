package app.downloader.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.share.util.Prefs;

import java.util.List;

/**
 * The downloader's settings, kept in the default preferences, which MediaListenerService reads.
 */
public class PreferenceEditorHolder {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceEditorHolder(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * A list stored as JSON under key, or null when none was stored.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> type) {
        return Prefs.getList(context, key, type);
    }

    public static <T> void saveList(Context context, String key, List<T> list) {
        Prefs.saveList(context, key, list);
    }

    // Type filter of the downloads list.
    public int getFilterIndex() {
        return preferences.getInt("filter_index", 0);
    }

    public void setFilterIndex(int index) {
        editor.putInt("filter_index", index).commit();
    }

    public void saveSortIndex(int index) {
        setFilterIndex(index);
    }

    // Whether the image on the edit screen has changes, and where it was saved.
    public void setEditing(boolean editing) {
        editor.putBoolean("image_edited", editing).commit();
    }

    public void saveEdited(boolean edited) {
        setEditing(edited);
    }

    public String getImagePath() {
        return preferences.getString("image_path", "");
    }

    public void setImagePath(String path) {
        editor.putString("image_path", path).commit();
    }

    public void saveImagePath(String path) {
        setImagePath(path);
    }

    // The prompt after a finished download.
    public boolean isCompletePromptOn() {
        return preferences.getBoolean("set_complete_prompt", false);
    }

    public boolean isCompleteNotificationEnabled() {
        return isCompletePromptOn();
    }

    public boolean isCompleteStatusEnabled() {
        return isCompletePromptOn();
    }

    public void setCompleteStatusEnabled(boolean enabled) {
        editor.putBoolean("set_complete_prompt", enabled).commit();
    }

    // Links copied to the clipboard are downloaded.
    public boolean isAutoDownloadOn() {
        return preferences.getBoolean("disable_download", true);
    }

    public boolean isAutoDownloadEnabled() {
        return isAutoDownloadOn();
    }

    public void setAutoDownloadEnabled(boolean enabled) {
        editor.putBoolean("disable_download", enabled).commit();
    }

    // New files in the watched folders are announced.
    public boolean isDownloadCompleteEnabled() {
        return preferences.getBoolean("download_complete", true);
    }
}
