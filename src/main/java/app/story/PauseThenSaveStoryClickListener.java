/*
 * On click, pauses story playback on spv and then asks the gallery activity to save the current
 * story through triggerSaveStory. Playback is not resumed here.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

// Denominated Click Listener
public class PauseThenSaveStoryClickListener implements View.OnClickListener {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public PauseThenSaveStoryClickListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        galleryActivity.spv.pause();
        GalleryStoryCaseActivity.triggerSaveStory(galleryActivity);
    }
}
