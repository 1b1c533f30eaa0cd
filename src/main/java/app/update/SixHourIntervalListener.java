/*
 * Saves the 6-hour choice on click: selection index 0 and 6 × 3,600,000 = 21,600,000 ms via the
 * preference manager; NotificationSwitchListener maps index 0 back to the radio from
 * getDailyRadio.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.SoftwareUpdateSetting;

public class SixHourIntervalListener implements View.OnClickListener {
    private final SoftwareUpdateSetting softwareUpdateSetting;

    public SixHourIntervalListener(SoftwareUpdateSetting softwareUpdateSetting) {
        this.softwareUpdateSetting = softwareUpdateSetting;
    }

    @Override
    public void onClick(View v) {
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setKeySelected(0);
        // 6 hours in milliseconds
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setTimeKey(21600000L);
    }
}
