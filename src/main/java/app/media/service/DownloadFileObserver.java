/*
 * FileObserver that, on create, close-write, modify and moved-to events, builds a path in external
 * storage's Download folder from the event's file name, logs that file's size and forwards it to
 * MediaListenerService.forwardPaste. The folder used for that path is fixed and does not depend on
 * the path this observer watches.
 */
package app.media.service;

import android.os.Environment;
import android.os.FileObserver;

import app.downloader.MediaFiles;

import com.telnevia.service.MediaListenerService;

import java.io.File;

public class DownloadFileObserver extends FileObserver {

    final MediaListenerService listenerService;
    private final String watchPath;

    /**
     * watch is kept only for the log line in onEvent; path and mask go to FileObserver.
     */
    public DownloadFileObserver(MediaListenerService listenerService, String path, int mask, String watch) {
        super(path, mask);

        this.listenerService = listenerService;
        this.watchPath = watch;
    }

    @Override
    public void onEvent(int event, String file) {
        System.out.println("MediaListenerService.onEvent" + event + " " + file + " " + watchPath);

        // Event code 512 only produces log output.
        if (event == 512) {
            System.out.println("MediaListenerService.onEvent delete file");
            System.out.println("MediaListenerService.onEvent delete file path" + (Environment.getExternalStorageDirectory().toString() + "/Download/" + file));
        }

        // Compared with ==, so only an event exactly equal to one of these four constants is
        // forwarded.
        if (event == CREATE || event == CLOSE_WRITE || event == MODIFY || event == MOVED_TO) {
            new File(MediaFiles.downloadDir + file);
            new File(MediaFiles.reservedDir + file);
            System.out.println("MediaListenerService.onEventnssnsnsn" + file);
            String filePath = Environment.getExternalStorageDirectory().toString() + "/Download/" + file;
            System.out.println("MediaListenerService.onEvent fhfhfhfhfh" + filePath + file);
            System.out.println("MediaListenerService.onEvent create file path" + (listenerService.getFileSize(filePath)));

            MediaListenerService.forwardPaste(listenerService, listenerService, file, filePath);
        }
    }
}
