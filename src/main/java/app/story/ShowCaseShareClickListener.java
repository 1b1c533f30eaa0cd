/*
 * Logs a share analytics event, pauses the progress view, and decodes the story at the current
 * counter into the activity's current bitmap. It saves that bitmap to a temporary file and hands
 * the URI to the single-image share helper. Unlike the set-status handler, it pauses first, and it
 * still shares when the save throws, passing a null myUrl.
 */
package app.story;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

import java.io.IOException;

import analytics.util.AnalyticsHelper;

public class ShowCaseShareClickListener implements View.OnClickListener {
    public final StoryShowCaseActivity activity;

    public ShowCaseShareClickListener(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_ImgStatusShare");
        activity.spv.pause();
        Uri myUrl = null;
        try {
            // Any exception in the lookup or the decode switches to the catch block, which
            // replaces the current bitmap through decodeResource.
            String path = StoryShowCaseActivity.getStoryFiles(activity)
                    .get(StoryShowCaseActivity.getCounter(activity)).getAbsolutePath();
            StoryShowCaseActivity.setCurrentBitmap(activity, BitmapFactory.decodeFile(path));
        } catch (Exception e) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            StoryShowCaseActivity.setCurrentBitmap(activity,
                    BitmapFactory.decodeResource(
                            activity.getResources(),
                            Integer.parseInt(StoryShowCaseActivity.getStoryFiles(activity)
                                    .get(StoryShowCaseActivity.getNextCounter(activity))
                                    .getAbsolutePath()),
                            options));
            final int imageHeight = options.outHeight;
            final int imageWidth = options.outWidth;
            final String imageType = options.outMimeType;
        }
        try {
            myUrl = activity.saveBitmapToTemp(
                    activity, StoryShowCaseActivity.getCurrentBitmap(activity));
        } catch (IOException e) {
            // The exception is only printed, and control continues to shareImage with myUrl still
            // null.
            e.printStackTrace();
        }
        SingleStoryImageActivity.shareImage(activity, myUrl);
    }
}
