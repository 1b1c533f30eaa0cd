/*
 * FileObserver that forwards files from a fixed documents folder under external storage to
 * MediaListenerService.forwardPaste on create, close-write, modify and moved-to events, and
 * forwards a file a second time when its extension is ".apk".
 */
package app.media.service;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.FileObserver;

import app.downloader.MediaFiles;

import com.telnevia.service.MediaListenerService;

import java.io.File;

public class MediaFileObserver extends FileObserver {

        private final MediaListenerService listenerService;

        public MediaFileObserver(MediaListenerService listenerService, String path, int mask) {
            super(path, mask);
            this.listenerService = listenerService;
        }

        @SuppressLint("CheckResult")
        @Override
        public void onEvent(int event, String file) {
            // Built for every event, including those ignored below.
            String filePath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Documents/" + file;

            if (event == DELETE) {
                System.out.println("MediaListenerService.onEvent delete file");
            }
            if (event == CREATE || event == CLOSE_WRITE || event == MODIFY || event == MOVED_TO) {
                // Runs for every matching event, before the extension check.
                MediaListenerService.forwardPaste(listenerService, listenerService, file, filePath);
                // Files without a dot have no extension.
                int dotIndex = filePath.lastIndexOf(".");
                // For "setup.apk" the extension is ".apk"; for "notes.tar.gz" it is ".gz".
                String extension = dotIndex >= 0 ? filePath.substring(dotIndex) : "";
                System.out.println("MediaListenerService.onEvent extension" + extension);
                new File(MediaFiles.whatsAppDocumentsDir + file);
                new File(MediaFiles.reservedDir + file);
                // equals is case-sensitive, so "SETUP.APK" is forwarded only once.
                if (extension.equals(".apk")) {
                    System.out.println("MediaListenerService.onEvent apk file");

                    MediaListenerService.forwardPaste(listenerService, listenerService, file, filePath);
                }

            }
        }
}
