/*
 * Click handler for the 24 hour choice: stores interval index 3 and 86,400,000 ms, then lets
 * SettingAlarmManager update its selection.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class Interval24HourClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public Interval24HourClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        SettingAlarmManager.getSettings(settingAlarmManager).setNotificationInterval(3);
        // 24 * 60 * 60 * 1000 = 86,400,000, computed in int arithmetic and well below the int
        // limit.
        SettingAlarmManager.getSettings(settingAlarmManager).setInterval(24 * 60 * 60 * 1000);

        SettingAlarmManager.selectDayInterval(settingAlarmManager);
    }
}
