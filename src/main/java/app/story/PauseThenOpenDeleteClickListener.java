/*
 * On click, pauses story playback, asks the gallery activity to open its delete flow, and then
 * marks the story timer as not running.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

// Denominated Click Listener
public class PauseThenOpenDeleteClickListener implements View.OnClickListener {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public PauseThenOpenDeleteClickListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        // Pausing comes first, so playback is already halted when the delete flow starts.
        galleryActivity.spv.pause();
        GalleryStoryCaseActivity.triggerOpenDelete(galleryActivity);
        GalleryStoryCaseActivity.getStoryTimer(galleryActivity).setRunning(false);
    }
}
