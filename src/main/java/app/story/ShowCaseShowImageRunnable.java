/*
 * When run, hides the ad view, makes the image visible, and shows the bitmap decoded from the file
 * at getNextCounter. The date text comes from the modification time of the file at getCounter.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.util.AppUtils;
import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCaseShowImageRunnable implements Runnable {
    public final StoryShowCaseActivity activity;

    public ShowCaseShowImageRunnable(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adsView.setVisibility(View.GONE);
        activity.image.setVisibility(View.VISIBLE);

        // There is no bounds check before get, so an index past the end of the list throws out of
        // run.
        Bitmap myBitmap = BitmapFactory.decodeFile(
                StoryShowCaseActivity.getStoryFiles(activity)
                        .get(StoryShowCaseActivity.getNextCounter(activity)).getAbsolutePath()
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
