/*
 * On click, calls GalleryStoryCaseActivity.showPreviousStory for the held activity; the opposite
 * step is in PreviousStoryClickListener, which calls showNextStory.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

// Denominated NextStoryClickListener Object
public class NextStoryClickListener implements View.OnClickListener {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public NextStoryClickListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        GalleryStoryCaseActivity.showPreviousStory(galleryActivity);
    }
}
