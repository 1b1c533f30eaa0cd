/*
 * Stores the 5-day choice as index 2, along with 432000000 ms, which is 5 × 24 × 3600 × 1000, both
 * in the activity's preferences.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsCache5DayListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsCache5DayListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.setKeySelected(2);
        activity.preferences.setTimeKey(432000000L);
    }
}
