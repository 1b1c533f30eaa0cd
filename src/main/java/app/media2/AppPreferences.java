package app.media2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's media-alert and status preferences, one file shared by the settings screens, the media
 * tracker and the status saver. Callers write through the shared editor and commit.
 */
public class AppPreferences {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isImageAlertEnabled() {
        return preferences.getBoolean("enable_image", true);
    }

    public boolean isVideoAlertEnabled() {
        return preferences.getBoolean("enable_video", true);
    }

    public boolean isAudioAlertEnabled() {
        return preferences.getBoolean("enable_audio", true);
    }

    public boolean isApkAlertEnabled() {
        return preferences.getBoolean("enable_apk", true);
    }

    /**
     * Path of the last new media file the tracker saw, or "NA".
     */
    public String getFilePath() {
        return preferences.getString("media_path", "NA");
    }

    // Status saver: how long each image story shows, one key in milliseconds. The settings offer
    // options 0, 1 and 2 for 3, 5 and 10 seconds.
    public long getMediaDuration() {
        return preferences.getLong("story_duration", 5000L);
    }

    public void setDelay(long millis) {
        editor.putLong("story_duration", millis).commit();
    }

    public void setDelayOption(int option) {
        setDelay(option == 0 ? 3000L : option == 2 ? 10000L : 5000L);
    }

    public int getImageOption() {
        long duration = getMediaDuration();
        return duration == 3000L ? 0 : duration == 10000L ? 2 : 1;
    }

    // Status saver: how often to look for new statuses, one key holding the option 0, 1, 2 or 3
    // for 3, 6, 12 or 24 hours.
    public int getNotificationInterval() {
        return preferences.getInt("alert_interval", 0);
    }

    public void setNotificationInterval(int option) {
        editor.putInt("alert_interval", option).commit();
    }

    public void setInterval(long millis) {
        long hours = millis / (60 * 60 * 1000L);
        setNotificationInterval(hours <= 3 ? 0 : hours <= 6 ? 1 : hours <= 12 ? 2 : 3);
    }

    /**
     * Number of video statuses counted on the last visit to the video tab.
     */
    public int getNewStatus() {
        return preferences.getInt("newstatus", 0);
    }

    // Status saver: a story was saved since the saved gallery was last opened ("dummmydownload").
    public void setHasNewSavedStory(boolean saved) {
        editor.putBoolean("dummmydownload", saved).commit();
    }

    public void markSaved(boolean saved) {
        setHasNewSavedStory(saved);
    }

    public void setStorySaved(boolean saved) {
        setHasNewSavedStory(saved);
    }

    public void setVideoSaved(boolean saved) {
        setHasNewSavedStory(saved);
    }

    public void setMediaChanged(boolean changed) {
        setHasNewSavedStory(changed);
    }

    /**
     * Whether a story or video is playing on a status screen.
     */
    public void setRunning(boolean running) {
        editor.putBoolean("story_running", running).commit();
    }
}
