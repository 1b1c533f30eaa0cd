/*
 * Handles the two answers of a dialog shown on ChangePasswordActivity. Cancelling just closes that
 * activity. Confirming opens SetPassRecoveryActivity first and then finishes the current activity,
 * so going back from the recovery screen does not return to the password screen.
 */
package app.ui.listeners;

import android.content.Intent;

import com.drasator.shareall.activity.ChangePasswordActivity;
import com.drasator.shareall.activity.SetPassRecoveryActivity;

import app.share.listener.ActionListener;

public class ChangePasswordDialogListener implements ActionListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordDialogListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, SetPassRecoveryActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
