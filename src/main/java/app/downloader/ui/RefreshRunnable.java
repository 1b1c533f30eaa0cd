/*
 * Runnable that turns on the loading indicator of the fragment's swipe-refresh layout; it never
 * turns it off.
 */
package app.downloader.ui;

public class RefreshRunnable implements Runnable {
    public final DownloadProgressFragment owner;

    public RefreshRunnable(final DownloadProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadProgressFragment.getSwipeRefresh(owner).setRefreshing(true);
    }
}
