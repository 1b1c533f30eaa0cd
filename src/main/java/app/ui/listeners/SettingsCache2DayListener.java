/*
 * Stores the 2-day choice as index 1, along with 172800000 ms, which is 2 × 24 × 3600 × 1000, both
 * in the activity's preferences.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsCache2DayListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsCache2DayListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.setKeySelected(1);
        activity.preferences.setTimeKey(172800000L);
    }
}
