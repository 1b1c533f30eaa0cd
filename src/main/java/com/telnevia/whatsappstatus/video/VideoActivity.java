/*
 * Plays one video passed in by intent and shows share, save, set-status and delete controls,
 * depending on whether it was opened from a gallery. onCreate reads the extras and builds the
 * player and banner ad. It then works out two folders under external storage and asks the media
 * scanner to scan each one, keeping the visible folder in primarySavePath and the dot-prefixed one
 * in savePath. Click handling goes to listener objects that each receive this activity. The copy
 * methods share the collectingPaths flag and the copiedPaths list. onDestroy deletes the savePath
 * tree and unregisters the local broadcast receiver.
 */
package com.telnevia.whatsappstatus.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.github.rtoshiro.view.video.FullscreenVideoLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.AdManager;
import app.promo2.AppSettings;

import com.telnevia.customprompt.DownloadSuccessfully;
import com.drasator.shareall.R;

import app.media2.AppPreferences;
import app.util.AppUtils;
import app.video.listeners.VideoActivityShareClickListener;
import app.video.listeners.VideoActivityDownloadClickListener;
import app.video.listeners.VideoActivitySetStatusClickListener;
import app.video.listeners.VideoActivityDeleteClickListener;
import app.video.listeners.VideoActivityMediaScanListener;
import app.video.listeners.VideoActivityScanCompleteListener;
import app.video.listeners.VideoDeleteReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity {
    /**
     * Shared formatter for the timedate extra: abbreviated month, day, year, two spaces, then
     * 12-hour time with an AM/PM marker. SimpleDateFormat is not thread-safe, so use it only from
     * the main thread.
     */
    public static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    }
    public AppPreferences appPreferences;
    public LinearLayout adContainer;

    /**
     * collectingPaths switches copyFile from the full save flow (preferences, toast, success
     * screen, finish) to only recording destination paths in copiedPaths. onResume resets it to
     * false.
     */
    public boolean isVideoGallery = false,collectingPaths=false;

    public String timeDate, savePath, primarySavePath, callingActivity = "";

    public TextView date;
    public Uri videoUri;
    public FullscreenVideoLayout videoLayout;
    public LinearLayout shareLayout, savedLayout, setStatusLayout,deleteLayout;
    public ArrayList<String> copiedPaths;
    public File file, path;
    /**
     * Reassigned before each scan; scanPrimaryFolder and scanSecondaryFolder read it at call time,
     * so it must be set first.
     */
    public String scanPath;

    /**
     * Registered in onCreate for the same action that sendMessage broadcasts, and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver messageReceiver = new VideoDeleteReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videofragment_whatsapp);
        final Intent intent = getIntent();
        videoUri = Uri.parse(intent.getStringExtra("video"));
        // getExtras() is dereferenced directly, so the activity expects to be started with extras.
        isVideoGallery = intent.getExtras().getBoolean("boolean_videogallery");
        System.out.println("my boolean_videogallery " + isVideoGallery);
        copiedPaths = new ArrayList<String>();
        timeDate = intent.getStringExtra("timedate");
        callingActivity = intent.getStringExtra("calling_activity");
        System.out.println("VideoActivity.onCreate " + videoUri + " " + timeDate);

        // finish() only schedules the close; onCreate keeps running through the rest of the setup.
        if (String.valueOf(videoUri).equalsIgnoreCase("0")) {
            finish();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main_video);
        toolbar.setTitle("Video Stroy");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        date = (TextView) findViewById(R.id.date);

        videoLayout = (FullscreenVideoLayout) findViewById(R.id.videoview);
        new FullscreenVideoLayout(VideoActivity.this);
        SeekBar seekBar = (SeekBar) findViewById(R.id.vcv_seekbar);
        adContainer = (LinearLayout) findViewById(R.id.video_banner_ads);


        ImageButton imgFullscreen = (ImageButton) findViewById(R.id.vcv_img_fullscreen);
        ImageButton imgPlay = (ImageButton) findViewById(R.id.vcv_img_play);

        TextView txtTotal = (TextView) findViewById(R.id.vcv_txt_total);
        TextView txtElapsed = (TextView) findViewById(R.id.vcv_txt_elapsed);

        shareLayout = (LinearLayout) findViewById(R.id.share_video);
        setStatusLayout = (LinearLayout) findViewById(R.id.set_status_video);
        savedLayout = (LinearLayout) findViewById(R.id.saved_video);
        deleteLayout = (LinearLayout) findViewById(R.id.delete_video);
        appPreferences = new AppPreferences(this);
        // A bannerType of "1" picks the primary banner; any other value picks the fallback banner.
        if(AppSettings.bannerType.equalsIgnoreCase("1")){
            adContainer.addView(AdManager.getInstance().getBannerView(this));
        }
        else {
            adContainer.addView(AdManager.getInstance().getFallbackBannerAd(this));
        }

        videoLayout.setActivity(this);


        // Both branches create only the parent folder, through mkdirs or mkdir, and not the story
        // folder itself. The child name keeps its trailing space.
        File file1 = new File(Environment.getExternalStorageDirectory(), "/TECH_ShareGO/");

        if (file1.exists()) {
            file = new File(file1, "WhatsApp story /");
            scanPath=file.getAbsolutePath();
            file.getParentFile().mkdirs();
            scanPrimaryFolder();
        } else {
            file1.mkdir();
            file = new File(file1, "WhatsApp story /");
            scanPath=file.getAbsolutePath();
            System.out.println("my file saved path " + scanPath);
            scanPrimaryFolder();

        }
        // Captured here because the next block overwrites scanPath with the hidden folder path.
        primarySavePath=scanPath;

        file1 = new File(Environment.getExternalStorageDirectory(), "/TECH_ShareGO/");

        if (file1.exists()) {
            file = new File(file1, ".WhatsApp story /");
            scanPath=file.getAbsolutePath();
            file.getParentFile().mkdirs();
            scanSecondaryFolder();
        } else {
            file1.mkdir();
            file = new File(file1, ".WhatsApp story /");
            scanPath=file.getAbsolutePath();
            System.out.println("my file saved path " + scanPath);
            scanSecondaryFolder();

        }

        // savePath points at the dot-prefixed folder, which onDestroy removes recursively.
        // Anything copied there lasts only as long as this activity.
        savePath=scanPath;
        // Gallery mode hides save and shows delete. Otherwise save and share are shown and delete
        // is hidden. Set status is visible in both modes, and share is left as the layout has it
        // in gallery mode.
        if (isVideoGallery) {
            savedLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            setStatusLayout.setVisibility(View.VISIBLE);
        } else {
            savedLayout.setVisibility(View.VISIBLE);

            shareLayout.setVisibility(View.VISIBLE);

            deleteLayout.setVisibility(View.GONE);
            setStatusLayout.setVisibility(View.VISIBLE);

        }


        try {
            videoLayout.setVideoURI(videoUri);
            // Autoplay is off here, but onResume calls start(), so playback still begins on the
            // first resume after onCreate.
            videoLayout.setShouldAutoplay(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        shareLayout.setOnClickListener(new VideoActivityShareClickListener(VideoActivity.this));

        savedLayout.setOnClickListener(new VideoActivityDownloadClickListener(this));
        if (timeDate != null) {
            // timedate must be a numeric string, or parseLong throws NumberFormatException and
            // onCreate fails.
            long value = Long.parseLong(timeDate);
            AppUtils.setFormattedFloat(value, dateFormat, date);
        }

        setStatusLayout.setOnClickListener(new VideoActivitySetStatusClickListener(VideoActivity.this));


        deleteLayout.setOnClickListener(new VideoActivityDeleteClickListener(VideoActivity.this));

        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("custom-event-name"));

    }

    /**
     * Scans whatever path scanPath holds at the moment of the call, as video/mp4. The scan runs
     * asynchronously and reports to the listener.
     */
    public final void scanPrimaryFolder() {
        MediaScannerConnection.scanFile(VideoActivity.this, new String[]{scanPath}, new String[]{"video/mp4"},
                new VideoActivityMediaScanListener( VideoActivity.this));
    }

    public final void scanSecondaryFolder() {
        MediaScannerConnection.scanFile(this, new String[]{scanPath}, new String[]{"video/mp4"},
                new VideoActivityScanCompleteListener(VideoActivity.this));
    }




    /**
     * Creates missing parent folders first. When collectingPaths is set, the destination path is
     * recorded; a newly created file is recorded a second time in the inner branch. With
     * collectingPaths off, a new file triggers the saved flags, a toast, the success screen and
     * finish(), and the copy below still runs. An existing file only gets a toast when override is
     * false. FileOutputStream truncates the destination, so its contents are replaced in every
     * case.
     */
    public void copyFile(File source, File destination, boolean override) throws IOException {

        if (!destination.getParentFile().exists())
            destination.getParentFile().mkdirs();

        System.out.println("MY LOG CHECK 01");

        if (collectingPaths)
            copiedPaths.add(destination.getPath());

        if (!destination.exists()) {
            destination.createNewFile();
            System.out.println("MY LOG CHECK 02 ggfahsdgfahj " + destination.getPath());
            if (collectingPaths) {
                copiedPaths.add(destination.getPath());
            }
            else {
                appPreferences.setVideoSaved(true);
                appPreferences.setMediaChanged(true);
                Toast.makeText(VideoActivity.this, "Saved Video", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, DownloadSuccessfully.class);
                intent.putExtra("_file_path", destination.getPath());
                intent.putExtra("fromVideoPage", 1);
                startActivity(intent);
                finish();
            }
        } else {
            System.out.println("MY LOG CHECK override");
            if (!override)
                Toast.makeText(VideoActivity.this, "This video is already saved ", Toast.LENGTH_LONG).show();
        }

        FileChannel in = null;
        FileChannel out = null;

        try {
            System.out.println("MY LOG CHECK 03");
            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(destination).getChannel();

            // Copies from position 0 for the whole source size.
            out.transferFrom(in, 0, in.size());
        } finally {
            // The finally block closes both channels even if the transfer throws; closing a
            // channel also closes its stream.
            if (in != null) {
                in.close();
                System.out.println("MY LOG CHECK 04");
            }
            if (out != null) {
                System.out.println("MY LOG CHECK 05");
                out.close();
            }
        }
    }

    /**
     * Returns false for a null or missing path. For a directory, children are deleted before the
     * directory, since only an empty directory can be removed. Results are ANDed, so one failed
     * delete makes the result false while the rest are still attempted.
     */
    public final boolean deleteRecursively(File path) {
        System.out.println("");
        boolean deleteSuccess = true;
        if (path != null && path.exists()) {
            if (path.isDirectory()) {
                for (File child : path.listFiles()) {
                    deleteSuccess &= deleteRecursively(child);
                }
                deleteSuccess &= path.delete();

            } else if (path.isFile()) {
                deleteSuccess &= path.delete();
            }
            return deleteSuccess;
        } else {
            return false;
        }

    }

    /**
     * destination is the parent to copy into, and target keeps the source name. For example,
     * copying /a/b holding file c into /d recurses with /d/b as the new parent and yields /d/b/c.
     * An empty source directory creates nothing. Any exception is only printed, so callers get no
     * failure signal.
     */
    public void copyFileOrDirectory(String source, String destination, boolean override) {
        try {
            File fromFile = new File(source);
            File target = new File(destination, fromFile.getName());

            if (fromFile.isDirectory()) {
                for (String child : fromFile.list()){

                    final String path0 = new File(fromFile, child).getPath();
                    final String path1 = target.getPath();
                    copyFileOrDirectory(path0, path1, override);

                    System.out.println("my video dir if " + path0 + " " + path1);
                }
            } else {
                copyFile(fromFile, target, override);
                System.out.println("my video dir else " + fromFile.getPath() + " " + target.getPath());
            }

        } catch (Exception e) {
            System.out.println("qsdafqhakj " + e);
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result from any activity started from here closes this one as well.
        if (resultCode == Activity.RESULT_CANCELED) finish();
    }


    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // savePath is set in onCreate, so this removes the hidden folder and everything inside it.
        if (savePath != null) {
            final File deleteFile = new File(savePath);
            deleteRecursively(deleteFile);
            Log.d(VideoActivity.class.getSimpleName(), "Hello onDestroy copy path " + copiedPaths.size());
        }
        copiedPaths.clear();
        Log.d(VideoActivity.class.getSimpleName(), "Hello onDestroy  " + copiedPaths.size());
        // Pairs with the registration at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }


    @Override
    public void onPause() {
        super.onPause();
        System.out.println("on pause");


        // Pauses playback while hidden; onResume restarts it.
        videoLayout.pause();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        System.out.println("on restart");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets copy mode on every return to the foreground, so path collection never carries
        // over a pause.
        collectingPaths=false;
        System.out.println("on resume");
        System.out.println("on resume my uri is here delete " + videoUri);
        videoLayout.start();
    }

    /**
     * Broadcasts the flag under the "message" extra on the action this activity's own receiver
     * listens for, so it is delivered to that receiver and to any other receiver registered for
     * the action.
     */
    public final void sendMessage(Boolean toDelete) {
        Intent intent = new Intent("custom-event-name");
        //put extras
        intent.putExtra("message", toDelete);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        System.out.println("12345 send the message ");
    }

}
