/*
 * Ends the junk-clean screen after cleaning. It closes the activity's progress dialog, finishes
 * the activity, then posts a "junk cleaned" notification whose body includes the activity's total
 * size text.
 */
package app.junk.ui;

import app.promo.click.NotificationHelper;
import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

public class DismissJunkRunnable implements Runnable {

    public final JunkCleanActivity cleanActivity;

    public DismissJunkRunnable(JunkCleanActivity junkCleanActivity) {
        cleanActivity = junkCleanActivity;
    }

    public void run() {
        // The dialog is dismissed before finish() so it is not left on a window that is closing.
        JunkCleanActivity.getProgressDialog(cleanActivity).dismiss();
        cleanActivity.finish();
        System.out.println("checking the key junk file value 01");
        NotificationHelper notificationHelper = new NotificationHelper();
        JunkCleanActivity junkCleanActivity = cleanActivity;
        notificationHelper.showNotification(junkCleanActivity, "junkfile", cleanActivity.getString(R.string.junk_cleaned), cleanActivity.getString(R.string.clean_by) + " " + JunkCleanActivity.getTotalSizeText(cleanActivity), true);
    }
}
