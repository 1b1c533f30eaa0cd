/*
 * Click handler that stores delay option index 0 with a delay of 3 * 1000 = 3,000 ms in the
 * settings object reached through SettingAlarmManager.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class Delay3SecondClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public Delay3SecondClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        // Index and milliseconds are written as a pair; indexes 1 and 2 belong to the 5 and 10
        // second handlers.
        SettingAlarmManager.getSettings(settingAlarmManager).setDelayOption(0);
        SettingAlarmManager.getSettings(settingAlarmManager).setDelay(3 * 1000);
    }
}
