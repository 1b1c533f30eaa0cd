/*
 * When the media scanner finishes a file, sends a MEDIA_SCANNER_SCAN_FILE broadcast through the
 * video activity for the content URI that the scan produced.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telnevia.activity.SocialMediaVideoActivity;

public class VideoScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SocialMediaVideoActivity activity;

    public VideoScanCompletedListener(SocialMediaVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        System.out.println("completed");
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The scanner passes a null uri when a scan fails, and the broadcast is then sent with no
        // data.
        intent.setData(uri);
        activity.sendBroadcast(intent);
    }
}
