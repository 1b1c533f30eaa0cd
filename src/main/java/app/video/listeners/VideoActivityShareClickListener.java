/*
 * Handles a share click. It logs an analytics event chosen by the source screen or the gallery
 * flag, sets collectingPaths, and pauses playback. It then copies the video into savePath, and
 * when copiedPaths exists it shares the first copied file as a file Uri. A missing videoUri or
 * savePath stops it after the pause, with nothing copied.
 */
package app.video.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.story.SingleStoryImageActivity;
import analytics.util.AnalyticsHelper;

import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityShareClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public VideoActivityShareClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // A non-null callingActivity takes precedence, so the gallery event is logged only when no
        // source screen was given.
        if (activity.callingActivity != null) {
            if (activity.callingActivity.equals("DashboardStoriesAdapter")) {
                AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_VidStatusShare");
            } else if (activity.callingActivity.equals("DownloadSuccess")) {
                AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_VidStatus_DownloadView_Share");
            }
        } else if (activity.isVideoGallery) {
            AnalyticsHelper.logEvent(activity.getApplicationContext(), "AN_StatsDownloadr_SavedStatus_VideoShare");
        }
        // The flag and the pause happen before the null check, so they take effect even when the
        // share stops early.
        activity.collectingPaths = true;
        activity.videoLayout.pause();
        if (activity.videoUri == null || activity.savePath == null) {
            return;
        }
        // This runs synchronously here, and copiedPaths is inspected as soon as it returns.
        activity.copyFileOrDirectory(activity.videoUri.getPath(), activity.savePath, true);
        if (activity.copiedPaths != null) {
            Log.d("VideoActivity","Hello onClick  "+ activity.copiedPaths.size());
            SingleStoryImageActivity.shareImage(activity, Uri.parse("file://" + activity.copiedPaths.get(0)));
        }
    }
}
