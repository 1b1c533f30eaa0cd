/*
 * Saves the text typed into the profile's user-name field under the user_name key of
 * BackupPreferences' share preferences, then closes the ProfileActivity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.drasator.shareall.activity.ProfileActivity;

import app.backup.BackupPreferences;

public class ProfileSaveListener implements View.OnClickListener {

    private final ProfileActivity activity;

    public ProfileSaveListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        BackupPreferences backupPreferences = BackupPreferences.getInstance(activity);
        String userName = ProfileActivity.getUserNameInput(activity).getText().toString();

        SharedPreferences.Editor prefEditor = backupPreferences.share.edit();
        prefEditor.putString("user_name", userName);
        // commit is synchronous, so the name is stored before finish; an empty field is saved as
        // is.
        prefEditor.commit();
        activity.finish();
    }
}
