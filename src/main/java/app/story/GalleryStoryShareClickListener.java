/*
 * Shares the story image currently shown in GalleryStoryCaseActivity. It logs an analytics event
 * and pauses playback, then decodes the file at the activity's counter into the activity's current
 * bitmap. It writes that bitmap to a temporary file and hands the resulting uri to
 * SingleStoryImageActivity.shareImage.
 */
package app.story;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

import java.io.IOException;

import analytics.util.AnalyticsHelper;

public class GalleryStoryShareClickListener implements View.OnClickListener {
    public final GalleryStoryCaseActivity galleryActivity;

    // Parameterized Constructor
    public GalleryStoryShareClickListener(GalleryStoryCaseActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(galleryActivity.getApplicationContext(), "AN_StatsDownloadr_SavedStatus_ImageShare");
        // Playback is paused before the share and is not resumed by this listener.
        galleryActivity.spv.pause();
        try {
            // The counter must index into storyFiles, which ImageListLoadedCallback fills; with
            // three images and counter 1, the second file is decoded.
            GalleryStoryCaseActivity.setCurrentBitmap(galleryActivity, BitmapFactory.decodeFile(GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.getCounter(galleryActivity)).getAbsolutePath()));
        } catch (Exception e) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            GalleryStoryCaseActivity.setCurrentBitmap(galleryActivity, BitmapFactory.decodeResource(galleryActivity.getResources(), Integer.parseInt(GalleryStoryCaseActivity.getStoryFiles(galleryActivity).get(GalleryStoryCaseActivity.incrementCounter(galleryActivity)).getAbsolutePath()), options));
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            String outMimeType = options.outMimeType;
        }
        Uri uri = null;
        try {
            uri = galleryActivity.saveBitmapToTemp(galleryActivity, GalleryStoryCaseActivity.getCurrentBitmap(galleryActivity));
            Log.d("GalleryStoryCase", "Hello onClick  " + uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // shareImage runs even when saving threw, in which case uri is still null.
        SingleStoryImageActivity.shareImage(galleryActivity, uri);
    }
}
