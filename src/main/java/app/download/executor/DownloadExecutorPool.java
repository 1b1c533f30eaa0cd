package app.download.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs downloads on a few background threads and hands their results to the main thread.
 */
public class DownloadExecutorPool {
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
    public final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    public ExecutorService getExecutor() {
        return downloadExecutor;
    }
}
