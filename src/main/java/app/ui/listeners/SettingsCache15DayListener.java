/*
 * Stores the 15-day choice as index 3, along with 1296000000 ms, which is 15 × 24 × 3600 × 1000,
 * both in the activity's preferences.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsCache15DayListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsCache15DayListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.setKeySelected(3);
        activity.preferences.setTimeKey(1296000000L);
    }
}
