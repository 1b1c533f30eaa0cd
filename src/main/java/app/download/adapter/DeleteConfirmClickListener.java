/*
 * Used as the Yes button of showDeleteDialog: it removes the download at the stored row position
 * through the adapter's callback, then closes the dialog.
 */
package app.download.adapter;

import android.content.DialogInterface;

import app.downloader.callback.DownloadCallback;
import app.downloader.ui.DownloadProgressFragment;

public class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
  public final DownloadProgressAdapter.DownloadViewHolder viewHolder;
  public final int position;

  public DeleteConfirmClickListener(DownloadProgressAdapter.DownloadViewHolder holder, int position) {
    this.viewHolder = holder;
    this.position = position;
  }

  public void onClick(DialogInterface dialog, int which) {
      // The callback is cast to DownloadProgressFragment on the next line, so the adapter's
      // callback must be that fragment. The position was fixed when the dialog was built.
      DownloadCallback actions = this.viewHolder.mAdapter.actions;
    int index = this.position;
    ((DownloadProgressFragment)actions).removeDownload(index);
    dialog.dismiss();
  }
}
