package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.VideoPlayer;

import app.analytics.AnalyticsHelper;

import java.io.File;

public class VideoDeleteConfirmListener implements DialogInterface.OnClickListener {

    private final VideoPlayer activity;

    public VideoDeleteConfirmListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Both the stored path and the delete use the video Uri's path; a Uri with no path makes
        // new File throw.
        activity.setPath(new File(activity.getVideoUri().getPath()));
        boolean ac = AnalyticsHelper.deleteFile(activity.getContentResolver(), new File(activity.getVideoUri().getPath()));
        // The toast and finish happen only when getPath3 is non-null; otherwise the player stays
        // open.
        if ( activity.getPath3() != null ) {
            System.out.println("delete here on fun " + ac);
            activity.getPath3().delete();
            Toast.makeText(activity, activity.getResources().getString(R.string.video_deleted), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
