package com.telnevia.whatsappstatus.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import butterknife.ButterKnife;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.drasator.shareall.R;
import com.telnevia.customprompt.DownloadSuccessfully;

import analytics.util.AnalyticsHelper;
import app.ads.AdManager;
import app.media2.AppPreferences;
import app.media2.StatusLoader;
import app.promo2.AppSettings;
import app.story.MediaScanCompletedListener;
import app.story.ShowCaseNextClickListener;
import app.story.ShowCaseBackClickListener;
import app.story.ShowCaseDownloadClickListener;
import app.story.ShowCaseFilesLoadedCallback;
import app.story.ShowCaseNextStoryRunnable;
import app.story.ShowCasePauseClickListener;
import app.story.ShowCasePreviousRunnable;
import app.story.ShowCaseSetStatusClickListener;
import app.story.ShowCaseShareClickListener;
import app.story.ShowCaseShowImageRunnable;
import app.story.ShowCaseTouchListener;
import app.story.StoryBaseActivity;
import app.story.StoryShowCaseGestureListener;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Story viewer of the WhatsApp image statuses, opened on the one in "imageuri". Each status runs
 * as a one-segment story; save, share and set-as-status act on the status on screen.
 */
public class StoryShowCaseActivity extends StoryBaseActivity implements StoriesProgressView.StoriesListener {

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");

    /**
     * Set by PostWA_Status when it closes, and by DownloadSuccessfully when the saved list may have
     * changed; onResume picks them up.
     */
    public static boolean promptClosed;
    public static boolean needsRefresh;

    public StoriesProgressView spv;
    public RelativeLayout adsView;
    public LinearLayout relative_ads_background;
    public XuanImageView image;
    public TextView date;
    public ImageView fab_save;
    public ImageView fab_share;
    public ImageView fab_story;
    public ImageView privious;
    public ImageView next;
    public Button btnsaved;
    public RelativeLayout ll_parent;
    public LinearLayout adsBanner;

    public AppPreferences preferences;
    public ArrayList<File> storyFiles = new ArrayList<>();
    public int counter = 0;
    public String targetPath;
    public Bitmap currentBitmap;
    public boolean paused = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prepareWindow();
        setContentView(R.layout.activity_show_case);
        ButterKnife.bind(this);
        preferences = new AppPreferences(this);
        targetPath = getIntent().getStringExtra("imageuri");

        if (!AppSettings.isAnySubscribed(this)) {
            adsBanner.addView(AdManager.getInstance().getBannerView(this));
        }
        ll_parent.setOnTouchListener(new StoryShowCaseGestureListener(this));
        image.setOnTouchListener(new ShowCaseTouchListener(this));
        privious.setOnClickListener(new ShowCaseBackClickListener(this));
        next.setOnClickListener(new ShowCaseNextClickListener(this));
        btnsaved.setOnClickListener(new ShowCasePauseClickListener(this));
        fab_save.setOnClickListener(new ShowCaseDownloadClickListener(this));
        fab_share.setOnClickListener(new ShowCaseShareClickListener(this));
        fab_story.setOnClickListener(new ShowCaseSetStatusClickListener(this));

        new StatusLoader(new ShowCaseFilesLoadedCallback(this)).load();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // Reloads the list and reopens the status that was on screen.
            needsRefresh = false;
            promptClosed = false;
            if (counter < storyFiles.size()) {
                targetPath = storyFiles.get(counter).getAbsolutePath();
            }
            new StatusLoader(new ShowCaseFilesLoadedCallback(this)).load();
        } else if (promptClosed) {
            promptClosed = false;
            spv.resume();
        }
    }

    @Override
    public void onDestroy() {
        spv.destroy();
        super.onDestroy();
    }

    @Override
    public void onNext() {
        new Handler().post(new ShowCaseShowImageRunnable(this));
    }

    @Override
    public void onPrev() {
        new Handler().post(new ShowCasePreviousRunnable(this));
    }

    /**
     * The single segment of the status on screen has run out.
     */
    @Override
    public void onComplete() {
        new Handler().post(new ShowCaseNextStoryRunnable(this));
    }

    /**
     * Shows the status at counter with its date and runs its one-segment story.
     */
    public final void showCurrentStory() {
        image.setVisibility(View.VISIBLE);
        File file = storyFiles.get(counter);
        currentBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        image.setImageBitmap(currentBitmap);
        AppUtils.setFormattedFloat(file.getAbsoluteFile().lastModified(), dateFormat, date);
        spv.setStoriesCount(1);
        spv.setStoryDuration(preferences.getMediaDuration());
        spv.setStoriesListener(this);
        spv.startStories();
    }

    /**
     * Moves on to the next status, or closes the viewer after the last one.
     */
    public static void skipToNextStory(StoryShowCaseActivity activity) {
        if (activity.counter >= activity.storyFiles.size() - 1) {
            activity.finish();
            return;
        }
        activity.counter++;
        activity.showCurrentStory();
    }

    public static void showNextStory(StoryShowCaseActivity activity) {
        skipToNextStory(activity);
    }

    /**
     * Steps back one status; on the first one it starts that one again.
     */
    public static void showPreviousStory(StoryShowCaseActivity activity) {
        if (activity.counter > 0) {
            activity.counter--;
        }
        activity.showCurrentStory();
    }

    /**
     * Copies the status on screen into the saved-stories folder and opens the saved prompt.
     */
    public static void downloadStory(StoryShowCaseActivity activity) {
        File source = activity.storyFiles.get(activity.counter);
        File saved = new File(Environment.getExternalStorageDirectory(),
                "TECH_ShareGO/WhatsApp story /" + System.currentTimeMillis() + ".jpg");
        saved.getParentFile().mkdirs();
        try {
            FileUtils.copyFile(source, saved);
        } catch (IOException e) {
            e.printStackTrace();
            activity.spv.resume();
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{saved.getAbsolutePath()}, null,
                new MediaScanCompletedListener(activity));
        activity.preferences.setHasNewSavedStory(true);
        Intent intent = new Intent(activity, DownloadSuccessfully.class);
        intent.putExtra("_file_path", saved.getAbsolutePath());
        activity.startActivity(intent);
    }

    /**
     * Removes the status on screen from the device and goes on with the next one.
     */
    public static void deleteStory(StoryShowCaseActivity activity) {
        File file = activity.storyFiles.get(activity.counter);
        if (AnalyticsHelper.deleteFromStore(activity.getContentResolver(), file)) {
            activity.storyFiles.remove(activity.counter);
            Toast.makeText(activity, activity.getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
            if (activity.storyFiles.isEmpty()) {
                activity.finish();
                return;
            }
            activity.counter = Math.min(activity.counter, activity.storyFiles.size() - 1);
            activity.showCurrentStory();
        }
    }

    public Uri saveBitmapToTemp(Context context, Bitmap bitmap) throws IOException {
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        tempDir.mkdir();
        File tempFile = File.createTempFile("testwhatsapp", ".jpg", tempDir);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        FileOutputStream out = new FileOutputStream(tempFile);
        out.write(bytes.toByteArray());
        out.close();
        return Uri.fromFile(tempFile);
    }

    // Accessors used by the listeners, runnables and the loader callback.
    public static ArrayList<File> getStoryFiles(StoryShowCaseActivity activity) {
        return activity.storyFiles;
    }

    public static void setStoryFiles(StoryShowCaseActivity activity, ArrayList<File> files) {
        activity.storyFiles = files;
    }

    public static int getCounter(StoryShowCaseActivity activity) {
        return activity.counter;
    }

    public static void setCurrentIndex(StoryShowCaseActivity activity, int index) {
        activity.counter = index;
    }

    /**
     * Pre-increment and pre-decrement: both return the new index.
     */
    public static int getNextCounter(StoryShowCaseActivity activity) {
        return ++activity.counter;
    }

    public static int getPreviousCounter(StoryShowCaseActivity activity) {
        return --activity.counter;
    }

    public static Bitmap getCurrentBitmap(StoryShowCaseActivity activity) {
        return activity.currentBitmap;
    }

    public static void setCurrentBitmap(StoryShowCaseActivity activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
    }

    public static AppPreferences getPreferences(StoryShowCaseActivity activity) {
        return activity.preferences;
    }

    public static String getTargetPath(StoryShowCaseActivity activity) {
        return activity.targetPath;
    }

    public static boolean isPaused(StoryShowCaseActivity activity) {
        return activity.paused;
    }

    public static void setPaused(StoryShowCaseActivity activity, boolean paused) {
        activity.paused = paused;
    }
}
