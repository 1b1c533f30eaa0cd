/*
 * Saves the duplicate-image switch state through setImgDupAlert. The value comes from
 * activity.duplicateImageSwitch, not from the isChecked argument, so it follows that switch's
 * current state whichever button fires the callback.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsDuplicateImageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsDuplicateImageSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.duplicateImageSwitch.isChecked()) {
            activity.preferences.setImgDupAlert(true);
        } else {
            activity.preferences.setImgDupAlert(false);
        }
    }
}
