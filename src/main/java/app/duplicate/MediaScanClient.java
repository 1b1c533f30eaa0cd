/*
 * Asks the system media scanner to index one file. Construction connects, the connected callback
 * requests the scan, and completion disconnects, so each instance handles a single scan.
 */
package app.duplicate;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

     public File file;
     public MediaScannerConnection scanner;

     public MediaScanClient(final Context context, final File file) {
          this.file = file;
          this.scanner = new MediaScannerConnection(context, this);
          this.scanner.connect();
     }

     @Override
     public void onMediaScannerConnected() {
          // A null MIME type leaves the type to be inferred from the file name.
          this.scanner.scanFile(file.getAbsolutePath(), null);
     }

     @Override
     public void onScanCompleted(final String path, final Uri uri) {
          this.scanner.disconnect();
     }
}
