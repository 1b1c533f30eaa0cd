/*
 * Receives a broadcast and deletes the activity's current video when the intent's listenerEvent
 * extra is "videoactivity". It sets activity.path to the file at videoUri's path, removes that
 * file through AnalyticsHelper.deleteFromStore, deletes the file, shows a deleted toast and
 * finishes the activity. A missing or different event does nothing.
 */
package app.video.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import analytics.util.AnalyticsHelper;

import com.telnevia.whatsappstatus.video.VideoActivity;
import com.drasator.shareall.R;

import java.io.File;

public class VideoDeleteReceiver extends BroadcastReceiver {

    public final VideoActivity activity;

    public VideoDeleteReceiver(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra gives null when the extra is absent, which the null guard below handles.
        String eventType = intent.getStringExtra("listenerEvent");
        // 65535 is the largest char value and marks no match, so only a confirmed match sets c to
        // 0.
        char c = 65535;
        if (eventType != null) {
            // A case is matched by hash first and then confirmed with equals, so a different
            // string with the same hash leaves c at 65535.
            switch (eventType.hashCode()) {
                case -1987486582:
                    if (eventType.equals("videoactivity")) {
                        c = 0;
                        break;
                    }
                    break;
            }
        }
        if (c == 0) {
            // videoUri must be non-null when the event arrives.
            activity.path=new File(activity.videoUri.getPath());
            boolean deleted = AnalyticsHelper.deleteFromStore(activity.getContentResolver(), new File(activity.videoUri.getPath()));
            // path was just set, so the toast and finish always follow. The deleteFromStore result
            // is only printed, never checked.
            if (activity.path != null) {
                System.out.println("delete here on fun " + deleted);
                // The file is deleted after the content-store removal.
                activity.path.delete();
                Toast.makeText(activity, activity.getResources().getString(R.string.video_deleted), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }
}
