/*
 * Negative-button handler for the share dialog that cancels the dialog and keeps nothing from its
 * constructor argument.
 */
package app.video.listeners;

import android.content.DialogInterface;

public class ShareDialogCancelListener implements DialogInterface.OnClickListener {

    public ShareDialogCancelListener(GalleryShareClickListener galleryShareClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
