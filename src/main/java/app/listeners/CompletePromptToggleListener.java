/*
 * Saves the switch state as the "set_complete_prompt" preference and shows ON or OFF in the
 * settings screen's status label to match.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.telnevia.activity.SettingActivity;

import app.downloader.misc.PreferenceEditorHolder;

public class CompletePromptToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public CompletePromptToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PreferenceEditorHolder editorHolder = activity.preferences;
        editorHolder.editor.putBoolean("set_complete_prompt", b);
        // commit is synchronous and returns a success flag that is not checked, so the label
        // updates whether or not the write succeeded.
        editorHolder.editor.commit();
        if (b) {
            activity.completestatus.setText("ON");
        } else {
            activity.completestatus.setText("OFF");
        }
    }
}
