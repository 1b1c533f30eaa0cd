package app.video.listeners;

/**
 * Runs 2 s after the play click and reads videoUri and videoDirPath when it runs.
 */
public class GalleryPlayerStartRunnable implements Runnable {
    public final GalleryPlayerPlayClickListener outer;

    public GalleryPlayerStartRunnable(GalleryPlayerPlayClickListener galleryPlayerPlayClickListener) {
        outer = galleryPlayerPlayClickListener;
    }

    @Override
    public void run() {
        outer.outer.copyVideos(outer.outer.videoUri.getPath(), outer.outer.videoDirPath);
    }
}
