/*
 * Click handler that stores delay option index 2 with a delay of 10 * 1000 = 10,000 ms in the
 * settings object reached through SettingAlarmManager.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class Delay10SecondClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public Delay10SecondClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        // Index and milliseconds are written as a pair; indexes 0 and 1 belong to the 3 and 5
        // second handlers.
        SettingAlarmManager.getSettings(settingAlarmManager).setDelayOption(2);
        SettingAlarmManager.getSettings(settingAlarmManager).setDelay(10 * 1000);
    }
}
