/*
 * Handles the complete-status switch. Turning it on shows "ON" and stores the flag, but unlike the
 * other two service switches it does not start MediaListenerService here. Turning it off shows
 * "OFF", stores false, then keeps the service running only if one of the three flags is still set.
 */
package app.whatsappstatus;

import android.content.Intent;
import android.widget.CompoundButton;

import com.telnevia.service.MediaListenerService;
import com.telnevia.whatsappstatus.SettingAlarmManager;

public class StatusServiceToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingAlarmManager settingAlarmManager;

    public StatusServiceToggleListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            settingAlarmManager.completestatus.setText("ON");

            // Only the preference changes here; whether the service is running is left as it was.
            SettingAlarmManager.getDownloadPrefs(settingAlarmManager).setCompleteStatusEnabled(true);

        } else {

            settingAlarmManager.completestatus.setText("OFF");

            SettingAlarmManager.getDownloadPrefs(settingAlarmManager).setCompleteStatusEnabled(false);

            // keep the listener service running while any other option still needs it
            if (SettingAlarmManager.getDownloadPrefs(settingAlarmManager).isAutoDownloadEnabled() ||
                    SettingAlarmManager.getDownloadPrefs(settingAlarmManager).isDownloadCompleteEnabled() ||
                    SettingAlarmManager.getDownloadPrefs(settingAlarmManager).isCompleteStatusEnabled()) {
                settingAlarmManager.getActivity().startService(
                        new Intent(settingAlarmManager.getActivity(),
                                MediaListenerService.class));
            } else {
                // Reached only when auto download, download complete and complete status are all
                // off.
                settingAlarmManager.getActivity().stopService(
                        new Intent(settingAlarmManager.getActivity(),
                                MediaListenerService.class));
            }
        }
    }
}
