/*
 * Click handler that closes the settings screen by finishing the activity from
 * SettingAlarmManager.getActivity(); it changes no settings and starts or stops no service.
 */
package app.whatsappstatus;

import android.view.View;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class FinishClickListener implements View.OnClickListener {

    public final SettingAlarmManager settingAlarmManager;

    public FinishClickListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onClick(View v) {
        settingAlarmManager.getActivity().finish();
    }
}
