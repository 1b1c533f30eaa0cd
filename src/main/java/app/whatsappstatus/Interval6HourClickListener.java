/*
 * Click handler for the 6 hour choice: stores interval index 1 and 21,600,000 ms, then lets
 * SettingAlarmManager update its selection.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class Interval6HourClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public Interval6HourClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        SettingAlarmManager.getSettings(settingAlarmManager).setNotificationInterval(1);
        // 6 * 60 * 60 * 1000 = 21,600,000, computed in int arithmetic and well below the int
        // limit.
        SettingAlarmManager.getSettings(settingAlarmManager).setInterval(6 * 60 * 60 * 1000);

        SettingAlarmManager.selectSixHourInterval(settingAlarmManager);
    }
}
