/*
 * Negative-button handler of the Clear All dialog that only dismisses the dialog; the fragment
 * argument is not stored.
 */
package app.history;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

   

    public DialogCancelListener(HistoryFragment fragment){


    }

    @Override

    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
}
