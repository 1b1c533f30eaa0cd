/*
 * When both a video URI and a target directory are set, calls broadcastMessage(true) at once and
 * runs DelayedPlayRunnable 500 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.telnevia.activity.SocialMediaVideoActivity;

public class PlayVideoClickListener implements View.OnClickListener {

    public final SocialMediaVideoActivity activity;

    public PlayVideoClickListener(SocialMediaVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.videoUri != null && activity.videoDirPath != null) {
            activity.broadcastMessage(true);
            // The Handler binds to the click thread's looper, so the delayed step also runs on the
            // UI thread.
            new Handler().postDelayed(new DelayedPlayRunnable(this), 500L);
        }
    }
}
