package app.ui.listener;

import android.widget.CompoundButton;

import app.pnd.mediatracker.SettingActivity;

/**
 * Saves the state of the app alert switch through the SettingActivity's preferences on every
 * toggle.
 */
public class AppAlertSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public AppAlertSwitchListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The branches together cover both boolean values, so the preference always ends up equal
        // to the switch state.
        if (b == true) {
            activity.sharedPreferences.editor.putBoolean("enable_apk", true).commit();
        } else if (b == false) {
            activity.sharedPreferences.editor.putBoolean("enable_apk", false).commit();
        }
    }
}
