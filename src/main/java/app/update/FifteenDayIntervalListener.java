/*
 * Saves the 15-day choice when its option is clicked: selection index 3, which
 * NotificationSwitchListener maps to getFifteenDaysRadio, and an interval of 15 × 86,400,000 =
 * 1,296,000,000 ms.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.SoftwareUpdateSetting;

public class FifteenDayIntervalListener implements View.OnClickListener {

    private final SoftwareUpdateSetting softwareUpdateSetting;

    public FifteenDayIntervalListener(SoftwareUpdateSetting softwareUpdateSetting) {
        this.softwareUpdateSetting = softwareUpdateSetting;
    }

    @Override
    public void onClick(View v) {
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setKeySelected(3);
        // 15 days in milliseconds
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setTimeKey(1296000000L);
    }
}
