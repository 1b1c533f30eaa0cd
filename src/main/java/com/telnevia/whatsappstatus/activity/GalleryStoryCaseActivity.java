/*
 * Plays a list of image files as timed stories, one file at a time, and lets the user step through
 * them, save the current one as an image file or open a delete screen. The field counter indexes
 * storyFiles. Each step decodes that file into currentBitmap, shows its last-modified time in
 * date, and restarts spv with a single segment so that the view's onComplete callback moves on to
 * the next file. Listener objects built in onCreate get this activity. The static helpers below
 * take the activity as an argument and read or change its counter, file list, bitmap and pause
 * flag. onCreate registers eventReceiver for a local broadcast, and onDestroy unregisters it.
 */
package com.telnevia.whatsappstatus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import app.ads.AdManager;
import app.promo2.AppSettings;
import app.util.AppUtils;
import app.media2.AppPreferences;
import app.media2.MediaLoadTask;
import app.story.ImageListLoadedCallback;
import app.story.MediaScanListener;
import app.story.NextStoryClickListener;
import app.story.PauseThenOpenDeleteClickListener;
import app.story.PauseThenSaveStoryClickListener;
import app.story.PreviousStoryClickListener;
import app.story.ResumeStoryTask;
import app.story.SetStatusClickListener;
import app.story.GalleryStoryShareClickListener;
import app.story.StoryBaseActivity;
import app.story.StoryDeleteReceiver;
import app.story.StoryGestureListener;
import app.story.GalleryStoryTouchListener;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.telnevia.customprompt.ChatMessageDeleteActivity;
import com.drasator.shareall.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class GalleryStoryCaseActivity  extends StoryBaseActivity implements StoriesProgressView.StoriesListener {


    /**
     * Progress bar for the current story. It is given one segment each time a file is shown, so
     * its completion callback, not a segment index, decides when to advance.
     */
    public StoriesProgressView spv;

    /**
     * Index into storyFiles of the story on screen. It starts from the "relativepos" intent extra,
     * or 0 if that extra is missing. Navigation changes it with ++ or -- before calling get, so
     * the stepped value is the one displayed.
     */
    public int counter = 0;
    /**
     * Taken from the "imageuri" intent extra; onCreate parses it only to print it.
     */
    public String imageUri;

    @SuppressWarnings("WeakerAccess")

    public XuanImageView image;

    public TextView date;

    public File path;

    /**
     * Supplies the per-story duration through getMediaDuration and records a saved state through
     * markSaved.
     */
    public AppPreferences storyTimer;
    /**
     * Bitmap most recently decoded by the navigation methods or by saveStory; saveStory compresses
     * this one to disk.
     */
    public Bitmap currentBitmap;

    /**
     * Files in display order. The list starts empty, and the shown code replaces it only through
     * setStoryFiles.
     */
    public ArrayList<File> storyFiles = new ArrayList<>();
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");

    /**
     * Pause state, read and written only through isPaused and setPaused.
     */
    public boolean paused = false;

    public LinearLayout fab_save;
    public LinearLayout fab_share;
    public LinearLayout fab_story;

    public ImageView privious;
    public ImageView next;

    public Button btnsaved;

    public RelativeLayout ll_parent;


    public LinearLayout adsBanner;


    /**
     * Registered in onCreate for the local action "custom-event-name" and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver eventReceiver = new StoryDeleteReceiver(this);

    public GalleryStoryCaseActivity() {
        long[] durations = new long[]{500L, 1000L, 1500L, 4000L, 5000L, 1000L};
    }

    @Override
    public void onDestroy() {
        // The progress view is destroyed before the base teardown. The receiver registered in
        // onCreate is removed afterwards, so local broadcasts stop reaching this activity.
        spv.destroy();
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
    }

    /**
     * Target file and absolute path of the latest save, both set by saveStory before anything is
     * written.
     */
    public File file;
    public String savedPath;

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prepareWindow();
        setContentView(R.layout.gallery_story_case);
        // Fills the view fields through the generated binding. Every view field used below is null
        // until this call.
        ButterKnife.bind(this);
        storyTimer = new AppPreferences(this);

        // a view id is handed over where an image resource is expected
        new XuanImageView(GalleryStoryCaseActivity.this, null, 0).setImageResource(R.id.image);

        // 1000 * 60 gives a double-tap scale delay of 60000 ms.
        image.setDoubleTapScaleRunnableDelay(1000 * 60);

        /**
         * Click and Swipe listner implement
         **/
        ll_parent.setOnTouchListener(new StoryGestureListener(this));

        privious.setOnClickListener(new PreviousStoryClickListener(this));

        next.setOnClickListener(new NextStoryClickListener(this));

        Intent intent = getIntent();

        // Any exception while reading extras is swallowed, and counter keeps whatever was assigned
        // before the failure. One example is Uri.parse throwing on a null imageUri.
        try {
            counter = intent.getIntExtra("relativepos", 0);

            System.out.println("my gallery pos in story view " + counter);

            boolean isnotification = intent.getExtras().getBoolean("isNotification");
            int latestfiles = intent.getExtras().getInt("latestFiles");

            imageUri = intent.getStringExtra("imageuri");
            Uri crop_uri = Uri.parse(imageUri);
            System.out.println("my postion uri "+crop_uri);

        } catch (Exception ex) {
        }
        // A bannerType of "1", in any letter case, adds a banner view. Any other value adds a
        // native ad instead.
        if (AppSettings.bannerType.equalsIgnoreCase("1")) {
            adsBanner.addView(AdManager.getInstance().getBannerView(this));
        } else {
            adsBanner.addView(AdManager.getInstance().getNativeAd(this));
        }


        btnsaved.setOnClickListener(new PauseThenSaveStoryClickListener(this));
        fab_save.setOnClickListener(new PauseThenOpenDeleteClickListener(this));
        fab_share.setOnClickListener(new GalleryStoryShareClickListener(this));
        fab_story.setOnClickListener(new SetStatusClickListener(this));

        System.out.println("here is the get media tiem" + storyTimer.getMediaDuration());
        // The load task gets a callback object that holds this activity. Stepping through stories
        // needs storyFiles to hold entries.
        new MediaLoadTask(new ImageListLoadedCallback(this)).execute();
        image.setOnTouchListener(new GalleryStoryTouchListener(this));
        // The action string must match the one used by whoever sends the broadcast, or
        // eventReceiver never fires.
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, new IntentFilter("custom-event-name"));
        AdManager.getInstance().preloadAds(this);
    }

    /**
     * Starts the delete screen and tags the request with the extra file_type = "gallerystorycase".
     */
    public final void openDeleteActivity() {
        Intent intent = new Intent(this, ChatMessageDeleteActivity.class);
        intent.putExtra("file_type", "gallerystorycase");
        this.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Increments counter, then shows that file and its last-modified time. For example, counter 2
     * displays storyFiles.get(3). Unlike onComplete, it does not restart spv.
     */
    @Override
    public void onNext() {
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(BitmapFactory.decodeFile(storyFiles.get(++counter).getAbsolutePath()));
        long fileDate = storyFiles.get(counter).getAbsoluteFile().lastModified();
        AppUtils.setFormattedFloat(fileDate, dateFormat, date);
    }

    /**
     * At index 0 it returns without changing anything. Otherwise it decrements counter and shows
     * that file, the mirror of onNext.
     */
    @Override
    public void onPrev() {

        if ((counter - 1) < 0) return;
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(BitmapFactory.decodeFile(storyFiles.get(--counter).getAbsolutePath()));
        long fileDate = storyFiles.get(counter).getAbsoluteFile().lastModified();
        AppUtils.setFormattedFloat(fileDate, dateFormat, date);

    }

    /**
     * Runs when the progress segment ends. With files left it advances and starts a fresh
     * one-segment run. On the last index it closes the activity: with 4 files, counter 3 equals
     * size - 1, so finish is called.
     */
    @Override
    public void onComplete() {
        if (counter != storyFiles.size() - 1) {
            image.setVisibility(View.VISIBLE);
            try {

                currentBitmap = BitmapFactory.decodeFile(storyFiles.get(++counter).getAbsolutePath());
            } catch (Exception e) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(storyFiles.get(++counter).getAbsolutePath()), options);
                final int reqHeight = options.outHeight;
                final int reqWidth = options.outWidth;
                final String imageType = options.outMimeType;
            }
            long fileDate = storyFiles.get(counter).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(fileDate, dateFormat, date);
            image.setImageBitmap(currentBitmap);
            // Resetting to one segment and re-registering the listener gives each file its own
            // full-length timer, read fresh from preferences.
            spv.setStoriesCount(1); // <- set stories
            spv.setStoryDuration(storyTimer.getMediaDuration()); // <- set a story duration
            spv.setStoriesListener(this); // <- set listener
            spv.startStories();

        } else {
            finish();
        }

    }

    /**
     * Static entry point that runs saveStory on the given activity.
     */
    public static void triggerSaveStory(GalleryStoryCaseActivity activity) {
        activity.saveStory();
    }

    /**
     * Saves the file at counter. It writes, shows the toast and sets the saved flag only when read
     * permission is already granted. The delayed resume runs in either case.
     */
    public final void saveStory() {
        // The name is built from the current time in milliseconds, so two saves in the same
        // millisecond would pick the same name.
        String name = System.currentTimeMillis() + ".jpg";

        // Both branches build the same target under a fixed folder at the external storage root.
        // The branch taken only decides whether mkdir runs first, and mkdirs on the parent creates
        // the concatPair subfolder.
        File direct = new File(Environment.getExternalStorageDirectory(), "/TECH_ShareGO/");
        if (!direct.exists()) {
            direct.mkdir();
            file = new File(direct, AppUtils.concatPair("WhatsApp story /", name));
            savedPath = file.getAbsolutePath();
            file.getParentFile().mkdirs();
            MediaScannerConnection.scanFile(this, new String[]{savedPath},
                    null, new MediaScanListener(this));
        } else {
            file = new File(direct, AppUtils.concatPair("WhatsApp story /", name));
            savedPath = file.getAbsolutePath();
            file.getParentFile().mkdirs();
            MediaScannerConnection.scanFile(this, new String[]{savedPath},
                    null, new MediaScanListener(this));
        }


        try {

            // The current story is decoded again here, so the saved bitmap matches counter even if
            // currentBitmap was changed elsewhere.
            currentBitmap = BitmapFactory.decodeFile(storyFiles.get(counter).getAbsolutePath());
        } catch (Exception e) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(storyFiles.get(++counter).getAbsolutePath()), options);
        }
        // Without READ_EXTERNAL_STORAGE, camera, write and read permissions are requested under
        // request code 12345, and nothing is written or marked saved on this call.
        if (ContextCompat.checkSelfPermission(GalleryStoryCaseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12345);
        } else {

            // The stream is closed in the finally block whether or not compress succeeds. Close
            // errors are printed, not thrown.
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // PNG is a lossless format, the compression factor (100) is ignored


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The toast and the markSaved call run after the write attempt whatever its outcome,
            // because any exception above is only printed.
            Toast.makeText(this, "Story saved on gallery", Toast.LENGTH_SHORT).show();
            storyTimer.markSaved(true);
        }
        // Posted in both the granted and the requested-permission cases. The Handler uses the
        // calling thread's looper and runs ResumeStoryTask 2000 ms later.
        new Handler().postDelayed(new ResumeStoryTask(this), 2000);
    }

    public Uri saveBitmapToTemp(Context inContext, Bitmap inImage) throws IOException {
        File cachePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        cachePath.mkdir();
        File tFile = File.createTempFile("testwhatsapp", ".jpg", cachePath);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        byte[] bitmapdata = bytes.toByteArray();

        FileOutputStream fos = new FileOutputStream(tFile);
        fos.write(bitmapdata);
        fos.flush();
        fos.close();
        return Uri.fromFile(tFile);
    }

    /**
     * Static entry point that runs openDeleteActivity on the given activity.
     */
    public static void triggerOpenDelete(GalleryStoryCaseActivity activity) {
        activity.openDeleteActivity();
    }

    /**
     * Same steps as onComplete, applied to the activity passed in: on the last index it finishes,
     * otherwise it shows the next file and restarts the one-segment timer.
     */
    public static void showNextStory(GalleryStoryCaseActivity activity) {
        if (activity.counter != activity.storyFiles.size() - 1) {
            activity.image.setVisibility(View.VISIBLE);
            try {
                activity.currentBitmap = BitmapFactory.decodeFile(activity.storyFiles.get(++activity.counter).getAbsolutePath());
            } catch (Exception e) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                activity.currentBitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(activity.storyFiles.get(++activity.counter).getAbsolutePath()), options);
            }
            long fileDate = activity.storyFiles.get(activity.counter).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(fileDate, dateFormat, activity.date);
            activity.image.setImageBitmap(activity.currentBitmap);
            activity.spv.setStoriesCount(1); // <- set stories
            activity.spv.setStoryDuration(activity.storyTimer.getMediaDuration()); // <- set a story duration
            activity.spv.setStoriesListener(activity); // <- set listener
            activity.spv.startStories();
        } else {
            activity.finish();
        }
    }

    /**
     * At index 0 it shows the current file again with a fresh timer instead of moving. Otherwise
     * it decrements counter first and does the same display and restart.
     */
    public static void showPreviousStory(GalleryStoryCaseActivity activity) {
        if (activity.counter - 1 < 0) {
            // already at the first story: show the current one again
            activity.image.setVisibility(View.VISIBLE);
            try {
                System.out.println("i m here privi 2");
                activity.currentBitmap = BitmapFactory.decodeFile(activity.storyFiles.get(activity.counter).getAbsolutePath());
            } catch (Exception e) {
                System.out.println("i m here privi 3");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                activity.currentBitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(activity.storyFiles.get(++activity.counter).getAbsolutePath()), options);
                final int reqHeight = options.outHeight;
                final int reqWidth = options.outWidth;
                final String imageType = options.outMimeType;
            }
            System.out.println("i m here privi 4");
            long fileDate = activity.storyFiles.get(activity.counter).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(fileDate, dateFormat, activity.date);
            activity.image.setImageBitmap(activity.currentBitmap);
            activity.spv.setStoriesCount(1); // <- set stories
            activity.spv.setStoryDuration(activity.storyTimer.getMediaDuration()); // <- set a story duration
            activity.spv.setStoriesListener(activity); // <- set listener
            activity.spv.startStories();
        } else {
            activity.image.setVisibility(View.VISIBLE);
            try {
                System.out.println("i m here privi 2 else");
                activity.currentBitmap = BitmapFactory.decodeFile(activity.storyFiles.get(--activity.counter).getAbsolutePath());
            } catch (Exception e) {
                System.out.println("i m here privi 3 else");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                activity.currentBitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(activity.storyFiles.get(++activity.counter).getAbsolutePath()), options);
                final int reqHeight = options.outHeight;
                final int reqWidth = options.outWidth;
                final String imageType = options.outMimeType;
            }
            System.out.println("i m here privi 4 else");
            long fileDate = activity.storyFiles.get(activity.counter).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(fileDate, dateFormat, activity.date);
            activity.image.setImageBitmap(activity.currentBitmap);
            activity.spv.setStoriesCount(1); // <- set stories
            activity.spv.setStoryDuration(activity.storyTimer.getMediaDuration()); // <- set a story duration
            activity.spv.setStoriesListener(activity); // <- set listener
            activity.spv.startStories();
        }
    }

    /**
     * Each setter below stores its argument and returns that same value, so a call can be used
     * inside an expression.
     */
    public static File setPath(GalleryStoryCaseActivity activity, File path) {
        activity.path = path;
        return path;
    }

    public static File getPath(GalleryStoryCaseActivity activity) {
        return activity.path;
    }

    public static boolean isPaused(GalleryStoryCaseActivity activity) {
        return activity.paused;
    }

    public static boolean setPaused(GalleryStoryCaseActivity activity, boolean paused) {
        activity.paused = paused;
        return paused;
    }

    public static AppPreferences getStoryTimer(GalleryStoryCaseActivity activity) {
        return activity.storyTimer;
    }

    public static Bitmap getCurrentBitmap(GalleryStoryCaseActivity activity) {
        return activity.currentBitmap;
    }

    public static Bitmap setCurrentBitmap(GalleryStoryCaseActivity activity, Bitmap currentBitmap) {
        activity.currentBitmap = currentBitmap;
        return currentBitmap;
    }

    public static int getCounter(GalleryStoryCaseActivity activity) {
        return activity.counter;
    }

    /**
     * Pre-increments and returns the new value; a counter of 4 becomes 5, and 5 is returned.
     */
    public static int incrementCounter(GalleryStoryCaseActivity activity) {
        return ++activity.counter;
    }

    public static int setCounter(GalleryStoryCaseActivity activity, int counter) {
        activity.counter = counter;
        return counter;
    }

    public static ArrayList<File> getStoryFiles(GalleryStoryCaseActivity activity) {
        return activity.storyFiles;
    }

    /**
     * Replaces the list reference rather than copying. The raw ArrayList type lets non-File
     * elements through without a compile-time check.
     */
    public static ArrayList setStoryFiles(GalleryStoryCaseActivity activity, ArrayList storyFiles) {
        activity.storyFiles = storyFiles;
        return storyFiles;
    }

    public static String getImageUri(GalleryStoryCaseActivity activity) {
        return activity.imageUri;
    }

    public static String setImageUri(GalleryStoryCaseActivity activity, String imageUri) {
        activity.imageUri = imageUri;
        return imageUri;
    }
}
