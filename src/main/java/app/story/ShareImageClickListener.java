/*
 * Pauses the story view and decodes the story file at the activity's current counter into a
 * bitmap. It saves the bitmap to a temporary location through the activity and passes the
 * resulting URI to the single-image share helper.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

import java.io.IOException;

public class ShareImageClickListener implements View.OnClickListener {
    public final NotificationStoryActivity activity;

    public ShareImageClickListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pause the story animation.
        activity.spv.pause();

        // The index comes from getCounter, and an index outside the story file list throws
        // IndexOutOfBoundsException out of onClick.
        String counterPath = NotificationStoryActivity.getStoryFiles(activity)
                .get(NotificationStoryActivity.getCounter(activity))
                .getAbsolutePath();

        Bitmap myBitmap = BitmapFactory.decodeFile(counterPath);
        Uri myUrl = null;
        try {
            // On IOException myUrl stays null, and shareImage is still called with null.
            myUrl = activity.saveBitmapToTemp(activity, myBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Share the saved image.
        SingleStoryImageActivity.shareImage(activity, myUrl);
    }
}
