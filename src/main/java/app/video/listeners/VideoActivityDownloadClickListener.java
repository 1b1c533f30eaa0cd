/*
 * Handles a download click. It logs an analytics event, asks the activity to send a message with
 * true, and then schedules VideoActivityDownloadRunnable to copy the video 500 ms later.
 */
package app.video.listeners;

import android.os.Handler;
import android.view.View;

import analytics.util.AnalyticsHelper;

import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityDownloadClickListener implements View.OnClickListener {

    public final VideoActivity activity;

    public VideoActivityDownloadClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // This is logged before the null check, so it is counted even when nothing is downloaded.
        AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_VidStatusDownload");
        // The runnable dereferences both fields, so the early return keeps it from being scheduled
        // without them.
        if (activity.videoUri == null || activity.primarySavePath == null) {
            return;
        }
        activity.sendMessage(true);
        new Handler().postDelayed(new VideoActivityDownloadRunnable(VideoActivityDownloadClickListener.this), 500);
    }
}
