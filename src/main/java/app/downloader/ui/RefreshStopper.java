/*
 * Posted to the swipe layout by setDownloads to hide the refresh spinner once a download-list load
 * finishes.
 */
package app.downloader.ui;

public class RefreshStopper implements Runnable {

    public final DownloadProgressFragment fragment;

    public RefreshStopper(DownloadProgressFragment fragment) {
        this.fragment = fragment;
    }    

    @Override
    public void run() {
    	DownloadProgressFragment.getSwipeRefresh(fragment).setRefreshing(false);
    }
}
