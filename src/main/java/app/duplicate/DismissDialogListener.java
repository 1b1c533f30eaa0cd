/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * neither stored nor used.
 */
package app.duplicate;

import android.content.DialogInterface;

import com.drasator.shareall.imagefinder.DuplicateImageActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(DuplicateImageActivity duplicateImageActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
