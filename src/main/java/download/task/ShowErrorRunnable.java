/*
 * Runs on the main-thread executor after postError. If a listener is still attached, it shows a
 * long error toast using that listener's service context, and then it resets the task.
 */
package download.task;

import android.widget.Toast;

import com.telnevia.service.ClipBoardService;

import app.download.DownloadError;
import app.download.DownloadListener;

public class ShowErrorRunnable implements Runnable {
    public final DownloadTask task;
    public final DownloadError error;

    public ShowErrorRunnable(DownloadTask task, DownloadError error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        DownloadListener callback = task.listener;
        if (callback != null) {
            // The listener must be a ClipBoardService.ServiceCallback.
            Toast.makeText(((ClipBoardService.ServiceCallback) callback).service.getApplicationContext(), "Error please try again", Toast.LENGTH_LONG).show();
        }
        // reset runs even when no listener is attached, so the task leaves the shared tasks
        // collection in every case.
        DownloadTask.reset(task);
    }
}
