/*
 * Same end-of-clean step as DismissJunkRunnable but without a progress dialog: it finishes the
 * junk-clean activity and posts the cleaned notification.
 */
package app.junk.ui;

import app.promo.click.NotificationHelper;
import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

public class FinishJunkRunnable implements Runnable {

    public final JunkCleanActivity cleanActivity;

    public FinishJunkRunnable(JunkCleanActivity junkCleanActivity) {
        cleanActivity = junkCleanActivity;
    }

    public void run() {
        cleanActivity.finish();
        NotificationHelper notificationHelper = new NotificationHelper();
        JunkCleanActivity junkCleanActivity = cleanActivity;
        // The activity serves as the notification's Context; the body joins the clean_by string, a
        // space and the total size text.
        notificationHelper.showNotification(junkCleanActivity, "junkfile", cleanActivity.getString(R.string.junk_cleaned), cleanActivity.getString(R.string.clean_by) + " " + JunkCleanActivity.getTotalSizeText(cleanActivity), true);
    }
}
