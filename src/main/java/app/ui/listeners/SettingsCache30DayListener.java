/*
 * Stores the 30-day choice as index 4, along with 2592000000 ms (30 × 86400000). The L suffix is
 * required because that value exceeds Integer.MAX_VALUE.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsCache30DayListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsCache30DayListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.setKeySelected(4);
        activity.preferences.setTimeKey(2592000000L);
    }
}
