/*
 * Handles the end of a media scan for VideoActivity and does the same as
 * VideoActivityMediaScanListener. It broadcasts a scan-file intent carrying the reported Uri
 * through the held activity.
 */
package app.video.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

    public final VideoActivity activity;

    public VideoActivityScanCompleteListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("completed");
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        activity.sendBroadcast(intent);
    }
}
