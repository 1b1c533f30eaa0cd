/*
 * Click handler for the 12 hour choice: stores interval index 2 and 43,200,000 ms, then lets
 * SettingAlarmManager update its selection.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class Interval12HourClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public Interval12HourClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        SettingAlarmManager.getSettings(settingAlarmManager).setNotificationInterval(2);
        // 12 * 60 * 60 * 1000 = 43,200,000, computed in int arithmetic and well below the int
        // limit.
        SettingAlarmManager.getSettings(settingAlarmManager).setInterval(12 * 60 * 60 * 1000);

        SettingAlarmManager.selectTwelveHourInterval(settingAlarmManager);
    }
}
