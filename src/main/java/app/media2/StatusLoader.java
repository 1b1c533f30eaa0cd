package app.media2;

import android.os.Handler;
import android.os.Looper;

import app.listener2.FileListCallback;
import app.whatsappstatus.StatusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the WhatsApp status folder, newest first and without .nomedia. The callers set up their
 * views after load() returns, so the list is handed over later, on the main thread.
 */
public class StatusLoader {

    public final FileListCallback callback;

    public StatusLoader(FileListCallback callback) {
        this.callback = callback;
    }

    public void load() {
        final ArrayList<File> files = listFolder(new File(StatusUtils.statusDir));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFilesReady(files);
            }
        });
    }

    /**
     * The files of a folder without .nomedia, newest first; empty when the folder is missing.
     */
    public static ArrayList<File> listFolder(File folder) {
        ArrayList<File> files = new ArrayList<>();
        File[] listed = folder.listFiles();
        if (listed != null) {
            for (File file : listed) {
                if (file.isFile() && !file.getName().equals(".nomedia")) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }
}
