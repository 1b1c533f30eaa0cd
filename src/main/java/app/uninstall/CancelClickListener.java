package app.uninstall;

import android.content.DialogInterface;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

/**
 * Cancels the clicked dialog instead of only dismissing it, so any cancel listener set on the
 * dialog also runs.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(BatchUninstaller uninstaller) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
