/*
 * Handles the end of a media scan for VideoActivity. It broadcasts a scan-file intent carrying the
 * scanned Uri through the activity, so the file is announced as media.
 */
package app.video.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoActivity activity;

    public VideoActivityMediaScanListener(VideoActivity videoActivity) {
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
