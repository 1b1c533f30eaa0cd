package app.ui.listener;

import android.widget.CompoundButton;

import app.pnd.mediatracker.SettingActivity;

/**
 * Saves the state of the image alert switch through the SettingActivity's preferences each time
 * the switch changes.
 */
public class ImageAlertSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public ImageAlertSwitchListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Prints the new state to standard output before saving it, so every toggle leaves a line
        // in the log.
        System.out.println("if switch is checked " + b);
        if (b == true) {
            activity.sharedPreferences.editor.putBoolean("enable_image", true).commit();
        } else if (b == false) {
            activity.sharedPreferences.editor.putBoolean("enable_image", false).commit();
        }
    }
}
