package app.history.adapter;

import android.content.DialogInterface;

/** An on-click listener, called when an item in the list of item deletion options is picked; the list
 * is shown when the user asks to delete a history item. */
public class DeleteDialogClickListener implements DialogInterface.OnClickListener {

    /** The holder for the view row clicked. */
    public final HistoryAdapter.HistoryItemViewHolder holder;
    /** The position (index) of the item in the adapter. */
    public final int position;

    /** Creates a new listener for list dialog buttons.
     *
     * @param holder the holder for the history row view that was clicked.
     * @param position  the position (index) of the item in the adapter.
     */
    public DeleteDialogClickListener(HistoryAdapter.HistoryItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public  void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the delete runs. The which index is passed on unchanged,
        // so the option order in the shown list decides the action. position is the index captured
        // when the delete icon was tapped.
        dialog.dismiss();
        holder.owner.deleteByOption(which, position);
    }
}
