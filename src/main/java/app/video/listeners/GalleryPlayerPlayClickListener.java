/*
 * Handles a play click. When the activity has both a video Uri and a directory path, it marks the
 * activity as sharing and schedules GalleryPlayerStartRunnable to copy the video two seconds
 * later.
 */
package app.video.listeners;

import android.os.Handler;
import android.view.View;

import com.telnevia.activity.SocialMediaVideoActivity;

public class GalleryPlayerPlayClickListener implements View.OnClickListener {

    public final SocialMediaVideoActivity activity;

    public GalleryPlayerPlayClickListener(SocialMediaVideoActivity galleryVideoPlayer) {
        activity = galleryVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        // Both fields are needed because the runnable reads them again when it runs.
        if (activity.videoUri != null && activity.videoDirPath != null) {
            activity.isSharing = Boolean.valueOf(true);
            new Handler().postDelayed(new GalleryPlayerStartRunnable(GalleryPlayerPlayClickListener.this), 2000);
        }
    }
}
