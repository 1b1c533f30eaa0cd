package com.telnevia.whatsappstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import e.a.c_2;

/**
 * Assigns the switch and label fields of SettingAlarmManager from the inflated settings view by
 * resource id.
 */
public class SettingAlarmManager_ViewBinding implements Unbinder {
    public SettingAlarmManager target;

    public SettingAlarmManager_ViewBinding(SettingAlarmManager settingAlarmManager, View view) {
        this.target = settingAlarmManager;

        settingAlarmManager.mCompletePrompt = c_2.b(view, R.id.switch_layout1, "field 'mCompletePrompt'", SwitchCompat.class);
        settingAlarmManager.completestatus = c_2.b(view, R.id.file_size1, "field 'completestatus'", TextView.class);
        settingAlarmManager.mautodownload = c_2.b(view, R.id.disable_download_switch, "field 'mautodownload'", SwitchCompat.class);
        settingAlarmManager.mAutoDownloadText = c_2.b(view, R.id.file_size, "field 'mAutoDownloadText'", TextView.class);
        ImageView backButton = c_2.b(view, R.id.home_icon, "field 'mBack'", ImageView.class);
        settingAlarmManager.mDownloadCompleteText = c_2.b(view, R.id.file_size3, "field 'mDownloadCompleteText'", TextView.class);
        settingAlarmManager.mDownloadCompleteSwitch = c_2.b(view, R.id.switch_layout3, "field 'mDownloadCompleteSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SettingAlarmManager settingAlarmManager = this.target;
        if (settingAlarmManager != null) {
            this.target = null;
            settingAlarmManager.mCompletePrompt = null;
            settingAlarmManager.completestatus = null;
            settingAlarmManager.mautodownload = null;
            settingAlarmManager.mAutoDownloadText = null;
            settingAlarmManager.mDownloadCompleteText = null;
            settingAlarmManager.mDownloadCompleteSwitch = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
