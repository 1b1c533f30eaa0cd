/*
 * Handles the end of a media scan. It broadcasts a media-scanner scan-file intent through the held
 * activity, carrying the Uri the scanner reported, so the scanned file is announced to other apps.
 */
package app.video.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telnevia.activity.SocialMediaVideoActivity;

public class GalleryMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SocialMediaVideoActivity activity;

    public GalleryMediaScanListener(SocialMediaVideoActivity galleryVideoPlayer) {
        activity = galleryVideoPlayer;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("completed");
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        activity.sendBroadcast(intent);
    }
}
