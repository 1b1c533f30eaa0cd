/*
 * Runnable run after the batch delete. It finishes the activity, logs, and posts a notification
 * whose body is the activity's selectedCount, the value the delete listeners stored before
 * confirming.
 */
package app.duplicate;

import com.drasator.shareall.R;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.promo.click.NotificationHelper;

public class DeleteFinishedTask implements Runnable {
    public final DuplicateImageActivity.DeleteDuplicatesTask task;

    public DeleteFinishedTask(DuplicateImageActivity.DeleteDuplicatesTask deleteDuplicatesTask) {
        task = deleteDuplicatesTask;
    }

    @Override
    public void run() {
        // Finishing comes first; after that the activity serves only as a Context and a source of
        // strings.
        task.activity.finish();

        System.out.println("DeleteTask.run " + task.activity.selectedCount);

        new NotificationHelper().showNotification(task.activity, "junkphoto", task.activity.getString(R.string.duplicate_photo_cleaned), task.activity.selectedCount + " " + task.activity.getString(R.string.duplicate_photo_cleaned_photos), true);
    }
}
