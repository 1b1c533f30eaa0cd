/*
 * A settings screen with two switches, one for the complete prompt and one for auto-download, each
 * with an ON/OFF label read from PreferenceEditorHolder. onCreate sets both switches and labels,
 * then attaches the toggle listeners. onResume refreshes only the labels. Views are injected
 * through SettingActivity_ViewBinding.
 */
package com.telnevia.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.listeners.AutoDownloadToggleListener;
import app.listeners.BaseAlertActivity;
import app.listeners.CompletePromptToggleListener;
import app.downloader.misc.PreferenceEditorHolder;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

public class SettingActivity extends BaseAlertActivity {

    public SwitchCompat mCompletePrompt;
    public TextView completestatus;
    public SwitchCompat mautodownload;
    public TextView mAutoDownloadText;

    public PreferenceEditorHolder preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The holder is created in onCreate, and onResume relies on it already existing.
        preferences = new PreferenceEditorHolder(this);
        loadAd();

        // Switch states are set before the listeners are attached, so these initial setChecked
        // calls do not trigger the toggle listeners.
        if (preferences.isCompletePromptOn()) {
            completestatus.setText("ON");
            mCompletePrompt.setChecked(true);
        } else {
            completestatus.setText("OFF");
            mCompletePrompt.setChecked(false);
        }

        if (preferences.isAutoDownloadOn()) {
            mAutoDownloadText.setText("ON");
            mautodownload.setChecked(true);
        } else {
            mAutoDownloadText.setText("OFF");
            mautodownload.setChecked(false);
        }

        mCompletePrompt.setOnCheckedChangeListener(new CompletePromptToggleListener(this));
        mautodownload.setOnCheckedChangeListener(new AutoDownloadToggleListener(this));
    }

    @Override
    public void onResume() {

        // Only the labels are refreshed here; the checked state of the switches is left as it is.
        if (preferences.isCompletePromptOn()) {
            completestatus.setText("ON");
        } else {
            completestatus.setText("OFF");
        }

        if (preferences.isAutoDownloadOn()) {
            mAutoDownloadText.setText("ON");
        } else {
            mAutoDownloadText.setText("OFF");
        }

        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    public void setBack() {
        finish();
    }
}
