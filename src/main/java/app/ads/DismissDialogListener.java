/*
 * Dialog button handler that cancels the dialog and, when finishActivity was set at construction,
 * also closes the activity behind it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final boolean finishActivity;
    public final Context context;
    public DismissDialogListener(DialogHost host, boolean finishActivity, Context context) {
        this.finishActivity = finishActivity;
        this.context = context;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The cast needs context to be an Activity whenever finishActivity is true, or it throws
        // ClassCastException.
        if (finishActivity)
            ((Activity) context).finish();
    }
}
