/*
 * Once a media scan finishes, sends a scan-file broadcast carrying the scanned URI through the
 * stored activity. The activity must be set in the constructor before the scan callback arrives,
 * because onScanCompleted uses it directly.
 */
package app.story;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import android.app.Activity;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public MediaScanCompletedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("completed");

        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);

        // The broadcast goes out through the activity's context, and no result is awaited.
        activity.sendBroadcast(mediaScanIntent);
    }
}
