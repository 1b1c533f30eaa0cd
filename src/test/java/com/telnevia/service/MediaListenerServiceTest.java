package com.telnevia.service;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.drasator.shareall.activity.SplashActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Job 9: the media listener announces a finished download in the watched folders, and hands a
 * copied link to the downloader.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaListenerServiceTest {

    @Test
    public void newDownloadsAreAnnouncedAndCopiedLinksDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        File documents = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Documents");
        downloads.mkdirs();
        documents.mkdirs();
        MediaListenerService service = Robolectric.buildService(MediaListenerService.class,
                new Intent(app, MediaListenerService.class)).create().startCommand(0, 1).get();
        // Stands in for the clock: the size check the service schedules 25 s ahead runs at once.
        MediaListenerService.setTimer(service, new Timer() {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                super.schedule(task, 0, period);
            }
        });

        Thread.sleep(500); // the folder watches are set up off the main thread
        File download = new File(downloads, "report.pdf");
        try (FileOutputStream out = new FileOutputStream(download)) {
            out.write(new byte[2048]);
        }
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's own foreground notice is one; the file's notice comes on top.
        waitUntil(() -> shadowOf(notifications).getAllNotifications().size() >= 2);
        Notification notice = null;
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            if (posted.contentIntent != null) notice = posted;
        }
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(SplashActivityV3.class.getName(), open.getComponent().getClassName());
        assertEquals(download.getAbsolutePath(), open.getStringExtra("filepath"));

        // A later document is still watched for, and gets a notice of its own.
        try (FileOutputStream out = new FileOutputStream(new File(documents, "notes.pdf"))) {
            out.write(new byte[16]);
        }
        waitUntil(() -> shadowOf(notifications).getAllNotifications().size() >= 3);
        assertEquals(3, shadowOf(notifications).getAllNotifications().size());

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/abc/"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent download2 = shadowOf(app).getNextStartedService();
        assertEquals(ClipBoardService.class.getName(), download2.getComponent().getClassName());
        assertEquals("https://www.instagram.com/p/abc/", download2.getStringExtra("paste_media_url"));
        assertTrue(!download2.getBooleanExtra("go_button_click", true));

        MediaListenerService.getTimer(service).cancel();
        MediaListenerService.downloadObserver.stopWatching();
        MediaListenerService.whatsAppObserver.stopWatching();
    }
}
