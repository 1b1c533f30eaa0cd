package app.video.listeners;

/**
 * Runs 2 s after the play click and reads videoUri and videoDirPath when it runs.
 */
public class GalleryPlayerStartRunnable implements Runnable {
    public final GalleryPlayerPlayClickListener listener;

    public GalleryPlayerStartRunnable(GalleryPlayerPlayClickListener galleryPlayerPlayClickListener) {
        listener = galleryPlayerPlayClickListener;
    }

    @Override
    public void run() {
        listener.activity.copyVideos(listener.activity.videoUri.getPath(), listener.activity.videoDirPath);
    }
}
