/*
 * Dismisses the dialog on any button press, whatever its index; the manager argument is not kept.
 */
package app.ads2;

import android.content.DialogInterface;

public class DismissDialogListenerB implements DialogInterface.OnClickListener {

    public DismissDialogListenerB(AdDialogManager adDialogManager) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
