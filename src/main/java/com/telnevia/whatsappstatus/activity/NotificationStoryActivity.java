/*
 * Shows a list of image files one at a time in a full-screen viewer driven by a
 * StoriesProgressView, with each file's last-modified time under it. onCreate binds the views,
 * reads a start position and a file count from the launching intent, attaches listener objects to
 * the buttons and touch areas, and starts a StatusLoader whose callback is given this activity.
 * Those listeners reach back in through the static accessors near the end, so counter, storyFiles,
 * latestFileCount and storiesPaused are state shared between the activity and them. onNext,
 * onPrev, advanceStory and showPreviousStory move counter and redraw the image and date, and
 * saveStoryToGallery writes the current image to external storage.
 */
package com.telnevia.whatsappstatus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.drasator.shareall.R;

import app.story.NotificationStoryPreviousClickListener;
import app.story.NotificationStoryResumeTask;
import app.story.NotificationStoryTouchListener;
import app.story.PauseThenActionClickListener;
import app.story.PauseThenSaveClickListener;
import app.story.MediaScanCompletedListener;
import app.story.ShareConfirmDialogClickListener;
import app.story.ShareImageClickListener;
import app.story.StoryActivityNextClickListener;
import app.story.StoryBaseActivity;
import app.story.StoryFilesLoadedCallback;
import app.story.StoryTouchListener;
import app.media2.StatusLoader;
import app.media2.AppPreferences;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public  class NotificationStoryActivity extends StoryBaseActivity implements StoriesProgressView.StoriesListener {
    /**
     * The view fields are public because NotificationStoryActivity_ViewBinding assigns them
     * directly, and the listener classes read some of them through this activity.
     */
    public StoriesProgressView spv;
    public XuanImageView image;
    public TextView date;
    /**
     * Absolute path of the last save target; it is set before the bitmap is written and handed to
     * the media scanner.
     */
    public String savedPath;
    public File file;

    public ImageView fab_save;
    public ImageView fab_share;
    public ImageView fab_story;

    public Button btnsaved;

    public RelativeLayout ll_parent;

    public ImageView privious;
    public ImageView next;


    /**
     * Index into storyFiles of the image on screen, seeded from the "position" extra. Every
     * navigation path calls storyFiles.get(counter), which throws IndexOutOfBoundsException
     * outside 0..size-1; onNext catches that, and the static navigation methods do not.
     */
    public int counter = 0;

    /**
     * Comes from the "latestFiles" extra and serves two roles: it is the upper bound checked by
     * the navigation methods and the segment count given to spv.
     */
    public int latestFileCount;
    public ArrayList<File> storyFiles = new ArrayList<>();

    public AppPreferences preferences;
    /**
     * The pattern gives the abbreviated month, day and four-digit year, two spaces, then 12-hour
     * time with an AM/PM marker.
     */
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("MMM dd, yyyy  hh:mm a");


    /**
     * Read and written by the listener objects through getStoriesPaused and setStoriesPaused.
     */
    public boolean storiesPaused = false;

    public NotificationStoryActivity() {
        long[] durations = {500L, 1000L, 1500L, 4000L, 5000L, 1000L};
    }


    @Override
    @SuppressLint("ResourceType")
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        prepareWindow();
        setContentView(R.layout.notification_show_case);


        // Binding has to follow setContentView, because it looks up ids in the inflated layout;
        // every later use of image, ll_parent, privious, next and the buttons depends on those
        // fields being set.
        ButterKnife.bind(this);


        preferences = new AppPreferences(NotificationStoryActivity.this);
        new XuanImageView(this, null, 0).setImageResource(R.id.image);
        image.setDoubleTapScaleRunnableDelay(60 * 1000);

        ll_parent.setOnTouchListener(new NotificationStoryTouchListener(this));

        privious.setOnClickListener(new NotificationStoryPreviousClickListener(this));
        next.setOnClickListener(new StoryActivityNextClickListener(this));


        // getIntExtra falls back to 0, but getExtras() can be null when the intent has no extras.
        // The calls below then throw, and the catch keeps the values already assigned. For
        // example, an intent with only position=3 gives counter 3 and latestFileCount 0, because
        // getInt returns 0 for a missing key.
        Intent intent = getIntent();
        try {

            this.counter = intent.getIntExtra("position", 0);
            intent.getExtras().getBoolean("isNotification");
            this.latestFileCount = intent.getExtras().getInt("latestFiles");
            System.out.println("my latest file size " + this.latestFileCount);

        } catch (Exception e) {
            // Missing extras keep the default position and count.
        }

        btnsaved.setOnClickListener(new PauseThenActionClickListener(this));

        fab_save.setOnClickListener(new PauseThenSaveClickListener(this));

        fab_share.setOnClickListener(new ShareImageClickListener(this));

        fab_story.setOnClickListener(new ShareConfirmDialogClickListener(this));


        System.out.println(AppUtils.newStringBuilder("here is the get media tiem").append(preferences.getMediaDuration()).toString());


        // storyFiles stays the empty list from its initializer until setStoryFiles replaces it, so
        // the navigation methods have nothing to index before the loader's callback runs.
        StatusLoader statusLoader = new StatusLoader(new StoryFilesLoadedCallback(this));
        statusLoader.load();

        image.setOnTouchListener(new StoryTouchListener(this));


    }

    /**
     * Builds the target path under the external storage root: the base folder is created first if
     * it is absent, then mkdirs on the parent creates the subfolder. The two branches differ only
     * in that first mkdir. The file name is the current time in milliseconds, so two saves in the
     * same millisecond share a name.
     */
    public final void saveStoryToGallery() {
        String str = "/TECH_ShareGO/";

        String imageName = System.currentTimeMillis() + ".jpg";
        File fose = new File(Environment.getExternalStorageDirectory(), str);

        if (fose.exists()) {
            this.file = new File(fose, AppUtils.concatPair("WhatsApp story /", imageName));
            this.savedPath = this.file.getAbsolutePath();
            this.file.getParentFile().mkdirs();
            MediaScannerConnection.scanFile(this, new String[]{this.savedPath}, null, new MediaScanCompletedListener(this));

        } else {
            fose.mkdir();
            this.file = new File(fose, AppUtils.concatPair("WhatsApp story /", imageName));
            this.savedPath = this.file.getAbsolutePath();
            this.file.getParentFile().mkdirs();
            MediaScannerConnection.scanFile(this, new String[]{this.savedPath}, null, new MediaScanCompletedListener(this));
        }
        // The image is decoded before the permission check. If decodeFile returns null, the
        // compress call inside the try throws, the catch prints it, and the saved flags and toast
        // below still run.
        Bitmap bitmap = BitmapFactory.decodeFile(storyFiles.get(counter).getAbsolutePath());



        // Without the read grant, permissions are requested and nothing is written, so the saved
        // flags and the toast are left out too.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12345);
        else{

            // The stream is declared outside the try so that finally can close it even when the
            // constructor or compress throws.
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(this.file);
                // The bitmap is written as PNG. The quality argument of 100 has no effect for PNG,
                // which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // OwnGallary resets this flag to false when it opens.
            preferences.setHasNewSavedStory(true);
            Toast.makeText(this, "Story saved on gallery", Toast.LENGTH_SHORT).show();
            preferences.setStorySaved(true);
        }

        // Posted in both branches, so the resume task runs 2000 ms later whether or not anything
        // was written. A Handler built with no arguments uses the looper of the calling thread.
        new Handler().postDelayed(new NotificationStoryResumeTask(this),2000);
    }

    @Override
    public void onResume() {
        super.onResume();


    }





    @Override
    public void onDestroy() {
        // The progress view is destroyed before the superclass teardown.
        spv.destroy();
        super.onDestroy();
    }

    /**
     * counter is pre-incremented inside the lookup, so it stays advanced even when get throws and
     * the catch only logs. Example: with 5 files, latestFileCount 2 and counter 2, the guard
     * passes and index 3 is shown. At counter 3 the guard fails and nothing changes.
     */
    @Override
    public void onNext() {
        if (this.latestFileCount >= this.counter) {
            try {
                System.out.println(" my counter value is here next " + this.counter + " " + this.latestFileCount);
                this.image.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeFile(this.storyFiles.get(++this.counter).getAbsolutePath());
                this.image.setImageBitmap(bitmap);
                long f = this.storyFiles.get(this.counter).getAbsoluteFile().lastModified();
                // The time is boxed to Long because DateFormat.format(Object) expects a Number or
                // Date.
                NotificationStoryActivity.this.date.setText(dateFormat.format(Long.valueOf(f)));


            } catch (Exception exe) {
                PrintStream printStream = System.out;
                AppUtils.printBuilderInt(AppUtils.newStringBuilder(" my counter value is here catch ").append(this.counter).append(" "), this.latestFileCount, printStream);
            }
        }
    }

    /**
     * Called by spv after its last segment finishes; it closes the screen.
     */
    @Override
    public void onComplete() {
        PrintStream printStream = System.out;
        AppUtils.printBuilderInt(AppUtils.newStringBuilder(" my counter value is here com notification case ").append(this.counter).append(" "), this.latestFileCount, printStream);
        this.image.setVisibility(View.VISIBLE);
        finish();
    }

    @Override
    public void onPrev() {
        PrintStream printStream = System.out;
        AppUtils.printBuilderInt(AppUtils.newStringBuilder(" my counter value is here pre ").append(this.counter).append(" "), this.latestFileCount, printStream);
        // The condition is true when there is an earlier index, or when counter has already passed
        // latestFileCount. Example: counter 0 with latestFileCount 0 is false, so nothing happens.
        if (this.counter - 1 >= 0 || this.latestFileCount < this.counter) {
            this.image.setVisibility(View.VISIBLE);
            this.image.setImageBitmap(BitmapFactory.decodeFile(this.storyFiles.get(--this.counter).getAbsolutePath()));
            long f = this.storyFiles.get(this.counter).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(f, dateFormat, NotificationStoryActivity.this.date);
        }
    }


    // Accessors used by the story listeners and loader callback.
    public static  ArrayList setStoryFiles(NotificationStoryActivity activity, ArrayList files) {
        activity.storyFiles = files;
        return files;
    }

    public static  boolean getStoriesPaused(NotificationStoryActivity activity) {
        return activity.storiesPaused;
    }

    public static  boolean setStoriesPaused(NotificationStoryActivity activity, boolean paused) {
        activity.storiesPaused = paused;
        return paused;
    }

    public static void callSaveStory(NotificationStoryActivity activity) {
        activity.saveStoryToGallery();
    }

    public static int getCounter(NotificationStoryActivity activity) {
        return activity.counter;
    }

    public static ArrayList<File> getStoryFiles(NotificationStoryActivity activity) {
        return activity.storyFiles;
    }

    public static int getLatestFileCount(NotificationStoryActivity activity) {
        return activity.latestFileCount;
    }

    public static AppPreferences getPreferences(NotificationStoryActivity activity) {
        return activity.preferences;
    }


    /**
     * Closes the screen when counter sits on the last index or is beyond latestFileCount. Example:
     * with 4 files, latestFileCount 3 and counter 1, it shows index 2; at counter 3, which equals
     * size-1, it finishes.
     */
    public static void advanceStory(NotificationStoryActivity activity) {
        if (activity.counter == activity.storyFiles.size() - 1 || activity.latestFileCount < activity.counter) {
            activity.finish();
        }
        else {
            AppUtils.printBuilderInt(AppUtils.newStringBuilder(" my counter value is here onpre ").append(activity.counter).append(" "), activity.latestFileCount, System.out);
            activity.image.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(((File)activity.storyFiles.get(++activity.counter)).getAbsolutePath());
            long lastModified = ((File)activity.storyFiles.get(activity.counter)).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(lastModified, NotificationStoryActivity.dateFormat, activity.date);
            activity.image.setImageBitmap(bitmap);
            // Count, duration and listener are set before startStories, so the restarted bar
            // reports back to onNext, onPrev and onComplete here using the current preference
            // duration.
            activity.spv.setStoriesCount(activity.latestFileCount);
            activity.spv.setStoryDuration(activity.preferences.getMediaDuration());
            activity.spv.setStoriesListener(activity);
            activity.spv.startStories();
        }

    }


    /**
     * The true branch steps back one index. The else branch, reached at counter 0 when counter is
     * not beyond latestFileCount, reloads the current index and restarts the bar in place of
     * moving.
     */
    public static void showPreviousStory(NotificationStoryActivity activity) {
        if (activity.counter - 1 >= 0 || activity.latestFileCount < activity.counter) {
            activity.image.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(((File)activity.storyFiles.get(--activity.counter)).getAbsolutePath());
            long lastModified = ((File)activity.storyFiles.get(activity.counter)).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(lastModified, NotificationStoryActivity.dateFormat, activity.date);
            activity.image.setImageBitmap(bitmap);
            activity.spv.setStoriesCount(activity.latestFileCount);
            activity.spv.setStoryDuration(activity.preferences.getMediaDuration());
            activity.spv.setStoriesListener(activity);
            activity.spv.startStories();
        } else {
            AppUtils.printBuilderInt(AppUtils.newStringBuilder(" my counter value is here onnextx ").append(activity.counter).append(" "), activity.latestFileCount, System.out);
            activity.image.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(((File)activity.storyFiles.get(activity.counter)).getAbsolutePath());
            long lastModified = ((File)activity.storyFiles.get(activity.counter)).getAbsoluteFile().lastModified();
            AppUtils.setFormattedFloat(lastModified, NotificationStoryActivity.dateFormat, activity.date);
            activity.image.setImageBitmap(bitmap);
            activity.spv.setStoriesCount(activity.latestFileCount);
            activity.spv.setStoryDuration(activity.preferences.getMediaDuration());
            activity.spv.setStoriesListener(activity);
            activity.spv.startStories();
        }

    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, writes the bytes to a uniquely named
     * temp file in a hidden folder under external storage, and returns a file Uri for it.
     * createTempFile throws IOException if that folder could not be created.
     */
    public Uri saveBitmapToTemp(Context context, Bitmap bitmap) throws IOException {
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        tempDir.mkdir();
        File tempFile = File.createTempFile("testwhatsapp", ".jpg", tempDir);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
        byte[] bytes = byteStream.toByteArray();
        FileOutputStream fileStream = new FileOutputStream(tempFile);
        fileStream.write(bytes);
        fileStream.flush();
        fileStream.close();
        return Uri.fromFile(tempFile);
    }


}
