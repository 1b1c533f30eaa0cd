/*
 * Scan-completion callback that does nothing when a media scan finishes.
 */
package app.filebrowser.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

  @Override
  public void onScanCompleted(String s, Uri uri) {
  }
}
