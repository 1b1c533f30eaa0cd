/*
 * Second step of the play button click. When run, it reads the activity's current video URI path
 * and directory path and passes both to copyVideos.
 */
package app.listeners;

import com.telnevia.activity.SocialMediaVideoActivity;

public class DelayedPlayRunnable implements Runnable {

    public final PlayVideoClickListener clickListener;

    public DelayedPlayRunnable(PlayVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SocialMediaVideoActivity activity = this.clickListener.activity;
        String videoUri = activity.videoUri.getPath();
        activity.copyVideos(videoUri, this.clickListener.activity.videoDirPath);
    }
}
