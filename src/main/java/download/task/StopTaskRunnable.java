/*
 * Calls onStop on the attached listener through the clipboard service callback type, then resets
 * the task whether or not a listener was attached.
 */
package download.task;

import com.telnevia.service.ClipBoardService;

import app.download.DownloadListener;

public class StopTaskRunnable implements Runnable {
    public final DownloadTask task;

    public StopTaskRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadListener callback = task.listener;
        if (callback != null) {
            ((ClipBoardService.ServiceCallback) callback).onStop();
        }
        DownloadTask.reset(task);
    }
}
