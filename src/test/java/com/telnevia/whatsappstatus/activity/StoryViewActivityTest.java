package com.telnevia.whatsappstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.drasator.shareall.R;
import com.telnevia.StatusFiles;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.gallery.ui.ImageStatusFragment;
import app.gallery.ui.VideoStatusFragment;
import app.media2.AppPreferences;
import app.story.adapter.StoryPagerAdapter;

/**
 * Job 4: "view all" shows the image and video statuses in two tabs; opened from the new-status
 * notification it runs the story of the new statuses, which can be saved and posted.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryViewActivityTest {

    @Test
    public void tabsListImagesAndVideosAndTheNotificationStorySavesAndPosts() throws Exception {
        File folder = StatusFiles.statusFolder();
        long now = System.currentTimeMillis();
        StatusFiles.add(folder, "a.jpg", now - 3000);
        StatusFiles.add(folder, "b.jpg", now - 2000);
        StatusFiles.add(folder, "c.mp4", now - 1000);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        WA_StatusActivityLauncher launcher = Robolectric.buildActivity(WA_StatusActivityLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((StoryFragmentV2) launcher.getSupportFragmentManager().findFragmentById(R.id.container)).tv_viewAll.performClick();
        StoryViewActivity tabs = Robolectric.buildActivity(StoryViewActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StoryPagerAdapter pages = (StoryPagerAdapter) tabs.pager.getAdapter();
        ImageStatusFragment images = pages.imageStoriesFragment;
        VideoStatusFragment videos = pages.videoStoriesFragment;
        assertEquals("Image Stories", tabs.tabs.getTabAt(0).getText().toString());
        assertEquals("Video Stories", tabs.tabs.getTabAt(1).getText().toString());
        // Two images with one ad cell after the first; one video.
        assertEquals(3, images.recyclerView.getAdapter().getItemCount());
        assertEquals(1, videos.recyclerView.getAdapter().getItemCount());

        Intent fromNotification = new Intent(app, StoryViewActivity.class).putExtra("isNotification", true).putExtra("latestFiles", 2);
        StoryViewActivity opened = Robolectric.buildActivity(StoryViewActivity.class, fromNotification).setup().get();
        Intent storyIntent = shadowOf(opened).getNextStartedActivity();
        assertEquals(NotificationStoryActivity.class.getName(), storyIntent.getComponent().getClassName());
        NotificationStoryActivity story = Robolectric.buildActivity(NotificationStoryActivity.class, storyIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, NotificationStoryActivity.getStoryFiles(story).size());
        assertEquals(0, NotificationStoryActivity.getCounter(story));
        story.next.performClick();
        assertEquals(1, NotificationStoryActivity.getCounter(story));

        // Without the storage grant a save only asks for it: no file, no success toast, no saved flag.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        story.btnsaved.performClick();
        File savedFolder = new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story ");
        assertEquals(0, savedFolder.listFiles().length);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPreferences(app).preferences.getBoolean("dummmydownload", false));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        story.btnsaved.performClick();
        assertEquals("Story saved on gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(new AppPreferences(app).preferences.getBoolean("dummmydownload", false));
        File[] saved = savedFolder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        story.fab_story.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent post = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, post.getAction());
        assertEquals("com.whatsapp", post.getPackage());
    }
}
