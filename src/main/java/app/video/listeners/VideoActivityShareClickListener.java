package app.video.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.story.SingleStoryImageActivity;
import b.y.S;

import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityShareClickListener implements View.OnClickListener {
    public final VideoActivity outer;

    public VideoActivityShareClickListener(VideoActivity videoActivity) {
        outer = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // A non-null sourceScreen takes precedence, so the gallery event is logged only when no
        // source screen was given.
        if (outer.sourceScreen != null) {
            if (outer.sourceScreen.equals("DashboardStoriesAdapter")) {
                S.p(outer.getApplicationContext(), "AN_StatsDownloadr_VidStatusShare");
            } else if (outer.sourceScreen.equals("DownloadSuccess")) {
                S.p(outer.getApplicationContext(), "AN_StatsDownloadr_VidStatus_DownloadView_Share");
            }
        } else if (outer.isVideoGallery) {
            S.p(outer.getApplicationContext(), "AN_StatsDownloadr_SavedStatus_VideoShare");
        }
        // Set before the copy runs, whose copied paths are read just after.
        outer.collectingPaths = true;
        outer.getVideoLayout().pause();
        // Without a URI or save path nothing is copied or shared, though the video stays paused.
        if (outer.getVideoUri() == null || outer.commandSavePath == null) {
            return;
        }
        outer.copyFileOrDirectory(outer.getVideoUri().getPath(), outer.commandSavePath, true);
        if (outer.getCopiedPaths() != null) {
            Log.d("VideoActivity","Hello onClick  "+ outer.getCopiedPaths().size());
            SingleStoryImageActivity.shareImage(outer, Uri.parse("file://" + outer.getCopiedPaths().get(0)));
        }
    }
}
