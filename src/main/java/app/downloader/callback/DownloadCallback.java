package app.downloader.callback;

/**
 * Actions on the download at a list position.
 */
public interface DownloadCallback {
    void pauseDownload(int position);

    void removeDownload(int position);

    void resumeDownload(int position);
}
