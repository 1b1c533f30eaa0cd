package app.downloader.callback;

/**
 * Marker interface with no methods. It declares no contract.
 */
public interface DownloadCallback {
}
