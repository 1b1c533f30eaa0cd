package com.telnevia.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import com.telnevia.activity.TransparentActivityShowPrompt;

import app.core.AppConfig;
import app.download.DownloadListener;
import app.download.RequestStatus;
import app.download.core.AppInitializer;
import app.download.core.AppInstance;
import app.download.executor.DownloadExecutorProvider;
import app.downloader.callback.ProgressCallback;
import app.downloader.misc.PreferenceEditorHolder;
import app.downloader.model.DownloadItem;
import app.media.service.ClipDownloadTask;
import common.util.EventLogger;
import download.queue.DownloadRunnable;
import download.task.DownloadRequest;
import download.task.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes a pasted or copied link ("paste_media_url"), finds the media it points to and downloads
 * it. A link of a known site is a page: its media URL is read from the page's og:video or og:image
 * tag. The pages are fetched from the site of the link, or from the "link_resolver_url" setting
 * when that is set. The progress of each download is kept in the "progress_key_pref" list; with the
 * complete prompt on, a finished download opens TransparentActivityShowPrompt.
 */
public class ClipBoardService extends Service {

    public static final String PROGRESS_KEY = "progress_key_pref";

    /**
     * The download list on screen, if any; it is told whenever the stored list changes.
     */
    public static ProgressCallback progressCallback;
    public static Set<DownloadItem> activeDownloads = Collections.synchronizedSet(new HashSet<DownloadItem>());

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.INSTANCE.initialize(getApplicationContext(), new AppConfig.Builder().build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("paste_media_url");
        if (url == null || url.trim().isEmpty()) {
            return START_NOT_STICKY;
        }
        final ClipTask task = new ClipTask(this, url.trim(), intent.getBooleanExtra("go_button_click", false));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Set<String> links = task.findMediaLinks();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLinksFound(task, links);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    public final void onLinksFound(ClipTask task, Set<String> links) {
        if (!links.isEmpty()) {
            new ClipDownloadTask(task, links).run();
        }
        if (!task.downloadQueued) {
            Toast.makeText(getApplicationContext(), "No media found in this link", Toast.LENGTH_LONG).show();
        }
        if (progressCallback != null) {
            if (task.goClick) {
                progressCallback.clearPasteField();
            }
            progressCallback.onRefresh();
        }
    }

    /**
     * One pasted link and the file name picked for its media.
     */
    public static class ClipTask {
        public final ClipBoardService service;
        public final String url;
        public final boolean goClick;
        public String fileName;
        public boolean downloadQueued;

        public ClipTask(ClipBoardService service, String url, boolean goClick) {
            this.service = service;
            this.url = url;
            this.goClick = goClick;
        }

        /**
         * The site the link belongs to, as ClipDownloadTask names its files.
         */
        public static String getSource(ClipTask task) {
            String host = Uri.parse(task.url).getHost();
            host = host == null ? "" : host.toLowerCase();
            if (host.endsWith("instagram.com")) {
                return "downloaded_with_insta";
            } else if (host.endsWith("facebook.com") || host.endsWith("fb.watch")) {
                return "downloaded_with_facebook";
            } else if (host.endsWith("pin.it") || host.contains("pinterest.")) {
                return "downloaded_with_pinterst";
            } else if (host.endsWith("tumblr.com")) {
                return "downloaded_with_tumbler";
            }
            return "downloaded_with_others";
        }

        /**
         * Runs off the main thread. A link to a media file is itself the media; any other link is
         * read as a page.
         */
        public final Set<String> findMediaLinks() {
            Set<String> links = new LinkedHashSet<>();
            String path = Uri.parse(url).getPath();
            if (path != null && path.toLowerCase().matches(".*\\.(mp4|jpg|jpeg|png|pdf|pptx?|docx?|apk)$")) {
                links.add(url);
                return links;
            }
            String pageUrl = url;
            String base = PreferenceManager.getDefaultSharedPreferences(service).getString("link_resolver_url", "");
            if (!base.isEmpty() && !getSource(this).equals("downloaded_with_others")) {
                Uri link = Uri.parse(url);
                pageUrl = base + link.getEncodedPath() + (link.getEncodedQuery() == null ? "" : "?" + link.getEncodedQuery());
            }
            try {
                Document page = Jsoup.connect(pageUrl).userAgent("Mozilla/5.0").get();
                for (String property : new String[]{"og:video:secure_url", "og:video", "og:image"}) {
                    Element meta = page.selectFirst("meta[property=" + property + "]");
                    if (meta != null && !meta.absUrl("content").isEmpty()) {
                        links.add(meta.absUrl("content"));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return links;
        }

        /**
         * args: media URL, target folder, file name. Queues the download and adds it to the stored
         * list.
         */
        public static void startDownload(ClipTask task, String[] args) {
            DownloadTask download = new DownloadTask(new DownloadRequest(args[0], args[1], args[2]));
            download.taskId = (args[0] + args[1] + args[2]).hashCode();
            DownloadItem item = new DownloadItem();
            item.state = download.taskId;
            item.date = System.currentTimeMillis();
            item.url = args[0];
            item.fileName = args[2];
            item.title = EventLogger.getFilePath(args[1], args[2]);
            download.listener = new ServiceCallback(task.service, item);
            download.status = RequestStatus.QUEUED;
            AppInstance.getInstance().tasks.put(download.taskId, download);
            activeDownloads.add(item);
            task.service.storeItem(item, false);
            download.setFuture(DownloadExecutorProvider.getInstance().executorPool.getExecutor().submit(new DownloadRunnable(download)));
        }
    }

    /**
     * Puts the item into the stored list in place of its earlier state, or takes it out.
     */
    public final void storeItem(DownloadItem item, boolean remove) {
        List<DownloadItem> list = PreferenceEditorHolder.getList(this, PROGRESS_KEY, DownloadItem.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        int index = list.indexOf(item);
        if (remove) {
            list.remove(item);
        } else if (index >= 0) {
            list.set(index, item);
        } else {
            list.add(item);
        }
        PreferenceEditorHolder.saveList(this, PROGRESS_KEY, list);
        if (progressCallback != null) {
            progressCallback.onRefresh();
        }
    }

    /**
     * Keeps one download's list entry in step with its task.
     */
    public static class ServiceCallback implements DownloadListener {
        public final ClipBoardService service;
        public final DownloadItem item;

        public ServiceCallback(ClipBoardService service, DownloadItem item) {
            this.service = service;
            this.item = item;
        }

        @Override
        public void onProgress(DownloadTask task) {
            item.bytesDownloaded = task.downloadedBytes;
            item.bytesPending = task.totalBytes;
            item.progress = task.totalBytes > 0 ? (int) (task.downloadedBytes * 100 / task.totalBytes) : 0;
            // The list shows a paused download by this flag.
            item.completed = task.status == RequestStatus.PAUSED;
            service.storeItem(item, false);
        }

        @Override
        public void onDownloadComplete(DownloadTask task) {
            item.bytesDownloaded = task.downloadedBytes;
            item.bytesPending = task.totalBytes;
            item.bytesFailed = task.totalBytes;
            item.progress = 100;
            item.completed = false;
            item.selected = true;
            activeDownloads.remove(item);
            service.storeItem(item, false);
            if (new PreferenceEditorHolder(service).isCompletePromptOn()) {
                service.startActivity(completePrompt(service, item.title));
            }
        }

        /**
         * The prompt after a finished download, with the one action that suits the file.
         */
        public static Intent completePrompt(Context context, String path) {
            Intent prompt = new Intent(context, TransparentActivityShowPrompt.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("download complete prompt ", true);
            String date = String.valueOf(new File(path).lastModified());
            if (path.endsWith(".mp4")) {
                prompt.putExtra("Play", "Play").putExtra("mp4path", path).putExtra("mp4path_date", date)
                        .putExtra("Click on play to see downloaded file", "Click on play to see downloaded file");
            } else if (path.endsWith(".jpg")) {
                prompt.putExtra("View", "View").putExtra("jpgpath", path)
                        .putExtra("Click on view to see downloaded file", "Click on view to see downloaded file");
            } else if (path.endsWith(".apk")) {
                prompt.putExtra("Install", "Install").putExtra("apkpath", path).putExtra("apkpath_date", date)
                        .putExtra("Click on install to see downloaded file", "Click on install to see downloaded file");
            } else {
                prompt.putExtra("Open", "Open").putExtra("pptpath", path).putExtra("pptpath_date", date)
                        .putExtra("Click on open to see downloaded file", "Click on open to see downloaded file");
            }
            return prompt;
        }

        /**
         * The download was cancelled: its entry leaves the list.
         */
        public void onStop() {
            activeDownloads.remove(item);
            service.storeItem(item, true);
        }
    }
}
