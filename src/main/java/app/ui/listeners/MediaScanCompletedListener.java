/*
 * After MediaScannerConnection reports a scan, prints completed and broadcasts
 * ACTION_MEDIA_SCANNER_SCAN_FILE for the returned Uri through the held VideoPlayer.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.drasator.shareall.activity.VideoPlayer;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    private final VideoPlayer activity;

    public MediaScanCompletedListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        System.out.println("completed");
        Intent mediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Android passes a null Uri when the scan failed; it is forwarded unchanged.
        mediaIntent.setData(uri);
        activity.sendBroadcast(mediaIntent);
    }
}
