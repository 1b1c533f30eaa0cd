/*
 * Butter Knife click binding. Its base class suppresses rapid repeat clicks, and doClick forwards
 * the click to the settings activity's setBack.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.SettingActivity;
import com.telnevia.activity.SettingActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SettingBackListener extends DebouncingOnClickListener {

    public final SettingActivity activity;

    /**
     * The binding argument is not stored.
     */
    public SettingBackListener(SettingActivity_ViewBinding settingActivity_viewBinding, SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setBack();
    }
}
