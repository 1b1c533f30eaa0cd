/*
 * Dismisses the activity's languageDialog and cancels the dialog that was clicked, then calls
 * showLanguageDialog on the activity. Both dialogs are closed before that call.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsResetDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsResetDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.languageDialog.dismiss();
        dialog.cancel();
        activity.showLanguageDialog();
    }
}
