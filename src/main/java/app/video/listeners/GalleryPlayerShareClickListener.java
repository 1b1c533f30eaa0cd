/*
 * Handles a share click by passing the activity and its current videoUri to
 * SingleStoryImageActivity.shareImage. The Uri is passed as it stands, with no check here.
 */
package app.video.listeners;

import android.view.View;

import app.story.SingleStoryImageActivity;

import com.telnevia.activity.SocialMediaVideoActivity;

public class GalleryPlayerShareClickListener implements View.OnClickListener {

    public final SocialMediaVideoActivity activity;

    public GalleryPlayerShareClickListener(SocialMediaVideoActivity galleryVideoPlayer) {
        activity = galleryVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        SingleStoryImageActivity.shareImage(activity, activity.videoUri);
    }
}
