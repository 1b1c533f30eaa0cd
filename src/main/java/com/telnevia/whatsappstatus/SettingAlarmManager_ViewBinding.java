/*
 * Fills the SettingAlarmManager fields that onCreateView reads after ButterKnife.bind, and clears
 * them again on unbind. Each lookup uses ButterKnife's required-view helper, which fails when the
 * id is missing from the layout or the view has another type.
 */
package com.telnevia.whatsappstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

public class SettingAlarmManager_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards.
     */
    public SettingAlarmManager target;

    public SettingAlarmManager_ViewBinding(SettingAlarmManager settingAlarmManager, View view) {
        this.target = settingAlarmManager;

        settingAlarmManager.mCompletePrompt = Utils.findRequiredViewAsType(view, R.id.switch_layout1, "field 'mCompletePrompt'", SwitchCompat.class);
        settingAlarmManager.completestatus = Utils.findRequiredViewAsType(view, R.id.file_size1, "field 'completestatus'", TextView.class);
        settingAlarmManager.mautodownload = Utils.findRequiredViewAsType(view, R.id.disable_download_switch, "field 'mautodownload'", SwitchCompat.class);
        settingAlarmManager.mAutoDownloadText = Utils.findRequiredViewAsType(view, R.id.file_size, "field 'mAutoDownloadText'", TextView.class);
        // The home icon is checked for presence and type but kept only in a local variable;
        // onCreateView sets homeIcon itself.
        ImageView backButton = Utils.findRequiredViewAsType(view, R.id.home_icon, "field 'mBack'", ImageView.class);
        settingAlarmManager.mDownloadCompleteText = Utils.findRequiredViewAsType(view, R.id.file_size3, "field 'mDownloadCompleteText'", TextView.class);
        settingAlarmManager.mDownloadCompleteSwitch = Utils.findRequiredViewAsType(view, R.id.switch_layout3, "field 'mDownloadCompleteSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SettingAlarmManager settingAlarmManager = this.target;
        // target serves as the bound flag: the first unbind nulls it along with the six fields, so
        // a second call reaches the exception.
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
