package app.download;

import download.task.DownloadTask;

/**
 * Hears a task's progress and its end; both run on the main thread.
 */
public interface DownloadListener {
    void onProgress(DownloadTask task);

    void onDownloadComplete(DownloadTask task);
}
