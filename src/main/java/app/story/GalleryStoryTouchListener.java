package app.story;

import android.view.MotionEvent;
import android.view.View;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

// Denominated Touch Listener
public class GalleryStoryTouchListener implements View.OnTouchListener {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public GalleryStoryTouchListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        System.out.println("my touuch count " + event.getAction());
        System.out.println("my touuch count1212 " + event.getX());
        // Lifting resumes playback and shows the panel; any other action,
        // including down and move, pauses it. Returning false leaves the event to other handlers.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            galleryActivity.spv.resume();
            galleryActivity.ll_parent.setVisibility(View.VISIBLE);
            return false;
        }
        galleryActivity.spv.pause();
        return false;
    }
}
