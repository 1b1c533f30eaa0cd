package com.telnevia.whatsappstatus.activity;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.telnevia.StatusFiles;
import com.telnevia.customprompt.ChatMessageDeleteActivity;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.gallery.ui.WsappGalleryFragment;
import app.gallery.ui.WsappVideoGalleryFragment;
import app.media2.AppPreferences;
import app.media2.MediaLoader;

/**
 * Job 5: the saved gallery lists the saved images and videos by day; an image opens a story of the
 * saved images with save, share and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnGallaryTest {

    @Test
    public void galleryListsSavedStoriesByDayAndItsStorySavesSharesAndDeletes() throws Exception {
        StatusFiles.statusFolder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File saved = new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story ");
        saved.mkdirs();
        long now = System.currentTimeMillis();
        File today = StatusFiles.add(saved, "today.jpg", now - 1000);
        File older = StatusFiles.add(saved, "older.jpg", now - 3 * 24 * 3600 * 1000L);
        StatusFiles.add(saved, "clip.mp4", now - 2000);

        WA_StatusActivityLauncher launcher = Robolectric.buildActivity(WA_StatusActivityLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((StoryFragmentV2) launcher.getSupportFragmentManager().findFragmentById(R.id.container)).downloadStatusButton.performClick();
        OwnGallary gallery = Robolectric.buildActivity(OwnGallary.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        WsappGalleryFragment images = null;
        WsappVideoGalleryFragment videos = null;
        for (Fragment page : gallery.getSupportFragmentManager().getFragments()) {
            if (page instanceof WsappGalleryFragment) images = (WsappGalleryFragment) page;
            if (page instanceof WsappVideoGalleryFragment) videos = (WsappVideoGalleryFragment) page;
        }
        RecyclerView list = images.recyclerView;
        RecyclerView videoList = videos.recyclerView;
        waitUntil(() -> list.getAdapter() != null && videoList.getAdapter() != null);

        // Two days, each with a header, its image and a footer; one day of videos.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(3, videoList.getAdapter().getItemCount());
        assertEquals(MediaLoader.formatDay(String.valueOf(today.lastModified())),
                ((TextView) TwoDevices.holder(list, 0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(MediaLoader.formatDay(String.valueOf(older.lastModified())),
                ((TextView) TwoDevices.holder(list, 3).itemView.findViewById(R.id.title)).getText().toString());

        TwoDevices.holder(list, 1).itemView.performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(today.getAbsolutePath(), open.getStringExtra("imageuri"));
        GalleryStoryCaseActivity story = Robolectric.buildActivity(GalleryStoryCaseActivity.class, open).setup().get();
        waitUntil(() -> !story.storyFiles.isEmpty());
        assertEquals(2, story.storyFiles.size());
        assertEquals(0, story.counter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        assertEquals(1, story.counter);
        // The arrow at the left edge steps back, the one at the right edge forward.
        story.ll_parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        story.ll_parent.layout(0, 0, 1080, 1920);
        ImageView left = story.privious.getLeft() == 0 ? story.privious : story.next;
        ImageView right = left == story.privious ? story.next : story.privious;
        assertEquals(1080, right.getRight());
        left.performClick();
        assertEquals(0, story.counter);
        right.performClick();
        assertEquals(1, story.counter);

        // Without the storage grant a save only asks for it: no file, no success toast, no saved flag.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        story.btnsaved.performClick();
        assertEquals(3, saved.listFiles().length);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPreferences(story).preferences.getBoolean("dummmydownload", false));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        story.btnsaved.performClick();
        assertEquals("Story saved on gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(new AppPreferences(story).preferences.getBoolean("dummmydownload", false));
        assertEquals(4, saved.listFiles().length);

        story.fab_share.performClick();
        Intent share = shadowOf(story).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        assertEquals("Delete", ((TextView) story.fab_save.getChildAt(0)).getText().toString());
        story.fab_save.performClick();
        ChatMessageDeleteActivity confirm = Robolectric.buildActivity(ChatMessageDeleteActivity.class,
                shadowOf(story).getNextStartedActivity()).setup().get();
        confirm.yesDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(older.exists());
        assertTrue(story.isFinishing());
    }

    @Test
    public void leavingTheGalleryBeforeItHasLoadedLeavesNoCrash() throws Exception {
        StatusFiles.statusFolder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File saved = new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story ");
        StatusFiles.add(saved, "today.jpg", System.currentTimeMillis() - 1000);
        StatusFiles.add(saved, "clip.mp4", System.currentTimeMillis() - 2000);
        // Slow storage: the gallery's loads finish only after the user has closed it.
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<OwnGallary> gallery = Robolectric.buildActivity(OwnGallary.class).setup();
        gallery.pause().stop().destroy();
        assertFalse(loads.isEmpty());
        for (Runnable load : loads) {
            load.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSavedJpegImageOpensInTheStory() throws Exception {
        StatusFiles.statusFolder();
        File saved = new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story ");
        File photo = new File(saved, "photo.jpeg");
        StatusFiles.add(saved, "photo.jpg", System.currentTimeMillis() - 1000).renameTo(photo);

        WA_StatusActivityLauncher launcher = Robolectric.buildActivity(WA_StatusActivityLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((StoryFragmentV2) launcher.getSupportFragmentManager().findFragmentById(R.id.container)).downloadStatusButton.performClick();
        OwnGallary gallery = Robolectric.buildActivity(OwnGallary.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        WsappGalleryFragment images = null;
        for (Fragment page : gallery.getSupportFragmentManager().getFragments()) {
            if (page instanceof WsappGalleryFragment) images = (WsappGalleryFragment) page;
        }
        RecyclerView list = images.recyclerView;
        waitUntil(() -> list.getAdapter() != null);
        TwoDevices.holder(list, 1).itemView.performClick();
        GalleryStoryCaseActivity story = Robolectric.buildActivity(GalleryStoryCaseActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        waitUntil(() -> !story.storyFiles.isEmpty());
        assertEquals(photo, story.storyFiles.get(story.counter));
    }
}
