package app.downloader.callback;

/**
 * The screen that shows the stored download list: onRefresh reloads it, clearPasteField resets the
 * link field once a pasted link has been taken.
 */
public interface ProgressCallback {
    void onRefresh();

    void clearPasteField();
}
