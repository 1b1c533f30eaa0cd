/*
 * Confirms a language change. It stores languageIndex under "app_lang" in the SharedPreferences
 * held by settingsManager and dismisses the language dialog. It then finishes every activity in
 * the task with finishAffinity and starts SplashActivityV3.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.drasator.shareall.activity.SettingsActivity;
import com.drasator.shareall.activity.SplashActivityV3;

import app.backup.BackupPreferences;
import app.util.AppUtils;

public class SettingsLanguageConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int languageIndex;

    public SettingsLanguageConfirmListener(SettingsActivity activity, int languageIndex) {
        this.activity = activity;
        this.languageIndex = languageIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saves the chosen language and restarts the app from the splash screen
        BackupPreferences preferences = activity.settingsManager;
        SharedPreferences.Editor editor = preferences.share.edit();
        editor.putInt("app_lang", languageIndex);
        // commit writes synchronously, unlike apply, so the value is persisted before
        // finishAffinity tears down the activities.
        editor.commit();
        activity.languageDialog.dismiss();
        activity.finishAffinity();
        AppUtils.startActivityByClass(activity, SplashActivityV3.class);
    }
}
