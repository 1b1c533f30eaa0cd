/*
 * Handles the download-complete switch. Turning it on starts MediaListenerService, writes
 * "download_complete" as true and shows "ON". Turning it off shows "OFF", writes false, then
 * re-reads the three service flags and keeps the service running if any is set, otherwise stops
 * it. Unlike the other switches, this one writes the preference key directly through the holder's
 * editor instead of a setter.
 */
package app.whatsappstatus;

import android.content.Intent;
import android.widget.CompoundButton;

import app.downloader.misc.PreferenceEditorHolder;

import com.telnevia.service.MediaListenerService;
import com.telnevia.whatsappstatus.SettingAlarmManager;

public class DownloadCompleteToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingAlarmManager settingAlarmManager;

    public DownloadCompleteToggleListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            // The service is started before the flag is written, so it runs even if the write
            // below fails.
            settingAlarmManager.getActivity().startService(
                    new Intent(settingAlarmManager.getActivity(),
                            MediaListenerService.class));

            PreferenceEditorHolder downloadComplete =
                    SettingAlarmManager.getDownloadPrefs(settingAlarmManager);
            // The key "download_complete" must match what isDownloadCompleteEnabled reads, or the
            // check further down would see a stale value.
            downloadComplete.editor.putBoolean("download_complete", true);
            downloadComplete.editor.commit();

            settingAlarmManager.mDownloadCompleteText.setText("ON");

        } else {
            settingAlarmManager.mDownloadCompleteText.setText("OFF");

            PreferenceEditorHolder downloadComplete =
                    SettingAlarmManager.getDownloadPrefs(settingAlarmManager);
            downloadComplete.editor.putBoolean("download_complete", false);
            // The value is committed before the three flags are re-read, so the check below runs
            // after the write.
            downloadComplete.editor.commit();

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
