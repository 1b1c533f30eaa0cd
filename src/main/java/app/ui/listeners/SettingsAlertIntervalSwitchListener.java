/*
 * Shows or hides the alert-interval choices on SettingsActivity when its switch flips, and saves
 * the switch state in the activity's preferences. Turning it on stores true, reveals the radio
 * group and checks the option matching the index returned by getKeySelected. Turning it off hides
 * the group and stores false. The cache-interval listeners, which call setKeySelected, work on the
 * same preferences object.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsAlertIntervalSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsAlertIntervalSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.preferences.setKeyChecked(true);
            activity.radioGroup.setVisibility(View.VISIBLE);
            activity.alertIntervalIndex = activity.preferences
                    .getKeySelected();

            // Check the radio option matching the saved index
            if (activity.alertIntervalIndex == 0) {
                activity.radioOption1.setChecked(true);
            } else if (activity.alertIntervalIndex == 1) {
                activity.radioOption2.setChecked(true);
            } else if (activity.alertIntervalIndex == 2) {
                activity.radioOption3.setChecked(true);
            } else if (activity.alertIntervalIndex == 3) {
                activity.radioOption4.setChecked(true);
            } else if (activity.alertIntervalIndex == 4) {
                activity.radioOption5.setChecked(true);
            }

            System.out.println("ActivitySetting here is charsequence if " +
                    activity.toggleSwitch.getText() + "   " + isChecked);
        } else {
            activity.radioGroup.setVisibility(View.GONE);
            activity.preferences.setKeyChecked(false);
            System.out.println("ActivitySetting here is charsequence else " +
                    activity.toggleSwitch.getText() + "    " + isChecked);
        }
    }
}
