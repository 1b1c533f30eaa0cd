package download.queue;

import app.download.DownloadError;
import app.download.RequestStatus;
import app.download.core.AppInitializer;
import app.download.database.DownloadEntry;
import app.download.executor.DownloadExecutorProvider;
import common.util.EventLogger;
import download.task.DownloadTask;
import download.task.StopTaskRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Downloads one task into "name.temp" beside the target file. A temp file left by a pause is
 * continued with an HTTP Range request; the finished file is renamed to its name.
 */
public class DownloadRunnable implements Runnable {
    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.status == RequestStatus.CANCELLED) {
            return;
        }
        task.status = RequestStatus.RUNNING;
        Executor main = DownloadExecutorProvider.getInstance().executorPool.mainThreadExecutor;
        File temp = new File(EventLogger.getFilePath(task.directory, task.fileName) + ".temp");
        HttpURLConnection connection = null;
        try {
            temp.getParentFile().mkdirs();
            long done = temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setConnectTimeout(task.connectTimeout);
            connection.setReadTimeout(task.readTimeout);
            if (task.userAgent != null) {
                connection.setRequestProperty("User-Agent", task.userAgent);
            }
            if (task.headers != null) {
                for (Map.Entry<String, List<String>> header : task.headers.entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // The server sent the whole file, so any earlier part is dropped.
                done = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                task.status = RequestStatus.FAILED;
                task.postError(new DownloadError(code, null));
                return;
            }
            long length = connection.getContentLength();
            task.totalBytes = length < 0 ? 0 : done + length;
            task.downloadedBytes = done;
            DownloadEntry entry = new DownloadEntry();
            entry.id = task.taskId;
            entry.url = task.url;
            entry.directory = task.directory;
            entry.fileName = task.fileName;
            entry.totalBytes = task.totalBytes;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(temp, done > 0)) {
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (task.status == RequestStatus.PAUSED || task.status == RequestStatus.CANCELLED) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    task.downloadedBytes += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 200) {
                        lastReport = now;
                        entry.downloadedBytes = task.downloadedBytes;
                        AppInitializer.INSTANCE.getDownloadDao().save(entry);
                        main.execute(new ProgressRunnable(task, false));
                    }
                }
            }
            entry.downloadedBytes = task.downloadedBytes;
            AppInitializer.INSTANCE.getDownloadDao().save(entry);
            if (task.status == RequestStatus.CANCELLED) {
                temp.delete();
                main.execute(new StopTaskRunnable(task));
                return;
            }
            if (task.status == RequestStatus.PAUSED) {
                main.execute(new ProgressRunnable(task, false));
                return;
            }
            if (task.totalBytes == 0) {
                task.totalBytes = task.downloadedBytes;
            }
            File target = new File(EventLogger.getFilePath(task.directory, task.fileName));
            target.delete();
            temp.renameTo(target);
            AppInitializer.INSTANCE.getDownloadDao().remove(task.taskId);
            task.status = RequestStatus.COMPLETED;
            main.execute(new ProgressRunnable(task, true));
        } catch (Exception e) {
            if (task.status == RequestStatus.PAUSED || task.status == RequestStatus.CANCELLED) {
                return;
            }
            task.status = RequestStatus.FAILED;
            task.postError(new DownloadError(0, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Tells the task's listener, on the main thread, how far it got; a finished task then leaves
     * the task list.
     */
    static class ProgressRunnable implements Runnable {
        final DownloadTask task;
        final boolean finished;

        ProgressRunnable(DownloadTask task, boolean finished) {
            this.task = task;
            this.finished = finished;
        }

        @Override
        public void run() {
            if (task.listener == null) {
                return;
            }
            if (finished) {
                task.listener.onDownloadComplete(task);
                DownloadTask.reset(task);
            } else {
                task.listener.onProgress(task);
            }
        }
    }
}
