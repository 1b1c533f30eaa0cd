/*
 * Saves the 30-day choice on click: selection index 4 and 30 × 86,400,000 = 2,592,000,000 ms,
 * which exceeds the int maximum of 2,147,483,647, so the long literal is required.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.SoftwareUpdateSetting;

public class ThirtyDayIntervalListener implements View.OnClickListener {

    private final SoftwareUpdateSetting softwareUpdateSetting;

    public ThirtyDayIntervalListener(SoftwareUpdateSetting softwareUpdateSetting) {
        this.softwareUpdateSetting = softwareUpdateSetting;
    }

    @Override
    public void onClick(View v) {
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setKeySelected(4);
        // 30 days in milliseconds
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setTimeKey(2592000000L);
    }
}
