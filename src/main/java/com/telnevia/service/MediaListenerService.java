/*
 * Long-running started service that keeps a foreground notification, watches the public Downloads
 * folder and the WhatsApp Documents folder with file observers, and listens for clipboard changes.
 * Each clipboard change, while the "disable_download" preference is true, sends the clip text to
 * ClipBoardService through startDownloadService. forwardPaste and scheduleDownloadCheck start a
 * PendingFileCheckTask on the service's Timer, and notifyMediaAdded posts a per-file "Download
 * Complete" notification. onStartCommand creates that Timer, so it must run before any check is
 * scheduled, and onDestroy cancels it.
 */
package com.telnevia.service;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.core.AppConfig;
import app.download.core.AppInitializer;
import app.download.core.AppInstance;
import app.downloader.launch.DeepLinkActivity;
import app.media.service.DownloadFileObserver;
import app.media.service.MediaFileObserver;
import app.media.service.PendingFileCheckTask;

import com.telnevia.reciever.CancelNotifyReciever;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.SplashActivityV3;

import java.io.File;
import java.util.Timer;

/**
 * Media monitoring service for download manager
 */
public class MediaListenerService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {
    // Media observers
    public static FileObserver downloadObserver;
    /**
     * The observers sit in static fields so they stay referenced after onStartCommand returns,
     * since a FileObserver stops sending events once it is garbage-collected; each start creates
     * new ones and overwrites these fields.
     */
    public static FileObserver whatsAppObserver;

    /**
     * Set in onStartCommand; scheduleDownloadCheck needs it to be non-null.
     */
    public Timer timer;
    /**
     * Holds the last clip text read; it is kept between clipboard events, so when a clip is null
     * the earlier text is forwarded again.
     */
    public String paste;
    /**
     * Assigned once in onStartCommand; the null check there keeps the listener from being
     * registered twice.
     */
    public ClipboardManager clipboardManager;
    public NotificationManager notificationManager;

    /**
     * Sent as the "type_id" extra and used as the request code of the cancel broadcast.
     */
    public int notificationTypeId = 5;

    public MediaListenerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("MediaListenerService.onCreate");
        // Sets up the download core with a default configuration before any observer or clipboard
        // event can use it.
        AppInitializer.INSTANCE.initialize(getApplicationContext(), new AppConfig.Builder().build());
        AppInstance.getInstance();
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void onDestroy() {
        // Passing false drops foreground status but leaves the ongoing notification in place.
        stopForeground(false);
        if (timer != null) {
            timer.cancel();
        }

        if (clipboardManager != null) {
            if (notificationManager != null)
                notificationManager.cancel(500);
        }
        super.onDestroy();
    }

    @Override
    public void onPrimaryClipChanged() {
        SharedPreferences sd = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sd.edit();
        System.out.println("MediaListenerService.onPrimaryClipChanged" + sd.getBoolean("disable_download", true));
        // The default true means clips are forwarded unless the preference was stored as false.
        if (sd.getBoolean("disable_download", true)) {
            try {

                // The same default preferences are read again through the application context, and
                // the method returns when the flag is false.
                SharedPreferences sd1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = sd1.edit();
                if (!sd1.getBoolean("disable_download", true)) {

                    return;
                }

                if (clipboardManager == null)
                    return;
                ClipData clip = clipboardManager.getPrimaryClip();
                if (clip != null) {
                    // getText gives null for a non-text clip; toString then throws, and the catch
                    // below swallows it, so nothing is forwarded.
                    paste = clip.getItemAt(0).getText().toString();
                }

                // Both branches call startDownloadService with the same arguments, so each clip
                // that reaches this point is forwarded; the test only picks which line is logged.
                if (paste != null && paste.contains("https://www.instagram.com") || paste.contains("https://www.facebook.com") || paste.contains("https://like.video") || paste.contains("https://share.like.video") || paste.contains("https://mobile.like-video") || paste.contains("https://like-video") || paste.contains("https://pin.it") || paste.contains("tumblr.com/post")) {
                    Log.d("BackgroundRService", "Test onPrimaryClipChanged..." + paste + "  ");
                    MediaListenerService.startDownloadService(getApplicationContext(), paste, false);

                    System.out.println("BackgroundRunningService.onPrimaryClipChanged 001");

                } else {
                    MediaListenerService.startDownloadService(getApplicationContext(), paste, false);
                    System.out.println("BackgroundRunningService.onPrimaryClipChanged 002");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Packs the text and the go-button flag into the "paste_media_url" and "go_button_click"
     * extras and starts ClipBoardService with them.
     */
    public static void startDownloadService(Context context, String paste, boolean goBtn) {
        System.out.println("BackgroundRunningService.startDownloadingLink 003" + paste);
        Intent inetnt = new Intent(context, ClipBoardService.class);
        inetnt.putExtra("paste_media_url", paste).putExtra("go_button_click", goBtn);
        context.startService(inetnt);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Created before the observers start, so a check scheduled from an observer event finds a
        // Timer.
        timer = new Timer();

        // From Android 8 on, a foreground service needs its notification posted on a channel;
        // creating a channel that already exists changes nothing but its name and description.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "Quantam4U";
            String channelName = "App Services Activated";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            chan.setLightColor(Color.BLUE);
            chan.enableVibration(false);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);


            Intent intent1 = new Intent(getApplicationContext(), DeepLinkActivity.class);
            intent1.putExtra("click_type", "deeplink");

            Intent intent2 = new Intent(getApplicationContext(), DeepLinkActivity.class);
            intent2.putExtra("click_type", "deeplink");
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Both intents target DeepLinkActivity with equal extras; extras do not tell
            // PendingIntents apart, so the request codes 0 and 1 are what keep these two distinct.
            PendingIntent pendingIntent2 = PendingIntent.getActivity(this, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_app);

            // The settings button and the rest of the layout each get their own PendingIntent.
            remoteViews.setOnClickPendingIntent(R.id.setting, pendingIntent2);
            remoteViews.setOnClickPendingIntent(R.id.relative, pendingIntent);

            Notification.Builder notification = null;
            notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .setContent(remoteViews)
                    .setAutoCancel(false);

            notification.setVibrate(null);
            Notification notification1 = notification.build();
            // This notification uses id 2; older versions use id 1 with an empty Notification
            // below.
            startForeground(2, notification1);

        } else {
            startForeground(1, new Notification());
        }

        final SharedPreferences sd = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = sd.edit();

        String publicDirectory;

        System.out.println("MediaListenerService.onStartCommand");

        // The observers start only while "download_complete" is true, which is also the default.
        if (sd.getBoolean("download_complete", true)) {
            System.out.println("MediaListenerService.start001");
            //noinspection deprecation
            publicDirectory = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
            System.out.println("MediaListenerService.start002 " + publicDirectory);

            // ALL_EVENTS makes the observer receive every kind of file event in the folder.
            downloadObserver = new DownloadFileObserver(this, publicDirectory, FileObserver.ALL_EVENTS, publicDirectory);
            downloadObserver.startWatching();

            // The same variable is reused for the WhatsApp Documents folder.
            publicDirectory = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Documents/";
            whatsAppObserver = new MediaFileObserver(this, publicDirectory, FileObserver.ALL_EVENTS);

            whatsAppObserver.startWatching();
        }

        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboardManager != null)
                clipboardManager.addPrimaryClipChangedListener(this);
        }

        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again with a null intent, which this method never reads.
        return START_STICKY;
    }

    /**
     * Both parameters are MediaListenerService instances; the first one schedules the check, and
     * the second is passed along unused.
     */
    public static void forwardPaste(MediaListenerService context, final MediaListenerService service, final String paste, final String filePath) {
        // Check the file periodically
        context.scheduleDownloadCheck(service, paste, filePath);
    }

    /**
     * Returns 0 for a path that does not exist, so a file not yet written starts the check with
     * size 0.
     */
    public long getFileSize(String filePath) {
        File file = new File(filePath);
        long fileLen = 0;
        if (file.exists()) {
            fileLen = file.length();
        }
        return fileLen;
    }

    public static void notifyMediaAdded(MediaListenerService service, String paste, String filePath) {
        service.showAddMediaNotification(paste, filePath);
    }

    public final void scheduleDownloadCheck(final MediaListenerService service, final String paste, final String filePath) {

        System.out.println("MediaListenerService.run filepath" + getFileSize(filePath));

        System.out.println("MediaListenerService.alertdialog" + filePath);
        // The size is sampled once here and passed to the task as the starting size.
        final long fileSize = getFileSize(filePath);

        // The first check runs 25 seconds after scheduling and then repeats 50 seconds after each
        // run ends, since Timer.schedule uses fixed delay.
        final long delay = 25 * 1000, delay1 = 50 * 1000;

        timer.schedule(new PendingFileCheckTask(this, filePath, filePath, fileSize, paste), delay, delay1);
    }

    public static Timer getTimer(MediaListenerService service) {
        return service.timer;
    }

    /**
     * Stores the Timer on the given service and returns the same instance.
     */
    public static Timer setTimer(MediaListenerService service, Timer timer) {
        service.timer = timer;
        return timer;
    }

    public final void showAddMediaNotification(String paste, String filePath) {

        // The channel id comes from the fcm_defaultSenderId string, the same id created as a
        // channel further down, so the builder posts to that channel.
        final String CHANNEL_ID = getResources().getString(R.string.fcm_defaultSenderId);

        Intent intent = new Intent(getApplicationContext(), SplashActivityV3.class);
        System.out.println("MediaListenerService.showAddMediaNotification" + filePath + " " + paste);
        intent.putExtra("filepath", filePath);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);


        Intent intent1 = new Intent(getApplicationContext(), DeepLinkActivity.class);
        System.out.println("MediaListenerService.showAddMediaNotification" + filePath);
        intent1.putExtra("click_type", "deeplink");
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 with FLAG_UPDATE_CURRENT means each call updates the one PendingIntent
        // for SplashActivityV3, replacing its filepath extra; the DeepLinkActivity intent has a
        // different class, so it stays separate.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent cancel_noitification = new Intent(this, CancelNotifyReciever.class);
        cancel_noitification.setAction("cancel_btn");
        cancel_noitification.putExtra("type_id", notificationTypeId);
        cancel_noitification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingCancelIntent = PendingIntent.getBroadcast(MediaListenerService.this, notificationTypeId, cancel_noitification, PendingIntent.FLAG_IMMUTABLE);


        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_add_media);

        // The title is fixed; only contentTitle below depends on the file type.
        remoteViews.setTextViewText(R.id.title, "Download Complete");
        remoteViews.setOnClickPendingIntent(R.id.setting, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.relative, contentIntent);

        System.out.println("MediaListenerService.showAddMediaNotification extension" + filePath);

        // The first matching branch wins, and these early tests search the whole path, so
        // "clip.mp4.part" shows as video and "report.xlsx" matches ".xls"; when nothing matches,
        // contentTitle keeps the layout's own text.
        if (filePath.contains(".jpg") || filePath.contains(".png") || filePath.contains(".jpeg") || filePath.contains(".JPEG") || filePath.contains(".JPG") || filePath.contains("webp")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Image Found,Tap to View");
        } else if (filePath.contains(".3gp") || filePath.contains(".mpg") || filePath.contains(".mpeg") || filePath.contains(".mpe") || filePath.contains(".mp4") || filePath.contains(".avi") || filePath.contains(".mkv") || filePath.contains(".gif")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Video Found,Tap to View");
        } else if (filePath.contains(".mp3") || filePath.contains(".wav") || filePath.contains(".raw") || filePath.contains("m4a")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Audio Found,Tap to View");
        } else if (filePath.contains(".apk") || filePath.contains(".xapk")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Apk Found,Tap to View");
        } else if (filePath.contains(".zip")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Zip Found,Tap to View");
        } else if (filePath.contains(".xls") || filePath.contains(".xlsx")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Excel Found,Tap to View");
        } else if (filePath.contains(".ppt") || filePath.contains(".pptx")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New PPT Found,Tap to View");
        } else if (filePath.endsWith(".csv")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Csv Found,Tap to View");
        } else if (filePath.endsWith(".rar")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New rar Found,Tap to View");
        } else if (filePath.endsWith(".txt")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Text file Found,Tap to View");
        } else if (filePath.endsWith(".doc") | filePath.endsWith(".docx")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Document Found,Tap to View");
        } else if (filePath.endsWith(".pdf")) {
            remoteViews.setTextViewText(R.id.contentTitle, "New Pdf Found,Tap to View");
        }


        NotificationCompat.Builder builder = null;
        // The channel exists only from Android 8 on; older versions ignore the channel id passed
        // to the builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.fcm_defaultSenderId);
            String channelName = getString(R.string.app_name);
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            chan.setDescription(getString(R.string.app_name) + " Notification");
            // A single zero delay plus disabled vibration keeps this channel silent on vibration.
            long[] pattern = {0};
            chan.setVibrationPattern(pattern);
            chan.enableVibration(false);
            manager.createNotificationChannel(chan);

        }

        builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setAutoCancel(true);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContent(remoteViews);
        long[] vibrationPattern = new long[1];
        vibrationPattern[0] = 0;
        builder.setVibrate(vibrationPattern);
        // DEFAULT_SOUND applies on versions before channels; from Android 8 on, the channel's low
        // importance decides, and it plays no sound.
        builder.setDefaults(Notification.DEFAULT_SOUND);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.notification_icon);
        } else {
            builder.setSmallIcon(R.mipmap.notification_icon);
        }

        Notification builtNotification = builder.build();
        // The content intent and the auto-cancel flag are set directly on the built notification,
        // overriding what the builder set.
        builtNotification.contentIntent = contentIntent;
        builtNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // One id per file, so each file keeps its own notice.
        manager.notify(filePath.hashCode(), builtNotification);
    }


}
