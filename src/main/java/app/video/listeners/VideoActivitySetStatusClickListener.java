package app.video.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import analytics.util.AnalyticsHelper;

import com.telnevia.customprompt.PostWA_Status;
import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivitySetStatusClickListener implements View.OnClickListener {

    public final VideoActivity outer;

    public VideoActivitySetStatusClickListener(VideoActivity videoActivity) {
        outer = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // As with sharing, a source screen takes precedence over the gallery flag for the logged
        // event.
        if (outer.callingActivity != null) {
            if (outer.callingActivity.equals("DashboardStoriesAdapter")) {
                AnalyticsHelper.logEvent(outer.getApplicationContext(), "AN_StatsDownloadr_VidStatus_SetStatusPost");
            } else if (outer.callingActivity.equals("DownloadSuccess")) {
                AnalyticsHelper.logEvent(outer.getApplicationContext(), "AN_StatsDownloadr_VidStatus_DownloadView_SetStatusSuccess");
            }
        } else if (outer.isVideoGallery) {
            AnalyticsHelper.logEvent(outer.getApplicationContext(), "AN_StatsDownloadr_SavedStatus_VideoSetStatusSuccess");
        }
        outer.videoLayout.pause();
        outer.collectingPaths = true;
        // videoUri must be non-null here, since getPath() is called on it without a check.
        outer.copyFileOrDirectory(outer.videoUri.getPath(), outer.savePath, true);
        if (outer.copiedPaths != null) {
            Log.d("VideoActivity","Hello onClick  "+ outer.copiedPaths.size());
            VideoActivity videoActivity = outer;
            Intent intent = new Intent(outer, PostWA_Status.class);
            // PostWA_Status receives only the first copied path, under its filepathKey extra.
            intent.putExtra(PostWA_Status.filepathKey, outer.copiedPaths.get(0));
            outer.startActivity(intent);
        }
    }
}
