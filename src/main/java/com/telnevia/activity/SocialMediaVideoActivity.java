/*
 * Plays the video given by the "video" extra, with a banner ad, a date line and share, set-status,
 * save and delete actions. createIntent builds the launching intent. onCreate reads the extras,
 * settles the "Shared Files" path under TECH_ShareGO on external storage, starts a media scan of
 * it and hands each button to a listener class that receives this activity. A confirmed delete
 * comes back through onActivityResult with request code 21. Playback pauses in onPause and starts
 * again in onResume.
 */
package com.telnevia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.AdManager;

import app.promo2.AppSettings;

import analytics.util.AnalyticsHelper;

import app.listeners.BaseAlertActivity;
import app.listeners.DeleteVideoClickListener;
import app.listeners.PlayVideoClickListener;
import app.listeners.ShareVideoClickListener;
import app.listeners.VideoCompletionListener;
import app.video.listeners.GalleryShareClickListener;
import app.listeners.VideoScanCompletedListener;

import app.media2.MediaItemId;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.drasator.shareall.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class SocialMediaVideoActivity extends BaseAlertActivity {

        public String timeDate;
        /**
         * The pattern prints the abbreviated month, day and year, then two spaces and a 12-hour
         * time with an AM/PM marker.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
        public LinearLayout videoBannerAds;
        public TextView date;
        public LinearLayout shareVideoButton;
        public LinearLayout savedVideoButton;
        public LinearLayout deleteVideoButton;
        public FullscreenVideoLayout videoLayout;
        public Uri videoUri;
        public String fromPage;
        public File file;
        /**
         * This is the absolute path of the Shared Files folder, and also the path scanMedia hands
         * to the media scanner.
         */
        public String sharedFilesPath;
        public File path;
        /**
         * When true, the save button is hidden and the delete button is shown; when false, the
         * reverse.
         */
        public boolean videoGallery = false;
        public String videoDirPath;
        public boolean isSharing;

        @Override
        public int getLayoutId() {
                return R.layout.socialmediavideo_activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                Intent intent = getIntent();
                // The URI's path is later used as a local file path when deleting.
                videoUri = Uri.parse(intent.getStringExtra("video"));
                videoGallery=intent.getExtras().getBoolean("boolean_videogallery");
                final boolean isAutoPlay = intent.getExtras().getBoolean("boolean_auto");
                fromPage = intent.getStringExtra("from_page");
                if(fromPage != null){
                        fromPage ="from_page_null";
                }

                timeDate = intent.getStringExtra("timedate");
                System.out.println("my date and time "+timeDate);

                boolean isVideoNotification = false;
                // Any exception while reading this flag leaves it false.
                try{
                        isVideoNotification = intent.getExtras().getBoolean("isVideoNotificaton");
                }catch (Exception e){

                }

                System.out.println("VideoActivity.onCreate "+ videoUri +" "+timeDate);
                // A URI string of exactly "0" calls finish. finish does not return, so the rest of
                // onCreate still runs before the activity closes.
                if(String.valueOf(videoUri).equalsIgnoreCase("0")){
                        System.out.println("VideoActivity.onCreate gabDNb" + videoUri +" "+timeDate);
                        finish();
                }

                // Every view looked up below must exist in video_layout_new.
                setContentView(R.layout.video_layout_new);

                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main_video);
                toolbar.setTitle("Video Stroy");
                toolbar.setTitleTextColor(Color.WHITE);
                setSupportActionBar(toolbar);

                date = findViewById(R.id.date);
                videoLayout = findViewById(R.id.videoview);
                new FullscreenVideoLayout(this);
                SeekBar seek = findViewById(R.id.vcv_seekbar);
                videoBannerAds = findViewById(R.id.video_banner_ads);
                ImageButton fullScreen = findViewById(R.id.vcv_img_fullscreen);
                ImageButton button = findViewById(R.id.vcv_img_play);
                TextView totalDuration = findViewById(R.id.vcv_txt_total);
                TextView elapsedTime = findViewById(R.id.vcv_txt_elapsed);
                shareVideoButton = findViewById(R.id.share_video);
                LinearLayout setStatusVideoButton = findViewById(R.id.set_status_video);
                savedVideoButton = findViewById(R.id.saved_video);
                deleteVideoButton = findViewById(R.id.delete_video);
                // Either value of AppSettings.bannerType adds the same AdManager banner.
                if(AppSettings.bannerType.equalsIgnoreCase("1")){
                        videoBannerAds.addView(AdManager.getInstance().getBannerView(this));
                }else{
                        videoBannerAds.addView(AdManager.getInstance().getBannerView(this));
                }

                videoLayout.setActivity(this);

                // The leading slash in the child name still resolves under the external storage
                // root. Neither branch creates the Shared Files folder itself. The exists branch
                // calls mkdirs on TECH_ShareGO, which already exists, and the else branch creates
                // only TECH_ShareGO.
                File directionPath = new File(Environment.getExternalStorageDirectory(), "/TECH_ShareGO/");
                if (directionPath.exists()) {

                        file = new File(directionPath, new StringBuilder().append("Shared Files").append("/").toString());
                        sharedFilesPath = file.getAbsolutePath();
                        file.getParentFile().mkdirs();

                        scanMedia();

                } else {

                        directionPath.mkdir();
                        file = new File(directionPath, new StringBuilder().append("Shared Files").append("/").toString());
                        sharedFilesPath = file.getAbsolutePath();
                        System.out.println("my file saved path "+sharedFilesPath);
                        scanMedia();
                }

                // This holds the same path as sharedFilesPath.
                videoDirPath = sharedFilesPath;

                if(videoGallery){
                        // INVISIBLE keeps the hidden button's space, so the layout does not shift
                        // between the two modes.
                        this.savedVideoButton.setVisibility(View.INVISIBLE);
                        this.deleteVideoButton.setVisibility(View.VISIBLE);
                }else{
                        this.savedVideoButton.setVisibility(View.VISIBLE);
                        this.deleteVideoButton.setVisibility(View.INVISIBLE);
                }

                // An IOException here is only logged, and the screen stays open without a loaded
                // video.
                try {
                        videoLayout.setVideoURI(videoUri);
                        videoLayout.setShouldAutoplay(true);
                } catch (IOException e) {
                        Log.d("VideoActivity", "Hello onCreate catch " + e.getMessage());
                        e.printStackTrace();
                }

                // Each listener gets this activity, so it can read the public fields set above,
                // such as videoUri and videoDirPath.
                this.savedVideoButton.setOnClickListener(new PlayVideoClickListener(this));

                this.shareVideoButton.setOnClickListener(new ShareVideoClickListener(this));
                setStatusVideoButton.setOnClickListener(new GalleryShareClickListener(this));

                if (timeDate != null) {
                        // timeDate must be a decimal count of epoch milliseconds. For example,
                        // "60000" formats to one minute after the epoch in the device's time zone.
                        // A non-numeric value makes parseLong throw NumberFormatException.
                        long dateTime = Long.parseLong(timeDate);
                        date.setText(dateFormat.format(dateTime));
                }

        videoLayout.setOnCompletionListener(new VideoCompletionListener(this));
        deleteVideoButton.setOnClickListener(new DeleteVideoClickListener(this));
        }

        @Override
        public void onNewIntent(Intent intent){
                super.onNewIntent(intent);
                // Without setIntent, the recreated activity would read the old extras through
                // getIntent. recreate then runs onCreate again with the new video.
                setIntent(intent);
                recreate();
        }

        /**
         * imageGallery fills "boolean_videogallery" and imagePath fills "video". No "boolean_auto"
         * extra is added, so onCreate reads false for it.
         */
        public static Intent createIntent (Context context,boolean imageGallery,String timeDate,String imagePath,String fromPage) {
                Intent intent = new Intent(context, SocialMediaVideoActivity.class);
                intent.putExtra("boolean_videogallery", imageGallery)
                        .putExtra("timedate", timeDate)
                        .putExtra("video",imagePath)
                        .putExtra("from_page",fromPage);
                return intent;
        }

        @Override
        public void onPause() {
                super.onPause();
                // onPause and onResume form a pair: playback also starts on first launch, since
                // onResume follows onCreate.
                videoLayout.pause();
        }

        @Override
        public void onResume() {
                super.onResume();
                System.out.println("on resume video player");
                videoLayout.start();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
        }

        public static void shareApp(Activity context, Uri selectedFileUri) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this cool app from https://play.google.com/store/apps/details?id=" + context.getPackageName());
            shareIntent.setType("video/*");

            shareIntent.putExtra(Intent.EXTRA_STREAM, selectedFileUri);
            context.startActivity(Intent.createChooser(shareIntent, "Share"));
        }

        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent intent) {
                super.onActivityResult(requestCode, resultCode, intent);

                // Code 11 with OK closes the player. Code 21 with OK pauses playback, removes the
                // media-store entry and then the file at the URI's path, toasts, posts a
                // MediaItemId event on EventBus and finishes. Code 13 with OK restarts playback;
                // any other code 13 result closes the player.
                if (requestCode == 11 && resultCode == RESULT_OK) {
                        finish();
                }
                else if (requestCode == 21 && resultCode == RESULT_OK) {
                        videoLayout.pause();
                        path = new File(videoUri.getPath());
                        boolean isDelete = AnalyticsHelper.deleteFromStore(getContentResolver(), new File(videoUri.getPath()));

                        if(path != null){
                                System.out.println("delete here on fun "+isDelete);
                                // The file is deleted whatever deleteFromStore returned. isDelete
                                // is only printed.
                                path.delete();
                                Toast.makeText(this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new MediaItemId(123123L));
                                finish();
                        }

                }
                else if (requestCode == 13) {
                        if (resultCode == RESULT_OK) {
                                videoLayout.start();
                        } else {
                                finish();
                        }
                }
          }

        /**
         * This scans sharedFilesPath as video/mp4. VideoScanCompletedListener receives this
         * activity and gets the scanner's completion callback.
         */
        public final void scanMedia() {
                MediaScannerConnection.scanFile(this,
                        new String[]{sharedFilesPath}, new String[]{"video/mp4"},
                        new VideoScanCompletedListener(SocialMediaVideoActivity.this));
        }

        /**
         * LocalBroadcastManager delivers the intent only inside this app's process, to receivers
         * registered for the action "custom-event-name". The flag travels under the key "message".
         */
        public final void broadcastMessage(Boolean isComplete ) {
                Intent intent = new Intent("custom-event-name");
                intent.putExtra("message", isComplete);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                System.out.println("12345 send the message ");
        }

        /**
         * Missing parent folders and an empty destination file are created first. FileOutputStream
         * then truncates the destination, and transferFrom copies the source from offset 0 to its
         * size. Both channels close in finally, even when the transfer throws.
         */
        public static void copyFile(File src, File dst) throws IOException {
                if (!dst.getParentFile().exists())
                        dst.getParentFile().mkdirs();

                if (!dst.exists()) {
                        dst.createNewFile();
                }
                FileChannel inChannel = null;
                FileChannel outChannel = null;

                try {
                        inChannel = new FileInputStream(src).getChannel();
                        outChannel = new FileOutputStream(dst).getChannel();
                        outChannel.transferFrom(inChannel, 0, inChannel.size());
                } finally {
                        if (inChannel != null)
                                inChannel.close();
                        if (outChannel != null)
                                outChannel.close();
                }
        }

        /**
         * A directory is rebuilt under copyPath by name. For example, path /a/clips holding x.mp4
         * with copyPath /b recurses into copyVideos("/a/clips/x.mp4", "/b/clips"), which copies to
         * /b/clips/x.mp4.
         */
        public  void copyVideos(String path, String copyPath) {
                try {
                        File source = new File(path);
                        File dest = new File(copyPath, source.getName());
                        System.out.println("my video dir "+source+" "+dest);
                        if (source.isDirectory()) {
                                for (String file : source.list()) {
                                        String sourcePath = new File(source, file).getPath();
                                        String destPath = dest.getPath();
                                        copyVideos(sourcePath, destPath);
                                        System.out.println("my video dir if "+sourcePath+" "+destPath);
                                }

                        } else {
                                copyFile(source, dest);
                                System.out.println("my video dir else "+source.getPath()+" "+dest.getPath());
                        }

                        // The toast runs once per call, recursive calls included. A folder with
                        // two files shows three toasts.
                        Toast.makeText(this, getResources().getString(R.string.saved_video_toast), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                        e.printStackTrace();

                }
        }
}
