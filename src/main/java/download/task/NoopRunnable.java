/*
 * Holds a download task, but running it performs no action.
 */
package download.task;

public class NoopRunnable implements Runnable {

    public final DownloadTask task;

    public NoopRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
    }
}
