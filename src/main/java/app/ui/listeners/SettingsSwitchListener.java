package app.ui.listeners;

import android.widget.CompoundButton;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener  {
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the high-junk switch rather than isChecked; the two match only while this listener
        // is attached to that switch.
        if (SettingsActivity.getHighJunkSwitch (activity).isChecked() ){

            SettingsActivity.getPreferences(activity).setHighJunkEnabled(true);
        }else{

            SettingsActivity.getPreferences(activity).setHighJunkEnabled(false);

        }


    }
}
