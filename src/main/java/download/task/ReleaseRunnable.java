/*
 * Runnable that DownloadTask.dispatch posts to the main thread. Its run body is empty.
 */
package download.task;

public class ReleaseRunnable implements Runnable {
    public final DownloadTask task;

    public ReleaseRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
    }
}
