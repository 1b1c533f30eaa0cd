/*
 * Handles the auto-download switch on the settings screen owned by SettingAlarmManager. Turning it
 * on starts MediaListenerService, stores the flag as true and shows "ON". Turning it off shows
 * "OFF", opens TransparentDangerPrompt, stores false, then checks all three service flags: the
 * service keeps running if any is still set, otherwise it is stopped.
 */
package app.whatsappstatus;

import android.content.Intent;
import android.widget.CompoundButton;

import com.telnevia.activity.TransparentDangerPrompt;
import com.telnevia.service.MediaListenerService;
import com.telnevia.whatsappstatus.SettingAlarmManager;

public class AutoDownloadToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingAlarmManager settingAlarmManager;

    public AutoDownloadToggleListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                    boolean isChecked) {
        if (isChecked) {

            // Starting a service that is already running does not create a second instance;
            // Android only delivers another start request to it.
            settingAlarmManager.getActivity().startService(
                    new Intent(settingAlarmManager.getActivity(),
                            MediaListenerService.class));
            SettingAlarmManager.getDownloadPrefs(settingAlarmManager).setAutoDownloadEnabled(true);

            settingAlarmManager.mAutoDownloadText.setText("ON");
        } else {
            settingAlarmManager.mAutoDownloadText.setText("OFF");

            // The prompt activity is launched before the flag is stored and before the service
            // decision below runs.
            Intent intent=new Intent(settingAlarmManager.getActivity(),TransparentDangerPrompt.class);
            settingAlarmManager.getActivity().startActivity(intent);

            SettingAlarmManager.getDownloadPrefs(settingAlarmManager).setAutoDownloadEnabled(false);

            // The same three-flag check appears in the other two service switches, so the service
            // stops only when the last of them is turned off; e.g. with download-complete and
            // complete-status both off, the else branch stops it.
            if (SettingAlarmManager.getDownloadPrefs(settingAlarmManager).isAutoDownloadEnabled() ||
                    SettingAlarmManager.getDownloadPrefs(settingAlarmManager).isDownloadCompleteEnabled() ||
                    SettingAlarmManager.getDownloadPrefs(settingAlarmManager).isCompleteStatusEnabled()) {
                settingAlarmManager.getActivity().startService(
                        new Intent(settingAlarmManager.getActivity(),
                                MediaListenerService.class));
            } else {
                settingAlarmManager.getActivity().stopService(
                        new Intent(settingAlarmManager.getActivity(),
                                MediaListenerService.class));
            }
        }
    }
}
