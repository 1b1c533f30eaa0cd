/*
 * When run, hides the ad view and, unless the counter is already 0, shows the image at
 * getPreviousCounter. The date text comes from the modification time of the file at getCounter.
 * The bitmap index and the date index are read through different accessors.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.util.AppUtils;
import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCasePreviousRunnable implements Runnable {
    public final StoryShowCaseActivity activity;

    public ShowCasePreviousRunnable(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adsView.setVisibility(View.GONE);

        // Pre-decrement guard to prevent counter from going below 0
        if (StoryShowCaseActivity.getCounter(activity) - 1 < 0) {
            // At counter 0 the ad view is already hidden, but the image and date are left as they
            // were.
            return;
        }

        activity.image.setVisibility(View.VISIBLE);

        Bitmap myBitmap = BitmapFactory.decodeFile(
                StoryShowCaseActivity.getStoryFiles(activity)
                        .get(StoryShowCaseActivity.getPreviousCounter(activity)).getAbsolutePath()
        );

        activity.image.setImageBitmap(myBitmap);

        long date = StoryShowCaseActivity.getStoryFiles(activity)
                .get(StoryShowCaseActivity.getCounter(activity))
                .getAbsoluteFile()
                .lastModified();

        // Format the file's date and show it.
        AppUtils.setFormattedFloat(date, StoryShowCaseActivity.dateFormat, activity.date);
    }
}
