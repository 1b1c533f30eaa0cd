/*
 * Passes the tapped row index from the language list dialog straight to
 * SettingsActivity.showRestartWarning. Nothing is saved at this step.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drasator.shareall.activity.SettingsActivity;

public class SettingsLanguageChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsLanguageChoiceListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showRestartWarning(which);
    }
}
