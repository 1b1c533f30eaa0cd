/*
 * Confirm action for the delete-all button: it starts a new DeleteDuplicatesTask of the activity
 * held by the DeleteAllListener, passing no arguments.
 */
package app.duplicate;

import android.content.DialogInterface;

public class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteAllListener listener;

    public DeleteAllConfirmListener(DeleteAllListener deleteAllListener) {
        listener = deleteAllListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        listener.activity.new DeleteDuplicatesTask().execute(new Void[0]);
    }
}
