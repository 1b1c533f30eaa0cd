/*
 * Saves the 2-day choice on click: selection index 1 and 2 × 86,400,000 = 172,800,000 ms via the
 * preference manager; index 1 restores the radio from getTwoDaysRadio.
 */
package app.update;

import android.view.View;

import com.drasator.shareall.softwareupdate.SoftwareUpdateSetting;

public class TwoDayIntervalListener implements View.OnClickListener {

    private final SoftwareUpdateSetting softwareUpdateSetting;

    public TwoDayIntervalListener(SoftwareUpdateSetting softwareUpdateSetting) {
        this.softwareUpdateSetting = softwareUpdateSetting;
    }

    @Override
    public void onClick(View v) {
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setKeySelected(1);
        // 2 days in milliseconds
        SoftwareUpdateSetting.getPrefManager(softwareUpdateSetting).setTimeKey(172800000L);
    }
}
