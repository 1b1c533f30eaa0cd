package app.ui.listener;

import android.widget.CompoundButton;

import app.pnd.mediatracker.SettingActivity;

/**
 * Saves the state of the debug switch through the SettingActivity's preference holder each time
 * the switch changes.
 */
public class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public DebugSwitchListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Prints the new state to standard output before saving it, so every toggle leaves a line
        // in the log.
        System.out.println("if switch is checked " + b);
        if (b == true) {
            SettingActivity.getPreferenceHolder(activity).setDebugEnabled(true);
        } else if (b == false) {
            SettingActivity.getPreferenceHolder(activity).setDebugEnabled(false);
        }
    }
}
