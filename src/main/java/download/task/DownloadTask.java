/*
 * Runtime state of one download, built from a DownloadRequest. It also has the hooks that end the
 * download. dispatch posts a ReleaseRunnable and postError posts a ShowErrorRunnable, both onto
 * the executor pool's main-thread executor, and both skip posting once status is CANCELLED. reset
 * is the shared teardown that ShowErrorRunnable and StopTaskRunnable call when they finish.
 */
package download.task;

import app.downloader.callback.DownloadCallback;
import app.download.DownloadError;
import app.download.DownloadListener;
import app.download.Priority;
import app.download.RequestStatus;
import app.download.executor.DownloadExecutorPool;
import app.download.executor.DownloadExecutorProvider;
import app.download.core.AppInitializer;
import app.download.core.AppInstance;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

public class DownloadTask {

    public Future future;
    public int taskId;
    public DownloadCallback callback;
    public DownloadListener listener;
    public String url;
    public String directory;
    public String fileName;
    public RequestStatus status;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public HashMap<String, List<String>> headers;
    public Priority priority;
    public long totalBytes;
    public long downloadedBytes;
    public int retries;

    public DownloadTask(DownloadRequest request) {
        this.url = request.url;
        this.directory = request.directory;
        this.fileName = request.fileName;
        this.headers = request.headers;
        this.priority = request.priority;
        // A zero timeout in the request means unset, so the AppInitializer default applies. For
        // example, connectTimeout 0 takes the global setting, while 15000 is kept as given.
        if (request.readTimeout != 0) {
            readTimeout = request.readTimeout;
        } else {
            readTimeout = AppInitializer.INSTANCE.getReadTimeout();
        }
        if (request.connectTimeout != 0) {
            connectTimeout = request.connectTimeout;
        } else {
            connectTimeout = AppInitializer.INSTANCE.getConnectTimeout();
        }
        this.userAgent = request.userAgent;
    }

    /**
     * Clears the task's links to its callback and listener, then drops it from the shared
     * AppInstance tasks collection using taskId.
     */
    public static void reset(DownloadTask task) {
        task.callback = null;
        task.listener = null;
        AppInstance.getInstance().tasks.remove(task.taskId);
    }

    public void dispatch() {
        // A cancelled task posts nothing, so no completion work is queued after a cancel.
        if (status != RequestStatus.CANCELLED) {
            ((DownloadExecutorPool) DownloadExecutorProvider.getInstance().executorPool).mainThreadExecutor.execute(new ReleaseRunnable(this));
        }
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    /**
     * The error is handed to the runnable, which runs later on the main thread instead of on the
     * calling thread.
     */
    public void postError(DownloadError error) {
        if (status != RequestStatus.CANCELLED) {
            ((DownloadExecutorPool) DownloadExecutorProvider.getInstance().executorPool).mainThreadExecutor.execute(new ShowErrorRunnable(this, error));
        }
    }

}
