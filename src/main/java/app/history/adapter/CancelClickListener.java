/*
 * Cancels one row's transfer on click. It sets the TransferFile's isCanceled flag and gives the
 * row's holder the same disabled look that FileTransferAdapter.onBindViewHolder gives canceled
 * entries, so a later rebind leaves the row unchanged.
 */
package app.history.adapter;

import androidx.core.content.ContextCompat;
import android.view.View;

import com.drasator.shareall.R;

import app.share.model.TransferFile;

/** An on-click listener to cancel a given transfer. Marks the transfer as cancelled, disables its action button
 * and greys out the row's texts. */
public class CancelClickListener implements View.OnClickListener {

    public final FileTransferAdapter adapter;
    public final TransferFile fileItem;
    public final FileTransferAdapter.FileTransferViewHolder holder;

    public CancelClickListener(FileTransferAdapter adapter, TransferFile fileItem, FileTransferAdapter.FileTransferViewHolder holder) {
        this.adapter = adapter;
        this.fileItem = fileItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        System.out.println("FileTransferAdapter.onClick cancel");
        // The flag is what later binds read; the view changes below only reach the holder
        // currently on screen.
        fileItem.isCanceled = true;
        holder.actionButton.setClickable(false);
        holder.actionButton.setOnClickListener(null);
        holder.actionButton.setVisibility(View.INVISIBLE);
        holder.nameView.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.disable_black));
        holder.transferInfoView.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.disable_fm_maintext_color));
    }
}
