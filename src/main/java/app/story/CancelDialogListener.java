/*
 * Cancels the dialog whose button was pressed. The constructor ignores the activity it is given,
 * so the listener keeps no state.
 */
package app.story;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(SingleStoryImageActivity singleStoryImageActivity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
