/*
 * Maps gestures on the gallery story view to story actions. A left swipe calls showNextStory and a
 * right swipe calls showPreviousStory. Vertical swipes hide the ll_parent panel, and a tap toggles
 * playback using the activity's paused flag.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

import app.swipe.SwipeTouchListener;

public class StoryGestureListener extends SwipeTouchListener {
    public final GalleryStoryCaseActivity galleryActivity;

    public StoryGestureListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void swipeLeft() {
        System.out.println("i m herer f0r n touched19998 gfhghjfsd left");
        GalleryStoryCaseActivity.showNextStory(galleryActivity);
    }

    @Override
    public void swipeRight() {
        System.out.println("i m herer f0r n touched19998 gfhghjfsd right");
        GalleryStoryCaseActivity.showPreviousStory(galleryActivity);
    }

    @Override
    public void swipeDown() {
        galleryActivity.ll_parent.setVisibility(View.GONE);
    }

    @Override
    public void swipeUp() {
        galleryActivity.ll_parent.setVisibility(View.GONE);
    }

    @Override
    public void onTap() {
        System.out.println("i m herer f0r n touched19998 is open");
        // The flag flips on each tap: from playing, the first tap pauses and sets it true, and the
        // next resumes and sets it false.
        if (!GalleryStoryCaseActivity.isPaused(galleryActivity)){
            System.out.println("i m herer f0r n touched19998");
            galleryActivity.spv.pause();
            galleryActivity.ll_parent.setVisibility(View.GONE);
            GalleryStoryCaseActivity.setPaused(galleryActivity, true);
        }else {
            System.out.println("i m herer f0r n touched199982");
            galleryActivity.spv.resume();
            GalleryStoryCaseActivity.setPaused(galleryActivity, false);
        }
        // The panel is hidden after both branches, so a tap never makes it visible.
        galleryActivity.ll_parent.setVisibility(View.GONE);
    }
}
