/*
 * Runnable that shows the "cleaned" notification after a single group is deleted. It reads the
 * context and photo count through the ConfirmSectionDeleteListener it was built with.
 */
package app.duplicate;

import com.drasator.shareall.R;

import app.promo.click.NotificationHelper;

public class CleanedToastTask implements Runnable {
    public final ConfirmSectionDeleteListener listener;

    public CleanedToastTask(ConfirmSectionDeleteListener confirmSectionDeleteListener) {
        listener = confirmSectionDeleteListener;
    }

    @Override
    public void run() {
        // The body text is the deleted count, then a space, then the localized suffix.
        new NotificationHelper().showNotification(listener.clickListener.adapter.context, "junkphoto", listener.clickListener.adapter.context.getResources().getString(R.string.duplicate_photo_cleaned), listener.count + " " + listener.clickListener.adapter.context.getResources().getString(R.string.duplicate_photo_cleaned_photos), true);
    }
}
