package app.download;

/**
 * Why a download failed: an HTTP status or the exception that stopped it.
 */
public class DownloadError {
    public final int responseCode;
    public final Exception exception;

    public DownloadError(int responseCode, Exception exception) {
        this.responseCode = responseCode;
        this.exception = exception;
    }
}
