/*
 * Media scanner completion callback that only logs the scanned path and its content URI to logcat
 * and to standard output. The activity it is given is not stored.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.telnevia.activity.EditImageActivity;

import app.util.AppUtils;

public class MediaScanLogListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanLogListener(EditImageActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        System.out.println("here is refresh path " + path);
        Log.i("ExternalStorage", "-> uri=" + uri);
        AppUtils.printConcat("here is refreshing uri ", uri, System.out);
    }
}
