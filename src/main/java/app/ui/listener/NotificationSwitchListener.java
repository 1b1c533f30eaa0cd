package app.ui.listener;

import android.widget.CompoundButton;

import app.pnd.mediatracker.SettingActivity;

/**
 * Saves the state of the notification switch through the SettingActivity's preference holder on
 * every toggle.
 */
public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public NotificationSwitchListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The branches together cover both boolean values, so the preference always ends up equal
        // to the switch state.
        if (b == true) {
            SettingActivity.getPreferenceHolder(activity).setNotificationEnabled(true);
        } else if (b == false) {
            SettingActivity.getPreferenceHolder(activity).setNotificationEnabled(false);
        }
    }
}
