/*
 * Runnable that resumes story playback on the gallery activity's spv when run, letting a caller
 * schedule the resume for later.
 */
package app.story;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

public class ResumeStoryTask implements Runnable {
    public final GalleryStoryCaseActivity activity;

    public ResumeStoryTask(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        this.activity = galleryStoryCaseActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.spv.resume();
    }
}
