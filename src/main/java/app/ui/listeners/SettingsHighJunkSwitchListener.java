/*
 * Saves the high-junk switch state through setHighJunk. Like the duplicate-image listener, it
 * reads activity.highJunkSwitch instead of isChecked, so the stored value is whatever that switch
 * shows when the callback runs.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsHighJunkSwitchListener implements CompoundButton.OnCheckedChangeListener  {
    public final SettingsActivity activity;

    public SettingsHighJunkSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.highJunkSwitch.isChecked() ){

            activity.preferences.setHighJunk(true);
        }else{

            activity.preferences.setHighJunk(false);

        }


    }
}
