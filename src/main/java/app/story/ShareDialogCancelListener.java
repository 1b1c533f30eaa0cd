package app.story;

import android.content.DialogInterface;

/**
 * Negative-button handler that cancels the dialog. The listener argument is not stored.
 */
public class ShareDialogCancelListener implements DialogInterface.OnClickListener {

    public ShareDialogCancelListener(ShareConfirmClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
