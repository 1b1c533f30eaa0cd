/*
 * Activity that sets its layout and then at once shows a dialog asking whether to back up a newly
 * installed app; the user must answer through OK or Cancel, whose listeners receive this activity.
 */
package com.drasator.shareall.fmanager.appsbackup;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.backup.DismissClickListener;
import app.backup.NewBackupClickListener;

import com.drasator.shareall.R;

public class NewAppInstalledPrompt extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newappinstalled);
        showBackupDialog();
    }

    /**
     * Sets the title, message and cancelable flag on the builder. OK and Cancel
     * pass this activity to their listeners.
     */
    public void showBackupDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,R.style.MyDialogTheme);
       alertDialog.setTitle(getString(R.string.backup_alert));
        String message = getString(R.string.wanttotakebackup);
        alertDialog.setMessage(message);
        // Back and outside touches cannot dismiss the dialog, so it closes only through one of the
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(android.R.string.ok), new NewBackupClickListener(NewAppInstalledPrompt.this));
        alertDialog.setNegativeButton(getString(android.R.string.cancel),new DismissClickListener(NewAppInstalledPrompt.this));

        alertDialog.show();
    }

    }
