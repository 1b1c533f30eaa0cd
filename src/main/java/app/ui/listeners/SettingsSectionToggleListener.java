package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsSectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsSectionToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The saved flag and the radio group's visibility always change together, so the group
        // shows only while the section is enabled.
        if (isChecked) {
            SettingsActivity.getPreferences(activity).setSectionEnabled(true);
            SettingsActivity.getRadioGroup(activity).setVisibility(View.VISIBLE);
            // The saved index is copied into the activity before an option is selected. Indices 0
            // to 4 check options 1 to 5; any other value leaves no option checked by this code.
            SettingsActivity.setLanguageIndex(activity, SettingsActivity.getPreferences(activity)
                    .getSavedLanguageIndex());

            // Check the radio option matching the saved index
            if (SettingsActivity.getLanguageIndex(activity) == 0) {
                SettingsActivity.getRadioOption1(activity).setChecked(true);
            } else if (SettingsActivity.getLanguageIndex(activity) == 1) {
                SettingsActivity.getRadioOption2(activity).setChecked(true);
            } else if (SettingsActivity.getLanguageIndex(activity) == 2) {
                SettingsActivity.getRadioOption3(activity).setChecked(true);
            } else if (SettingsActivity.getLanguageIndex(activity) == 3) {
                SettingsActivity.getRadioOption4(activity).setChecked(true);
            } else if (SettingsActivity.getLanguageIndex(activity) == 4) {
                SettingsActivity.getRadioOption5(activity).setChecked(true);
            }

            System.out.println("ActivitySetting here is charsequence if " +
                    SettingsActivity.getToggleSwitch(activity).getText() + "   " + isChecked);
        } else {
            // This branch leaves the checked option as it is; re-enabling selects again from the
            // saved index.
            SettingsActivity.getRadioGroup(activity).setVisibility(View.GONE);
            SettingsActivity.getPreferences(activity).setSectionEnabled(false);
            System.out.println("ActivitySetting here is charsequence else " +
                    SettingsActivity.getToggleSwitch(activity).getText() + "    " + isChecked);
        }
    }
}
