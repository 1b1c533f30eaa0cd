/*
 * Saves the 5-day choice on click: selection index 2 and 5 × 86,400,000 = 432,000,000 ms through
 * the preference manager; index 2 restores the radio from getFiveDaysRadio.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.SoftwareUpdateSetting;

public class FiveDayIntervalListener implements View.OnClickListener {

    private final SoftwareUpdateSetting softwareUpdateSetting;

    public FiveDayIntervalListener(SoftwareUpdateSetting softwareUpdateSetting) {
        this.softwareUpdateSetting = softwareUpdateSetting;
    }

    @Override
    public void onClick(View v) {
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setKeySelected(2);
        // 5 days in milliseconds
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setTimeKey(432000000L);
    }
}
