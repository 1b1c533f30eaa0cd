package app.video.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.story.SingleStoryImageActivity;
import analytics.util.AnalyticsHelper;

import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityShareClickListener implements View.OnClickListener {
    public final VideoActivity outer;

    public VideoActivityShareClickListener(VideoActivity videoActivity) {
        outer = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // A non-null callingActivity takes precedence, so the gallery event is logged only when no
        // source screen was given.
        if (outer.callingActivity != null) {
            if (outer.callingActivity.equals("DashboardStoriesAdapter")) {
                AnalyticsHelper.logEvent(outer.getApplicationContext(), "AN_StatsDownloadr_VidStatusShare");
            } else if (outer.callingActivity.equals("DownloadSuccess")) {
                AnalyticsHelper.logEvent(outer.getApplicationContext(), "AN_StatsDownloadr_VidStatus_DownloadView_Share");
            }
        } else if (outer.isVideoGallery) {
            AnalyticsHelper.logEvent(outer.getApplicationContext(), "AN_StatsDownloadr_SavedStatus_VideoShare");
        }
        // Set before the copy runs, whose copied paths are read just after.
        outer.collectingPaths = true;
        outer.videoLayout.pause();
        // Without a URI or save path nothing is copied or shared, though the video stays paused.
        if (outer.videoUri == null || outer.savePath == null) {
            return;
        }
        outer.copyFileOrDirectory(outer.videoUri.getPath(), outer.savePath, true);
        if (outer.copiedPaths != null) {
            Log.d("VideoActivity","Hello onClick  "+ outer.copiedPaths.size());
            SingleStoryImageActivity.shareImage(outer, Uri.parse("file://" + outer.copiedPaths.get(0)));
        }
    }
}
