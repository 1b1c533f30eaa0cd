/*
 * Click handler that stores delay option index 1 with a delay of 5 * 1000 = 5,000 ms in the
 * settings object reached through SettingAlarmManager.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class Delay5SecondClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public Delay5SecondClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        // Index and milliseconds are written as a pair; indexes 0 and 2 belong to the 3 and 10
        // second handlers.
        SettingAlarmManager.getSettings(settingAlarmManager).setDelayOption(1);
        SettingAlarmManager.getSettings(settingAlarmManager).setDelay(5 * 1000);
    }
}
