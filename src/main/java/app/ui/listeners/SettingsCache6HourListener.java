/*
 * Stores the 6-hour choice as index 0, along with 21600000 ms, which is 6 × 3600 × 1000, both in
 * the activity's preferences.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsCache6HourListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsCache6HourListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.setKeySelected(0);
        activity.preferences.setTimeKey(21600000L);
    }
}
