/*
 * Confirm action for the delete-selected button: it starts a new DeleteDuplicatesTask of the
 * activity held by DeleteSelectedListener with no arguments, as DeleteAllConfirmListener does.
 */
package app.duplicate;

import android.content.DialogInterface;

public class DeleteSelectedConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteSelectedListener listener;

    public DeleteSelectedConfirmListener(DeleteSelectedListener deleteSelectedListener) {
        listener = deleteSelectedListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        listener.activity.new DeleteDuplicatesTask().execute(new Void[0]);
    }
}
