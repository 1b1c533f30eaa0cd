package app.download.core;

import download.task.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download tasks that are queued, running or paused, by task id.
 */
public class AppInstance {
    private static AppInstance instance;
    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            instance = new AppInstance();
        }
        return instance;
    }
}
