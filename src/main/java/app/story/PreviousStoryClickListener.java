/*
 * On click, calls GalleryStoryCaseActivity.showNextStory for the held activity; it is the
 * counterpart of NextStoryClickListener, which calls showPreviousStory.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

// Denominated PreviousStoryClickListener Object
public class PreviousStoryClickListener implements View.OnClickListener {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public PreviousStoryClickListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        GalleryStoryCaseActivity.showNextStory(galleryActivity);
    }
}
