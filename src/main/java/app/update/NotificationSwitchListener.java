/*
 * Reacts to the update-notification switch on the settings screen by saving its state and showing
 * or hiding the interval radio group. Turning it on also restores which interval radio is checked
 * from the stored selection index, the same index the interval click listeners write. All state
 * lives in the settings screen and its preference manager; this listener keeps only the reference
 * to that screen.
 */
package app.update;

import android.view.View;
import android.widget.CompoundButton;

import com.drasator.shareall.softwareupdate.SoftwareUpdateSetting;

import app.util.AppUtils;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final SoftwareUpdateSetting softwareUpdateSetting;

    public NotificationSwitchListener(SoftwareUpdateSetting softwareUpdateSetting) {
        this.softwareUpdateSetting = softwareUpdateSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setKeyChecked(true);
            SoftwareUpdateSetting.getRadioGroup(softwareUpdateSetting).setVisibility(View.VISIBLE);

            // The stored index maps 0 to getDailyRadio, 1 to getTwoDaysRadio, 2 to
            // getFiveDaysRadio, 3 to getFifteenDaysRadio and 4 to getMonthlyRadio; any other value
            // leaves the group's check as it was.
            SoftwareUpdateSetting.setSelectedFrequency(softwareUpdateSetting, SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).getKeySelected());
            System.out.println(AppUtils.newStringBuilder("ActivitySetting here is RadioButton ")
                    .append(SoftwareUpdateSetting.getSelectedFrequency(softwareUpdateSetting)).toString());
            if (SoftwareUpdateSetting.getSelectedFrequency(softwareUpdateSetting) == 0) {
                SoftwareUpdateSetting.getDailyRadio(softwareUpdateSetting).setChecked(true);
            } else if (SoftwareUpdateSetting.getSelectedFrequency(softwareUpdateSetting) == 1) {
                SoftwareUpdateSetting.getTwoDaysRadio(softwareUpdateSetting).setChecked(true);
            } else if (SoftwareUpdateSetting.getSelectedFrequency(softwareUpdateSetting) == 2) {
                SoftwareUpdateSetting.getFiveDaysRadio(softwareUpdateSetting).setChecked(true);
            } else if (SoftwareUpdateSetting.getSelectedFrequency(softwareUpdateSetting) == 3) {
                SoftwareUpdateSetting.getFifteenDaysRadio(softwareUpdateSetting).setChecked(true);
            } else if (SoftwareUpdateSetting.getSelectedFrequency(softwareUpdateSetting) == 4) {
                SoftwareUpdateSetting.getMonthlyRadio(softwareUpdateSetting).setChecked(true);
            }
            System.out.println("JunkNotification Services Start");
            System.out.println(AppUtils.newStringBuilder("ActivitySetting here is charsequence if ")
                    .append(SoftwareUpdateSetting.getNotificationSwitch(softwareUpdateSetting).getText()).append("   ").append(isChecked).toString());
        } else {
            // Turning off hides the group with INVISIBLE, so it keeps its layout space, and saves
            // false; the stored interval and selection index are left untouched, so they come back
            // when switched on again.
            SoftwareUpdateSetting.getRadioGroup(softwareUpdateSetting).setVisibility(View.INVISIBLE);
            SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setKeyChecked(false);
            System.out.println(AppUtils.newStringBuilder("ActivitySetting here is charsequence else ")
                    .append(SoftwareUpdateSetting.getNotificationSwitch(softwareUpdateSetting).getText()).append("    ").append(isChecked).toString());
            System.out.println("JunkNotification Services Stop");

        }
    }

}
