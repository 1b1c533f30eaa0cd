/*
 * Saves the switch state as the "disable_download" preference and shows it as ON or OFF in the
 * settings screen's auto-download label.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.telnevia.activity.SettingActivity;

import app.downloader.misc.PreferenceEditorHolder;

public class AutoDownloadToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public AutoDownloadToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PreferenceEditorHolder editorHolder = activity.preferences;
        editorHolder.editor.putBoolean("disable_download", b);
        // commit writes synchronously before returning, so the preference is stored by the time
        // the label text changes.
        editorHolder.editor.commit();
        if (b) {
            activity.mAutoDownloadText.setText("ON");
        } else {
            activity.mAutoDownloadText.setText("OFF");
        }
    }
}
