package app.video.listeners;

/**
 * Runs 500 ms after the download click. It copies to the primary save path with flag false, where
 * sharing passes true.
 */
public class VideoActivityDownloadRunnable implements Runnable {
    public final VideoActivityDownloadClickListener outer;

    public VideoActivityDownloadRunnable(VideoActivityDownloadClickListener videoActivityDownloadClickListener) {
        outer = videoActivityDownloadClickListener;
    }

    @Override
    public void run() {
        outer.outer.copyFileOrDirectory(outer.outer.videoUri.getPath(), outer.outer.primarySavePath, false);
    }
}
