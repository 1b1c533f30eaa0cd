package app.download.executor;

/**
 * Holds the one executor pool of the download engine.
 */
public class DownloadExecutorProvider {
    private static DownloadExecutorProvider instance;
    public final DownloadExecutorPool executorPool = new DownloadExecutorPool();

    public static synchronized DownloadExecutorProvider getInstance() {
        if (instance == null) {
            instance = new DownloadExecutorProvider();
        }
        return instance;
    }
}
