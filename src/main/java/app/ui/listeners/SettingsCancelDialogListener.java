/*
 * Dialog button handler used by SettingsActivity that cancels the dialog it was clicked in and
 * changes no settings.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsCancelDialogListener implements DialogInterface.OnClickListener {
    public SettingsCancelDialogListener(SettingsActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
