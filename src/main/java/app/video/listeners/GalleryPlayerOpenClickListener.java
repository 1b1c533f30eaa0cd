package app.video.listeners;

import android.view.View;

import app.story.SingleStoryImageActivity;

import com.telnevia.whatsappstatus.video.GalleryVideoPlayer;

/**
 * Shares the gallery player's current video URI through SingleStoryImageActivity.shareImage, with
 * the player as context.
 */
public class GalleryPlayerOpenClickListener implements View.OnClickListener {

    public final GalleryVideoPlayer outer;

    public GalleryPlayerOpenClickListener(GalleryVideoPlayer galleryVideoPlayer) {
        outer = galleryVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        SingleStoryImageActivity.shareImage(outer, outer.videoUri);
    }
}
