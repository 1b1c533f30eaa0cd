package app.story;

import android.content.DialogInterface;

/**
 * Negative-button handler. The listener argument is accepted but never stored.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(ShareConfirmDialogClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Simply cancel the dialog when "No" is clicked.
        dialog.cancel();
    }
}
