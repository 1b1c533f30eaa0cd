/*
 * Click handler for the 3 hour choice: stores interval index 0 and 10,800,000 ms, then lets
 * SettingAlarmManager update its selection.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class Interval3HourClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public Interval3HourClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        SettingAlarmManager.getSettings(settingAlarmManager).setNotificationInterval(0);
        // 3 * 60 * 60 * 1000 = 10,800,000, computed in int arithmetic and well below the int
        // limit.
        SettingAlarmManager.getSettings(settingAlarmManager).setInterval(3 * 60 * 60 * 1000);

        SettingAlarmManager.selectThreeHourInterval(settingAlarmManager);
    }
}
