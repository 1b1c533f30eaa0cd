/*
 * Receives media scanner completion callbacks and ignores them: the constructor argument and the
 * scanned path and uri are all discarded.
 */
package app.story;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telnevia.whatsappstatus.activity.GalleryStoryCaseActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(GalleryStoryCaseActivity galleryStoryCaseActivity) {
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public void onScanCompleted(String str, Uri uri) {
    }
}
