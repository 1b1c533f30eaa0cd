/*
 * Deletes the gallery story image currently shown when a broadcast carries listenerEvent set to
 * gallerystorycase; any other or missing value is ignored. The file at the activity's counter
 * becomes its imageUri and path, and AnalyticsHelper.deleteFromStore removes its entry through the
 * content resolver. On success the file is deleted, a toast is shown and the gallery activity
 * finishes.
 */
package app.story;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;
import com.drasator.shareall.R;

import java.io.File;

import analytics.util.AnalyticsHelper;

// Denominated Broadcast Receiver
public class StoryDeleteReceiver extends BroadcastReceiver {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public StoryDeleteReceiver(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("listenerEvent");

        // A null event is skipped here because a switch on a null String would throw
        // NullPointerException.
        if (event != null) {
            switch (event) {
                case "gallerystorycase":
                    // The counter must be a valid index into storyFiles, as set by
                    // ImageListLoadedCallback; otherwise get throws IndexOutOfBoundsException
                    // before anything is deleted.
                    GalleryStoryCaseActivity.setImageUri(galleryActivity, GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.getCounter(galleryActivity)).getAbsolutePath());
                    // Assigning the path of image that need to be deleted
                    GalleryStoryCaseActivity.setPath(galleryActivity, new File(GalleryStoryCaseActivity.getImageUri(galleryActivity)));
                    System.out.println("asdf my path is here " + GalleryStoryCaseActivity.getPath(galleryActivity));
                    System.out.println("asdf my path is here 00121 " + GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.getCounter(galleryActivity)).getAbsolutePath());
                    // The result of deleteFromStore decides whether deletion goes ahead. On false, the
                    // activity stays open and no message is shown.
                    boolean isDeleted = AnalyticsHelper.deleteFromStore(galleryActivity.getContentResolver(), new File(GalleryStoryCaseActivity.getImageUri(galleryActivity)));
                    System.out.println("asdf my path is here01 " + isDeleted);
                    if (isDeleted) {
                        // Deleting the image file from custom filepath
                        GalleryStoryCaseActivity.getPath(galleryActivity).delete();
                        Toast.makeText(
                                galleryActivity,
                                galleryActivity.getResources().getString(R.string.image_delete),
                                Toast.LENGTH_SHORT
                        ).show();
                        // Finishing closes the gallery screen rather than moving on to another
                        // story.
                        galleryActivity.finish();
                    }
                    break;
            }
        }


    }
}
