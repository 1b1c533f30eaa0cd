/*
 * Settings switch listener that stores the high cache preference on every change of the switch.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsHighCacheSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsHighCacheSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is read from the activity's highCacheSwitch field, not from isChecked, so it
        // stores that switch's state whichever button fired the event.
        if (activity.highCacheSwitch.isChecked()) {
            activity.preferences.setHighCache(true);
        } else {
            activity.preferences.setHighCache(false);
        }
    }
}
