/*
 * Delayed step of the download click. It copies the file at videoUri's path into primarySavePath
 * with false as the last flag, reading both fields when it runs.
 */
package app.video.listeners;

public class VideoActivityDownloadRunnable implements Runnable {
    public final VideoActivityDownloadClickListener listener;

    public VideoActivityDownloadRunnable(VideoActivityDownloadClickListener videoActivityDownloadClickListener) {
        listener = videoActivityDownloadClickListener;
    }

    @Override
    public void run() {
        listener.activity.copyFileOrDirectory(listener.activity.videoUri.getPath(), listener.activity.primarySavePath, false);
    }
}
