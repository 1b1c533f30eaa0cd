/*
 * Dialog button handler for ImagePriview that cancels the dialog it was clicked in and leaves the
 * activity open.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drasator.shareall.activity.ImagePriview;

public class ImagePreviewCancelListener implements DialogInterface.OnClickListener {
    public ImagePreviewCancelListener(ImagePriview activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
