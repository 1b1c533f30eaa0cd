/*
 * On confirmation, sets the VideoPlayer's path to a File built from the video Uri's path and calls
 * AnalyticsHelper.deleteFromStore with the content resolver and that file. It then deletes the
 * file on disk, shows a video_deleted toast and finishes the player.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.VideoPlayer;

import analytics.util.AnalyticsHelper;

import java.io.File;

public class VideoDeleteConfirmListener implements DialogInterface.OnClickListener {

    private final VideoPlayer activity;

    public VideoDeleteConfirmListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        VideoPlayer.setPath(activity, new File(VideoPlayer.getVideoUri(activity).getPath()));
        // The boolean result is only printed; the file deletion below runs whatever it returns.
        boolean ac = AnalyticsHelper.deleteFromStore(activity.getContentResolver(), new File(VideoPlayer.getVideoUri(activity).getPath()));
        // The toast and finish happen only when the stored path is non-null; otherwise the player stays
        // open.
        if ( VideoPlayer.getPath(activity) != null ) {
            System.out.println("delete here on fun " + ac);
            VideoPlayer.getPath(activity).delete();
            Toast.makeText(activity, activity.getResources().getString(R.string.video_deleted), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
