/*
 * Closes the dialog when its button is pressed and does nothing else; the constructor does not
 * keep the view holder it is given.
 */
package app.download.adapter;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(app.download.adapter.DownloadProgressAdapter.DownloadViewHolder holder) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
