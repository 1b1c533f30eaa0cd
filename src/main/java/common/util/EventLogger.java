package common.util;

import android.os.Handler;
import android.os.Looper;

import app.download.RequestStatus;
import app.download.core.AppInstance;
import download.task.DownloadTask;
import download.task.StopTaskRunnable;

import java.io.File;

/**
 * Controls queued downloads by task id, and names their files.
 */
public class EventLogger {

    /**
     * The running download stops after its current block; its temp file stays for a resume.
     */
    public static void pause(int id) {
        DownloadTask task = AppInstance.getInstance().tasks.get(id);
        if (task != null && task.status != RequestStatus.COMPLETED) {
            task.status = RequestStatus.PAUSED;
        }
    }

    /**
     * Stops the download, deletes what it wrote and lets its listener know.
     */
    public static void cancel(int id) {
        DownloadTask task = AppInstance.getInstance().tasks.get(id);
        if (task == null) {
            return;
        }
        boolean running = task.status == RequestStatus.RUNNING;
        task.status = RequestStatus.CANCELLED;
        if (!running) {
            // Nothing is writing, so the temp file goes now; a running download removes it itself.
            if (task.future != null) {
                task.future.cancel(false);
            }
            new File(getFilePath(task.directory, task.fileName) + ".temp").delete();
            new Handler(Looper.getMainLooper()).post(new StopTaskRunnable(task));
        }
    }

    public static String getFilePath(String directory, String fileName) {
        return directory + File.separator + fileName;
    }
}
