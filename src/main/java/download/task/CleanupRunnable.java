/*
 * Holds a download task, but running it does nothing because run has an empty body.
 */
package download.task;

public class CleanupRunnable implements Runnable {

    public final DownloadTask task;

    public CleanupRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
    }
}
