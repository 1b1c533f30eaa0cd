/*
 * After the media scanner finishes a file, broadcasts a scan-file intent carrying the scanned URI,
 * sent through the video player activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.drasator.shareall.activity.VideoPlayer;

public class VideoPlayerScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    public final VideoPlayer activity;

    public VideoPlayerScanListener(VideoPlayer videoPlayer) {
        this.activity = videoPlayer;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("completed");
        // This is the platform's media-scanner scan-file action, so receivers registered for it
        // hear about the file.
        Intent mediaScannerIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // If the scan failed, the uri is null and the intent carries no data.
        mediaScannerIntent.setData(uri);
        activity.sendBroadcast(mediaScannerIntent);
    }
}
