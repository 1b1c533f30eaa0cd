/*
 * Sends the current gallery story image to the PostWA_Status screen. It logs an analytics event,
 * pauses playback and decodes the file at the counter into the current bitmap. It then saves that
 * bitmap to a temporary file and starts PostWA_Status with the saved uri as a string extra.
 */
package app.story;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.telnevia.customprompt.PostWA_Status;
import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

import java.io.IOException;

import analytics.util.AnalyticsHelper;

// Denominated Click Listener
public class SetStatusClickListener implements View.OnClickListener {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public SetStatusClickListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        // The event is logged at click time, before any decoding or saving has been tried.
        AnalyticsHelper.logEvent(galleryActivity.getApplicationContext(), "AN_StatsDownloadr_SavedStatus_ImageSetStatusSuccess");
        galleryActivity.spv.pause();
        try {
            GalleryStoryCaseActivity.setCurrentBitmap(galleryActivity, BitmapFactory.decodeFile(GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.getCounter(galleryActivity)).getAbsolutePath()));
        } catch (Exception e) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            GalleryStoryCaseActivity.setCurrentBitmap(galleryActivity, BitmapFactory.decodeResource(galleryActivity.getResources(), Integer.parseInt(GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.incrementCounter(galleryActivity)).getAbsolutePath()), options));
        }
        // uri stays null if saving throws; the click then ends without starting PostWA_Status.
        Uri uri = null;
        try {
            // saveBitmapToTemp turns the bitmap set above into a uri, which is why the decode step
            // has to come first.
            uri = galleryActivity.saveBitmapToTemp(galleryActivity, GalleryStoryCaseActivity.getCurrentBitmap(galleryActivity));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(galleryActivity, PostWA_Status.class);
        // The uri travels as a string under PostWA_Status.filepathKey.
        intent.putExtra(PostWA_Status.filepathKey, uri.toString());
        galleryActivity.startActivity(intent);
    }
}
