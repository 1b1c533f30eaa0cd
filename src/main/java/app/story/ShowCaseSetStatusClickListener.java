/*
 * Logs an analytics event, decodes the story at the current counter into the activity's current
 * bitmap, and saves that bitmap to a temporary file. It then opens PostWA_Status with the saved
 * URI's string under its filepathKey extra. The progress view is paused only after the save
 * succeeds. On IOException the method returns with nothing started and the animation still
 * running.
 */
package app.story;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.telnevia.customprompt.PostWA_Status;
import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

import java.io.IOException;

import analytics.util.AnalyticsHelper;

public class ShowCaseSetStatusClickListener implements View.OnClickListener {
    public final StoryShowCaseActivity activity;

    public ShowCaseSetStatusClickListener(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_ImgStatusSetStatusPost");
        Uri myUrl = null;
        try {
            // Any exception from the list lookup or the decode, such as an out-of-range counter,
            // sends control to the catch block.
            String path = StoryShowCaseActivity.getStoryFiles(activity)
                    .get(StoryShowCaseActivity.getCounter(activity))
                    .getAbsolutePath();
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
        }
        try {
            myUrl = activity.saveBitmapToTemp(
                    activity, StoryShowCaseActivity.getCurrentBitmap(activity));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Because the pause comes after the save, a failed save never pauses the progress view.
        activity.spv.pause();
        Intent intent = new Intent(activity, PostWA_Status.class);
        // Reached only when saveBitmapToTemp returned without throwing.
        intent.putExtra(PostWA_Status.filepathKey, myUrl.toString());
        activity.startActivity(intent);
    }
}
