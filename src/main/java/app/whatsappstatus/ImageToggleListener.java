/*
 * Handles the image-notification switch. Both branches commit the "enable_image" flag and re-sync
 * the image radio group from the stored image option. Turning it on also shows the
 * notification-timing layout, calls updateAlarmInterval and re-syncs the interval radio group from
 * the stored interval index; turning it off hides that layout and leaves the interval radios as
 * they are. A stored value outside the handled range (0 to 2 for images, 0 to 3 for intervals)
 * checks no radio button.
 */
package app.whatsappstatus;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.media2.AppPreferences;
import app.util.AppUtils;

import com.telnevia.whatsappstatus.SettingAlarmManager;

public class ImageToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingAlarmManager settingAlarmManager;

    public ImageToggleListener(SettingAlarmManager settingAlarmManager) {
        this.settingAlarmManager = settingAlarmManager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Logs at debug level the stored interval index and image option as they are before this
        // change.
        Log.d("SettingAlarmManager",AppUtils.newStringBuilder("Hello onCheckedChanged here ").append(SettingAlarmManager.getSettings(settingAlarmManager).getNotificationInterval()).append(" ").append(SettingAlarmManager.getSettings(settingAlarmManager).getImageOption()).toString());

        if (isChecked) {

            AppPreferences enableImage =
                    SettingAlarmManager.getSettings(settingAlarmManager);
            // Committed before the layout and alarm updates below, so they run after the flag is
            // stored.
            enableImage.editor.putBoolean("enable_image", true);
            enableImage.editor.commit();

            SettingAlarmManager.getNotificationTimingLayout(settingAlarmManager).setVisibility(View.VISIBLE);
            // Called after the timing layout is made visible.
            settingAlarmManager.updateAlarmInterval();

            // The stored option is copied into SettingAlarmManager's selected field and then read
            // back to pick a radio; e.g. a stored 1 checks the second image radio.
            SettingAlarmManager.setSelectedImageOption(settingAlarmManager,
                    SettingAlarmManager.getSettings(settingAlarmManager)
                            .getImageOption());

            if (SettingAlarmManager.getSelectedImageOption(settingAlarmManager) == 0)
                SettingAlarmManager.getImageRadio1(settingAlarmManager).setChecked(true);
            else if (SettingAlarmManager.getSelectedImageOption(settingAlarmManager) == 1)
                SettingAlarmManager.getImageRadio2(settingAlarmManager).setChecked(true);
            else if (SettingAlarmManager.getSelectedImageOption(settingAlarmManager) == 2)
                SettingAlarmManager.getImageRadio3(settingAlarmManager).setChecked(true);


            SettingAlarmManager.setSelectedNotificationOption(settingAlarmManager,
                    SettingAlarmManager.getSettings(settingAlarmManager)
                            .getNotificationInterval());

            // Indexes 0 to 3 match the interval handlers' 3, 6, 12 and 24 hour values, so a stored
            // 2 checks the third radio, the 12 hour choice.
            if (SettingAlarmManager.getSelectedNotificationOption(settingAlarmManager) == 0)
                SettingAlarmManager.getNotificationRadio1(settingAlarmManager).setChecked(true);
            else if (SettingAlarmManager.getSelectedNotificationOption(settingAlarmManager) == 1)
                SettingAlarmManager.getNotificationRadio2(settingAlarmManager).setChecked(true);
            else if (SettingAlarmManager.getSelectedNotificationOption(settingAlarmManager) == 2)
                SettingAlarmManager.getNotificationRadio3(settingAlarmManager).setChecked(true);
            else if (SettingAlarmManager.getSelectedNotificationOption(settingAlarmManager) == 3)
                SettingAlarmManager.getNotificationRadio4(settingAlarmManager).setChecked(true);


        } else {

            AppPreferences enableImage = SettingAlarmManager.getSettings(settingAlarmManager);
            enableImage.editor.putBoolean("enable_image", false);
            enableImage.editor.commit();

            // GONE removes the layout from measurement as well as from sight, so it takes no space
            // while disabled.
            SettingAlarmManager.getNotificationTimingLayout(settingAlarmManager)
                    .setVisibility(View.GONE);

            // The image radios are re-synced in this branch too; only the interval radios are left
            // untouched.
            SettingAlarmManager.setSelectedImageOption(settingAlarmManager,
                    SettingAlarmManager.getSettings(settingAlarmManager)
                            .getImageOption());

            if (SettingAlarmManager.getSelectedImageOption(settingAlarmManager) == 0)
                SettingAlarmManager.getImageRadio1(settingAlarmManager).setChecked(true);
            else if (SettingAlarmManager.getSelectedImageOption(settingAlarmManager) == 1)
                SettingAlarmManager.getImageRadio2(settingAlarmManager).setChecked(true);
            else if (SettingAlarmManager.getSelectedImageOption(settingAlarmManager) == 2)
                SettingAlarmManager.getImageRadio3(settingAlarmManager).setChecked(true);

        }
    }
}
