/*
 * Handles a set-status click. It logs an analytics event chosen by where the video was opened
 * from, then pauses playback and copies the video into savePath with collectingPaths set. If
 * copiedPaths exists after the copy returns, it opens PostWA_Status with the first copied path.
 * Unlike the share click, this path does not return early when savePath is null.
 */
package app.video.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import analytics.util.AnalyticsHelper;

import com.telnevia.customprompt.PostWA_Status;
import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivitySetStatusClickListener implements View.OnClickListener {

    public final VideoActivity activity;

    public VideoActivitySetStatusClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // A non-null callingActivity decides the event, and any other value logs nothing. For
        // example, "DownloadSuccess" logs the DownloadView event. isVideoGallery is consulted only
        // when no source screen was given.
        if (activity.callingActivity != null) {
            if (activity.callingActivity.equals("DashboardStoriesAdapter")) {
                AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_VidStatus_SetStatusPost");
            } else if (activity.callingActivity.equals("DownloadSuccess")) {
                AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_VidStatus_DownloadView_SetStatusSuccess");
            }
        } else if (activity.isVideoGallery) {
            AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_SavedStatus_VideoSetStatusSuccess");
        }
        activity.videoLayout.pause();
        // The flag is set before the copy call that follows.
        activity.collectingPaths = true;
        // videoUri must be non-null here, since getPath() is called on it without a check.
        activity.copyFileOrDirectory(activity.videoUri.getPath(), activity.savePath, true);
        // copiedPaths is read right after copyFileOrDirectory returns.
        if (activity.copiedPaths != null) {
            Log.d("VideoActivity","Hello onClick  "+ activity.copiedPaths.size());
            Intent intent = new Intent(activity, PostWA_Status.class);
            // The list must hold at least one entry, since get(0) on an empty list throws.
            intent.putExtra(PostWA_Status.filepathKey, activity.copiedPaths.get(0));
            activity.startActivity(intent);
        }
    }
}
