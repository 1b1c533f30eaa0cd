package com.telnevia.whatsappstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.telnevia.StatusFiles;
import com.telnevia.customprompt.DownloadSuccessfully;
import com.telnevia.customprompt.PostWA_Status;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;
import com.drasator.shareall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import app.media2.AppPreferences;

/**
 * Job 2: the image-status story opened from the dashboard steps through the image statuses and
 * saves, shares and posts the one on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryShowCaseActivityTest {

    private StoryShowCaseActivity openFromDashboard(File status) {
        WA_StatusActivityLauncher launcher = Robolectric.buildActivity(WA_StatusActivityLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StoryFragmentV2 dashboard = (StoryFragmentV2) launcher.getSupportFragmentManager().findFragmentById(R.id.container);
        dashboard.main_circular1.performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(status.getAbsolutePath(), intent.getStringExtra("imageuri"));
        StoryShowCaseActivity story = Robolectric.buildActivity(StoryShowCaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return story;
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void storyStepsPausesSkipsAndActsOnTheStatusOnScreen() throws Exception {
        File folder = StatusFiles.statusFolder();
        long now = System.currentTimeMillis();
        File first = StatusFiles.add(folder, "a.jpg", now - 4000);
        StatusFiles.add(folder, "b.mp4", now - 3000);
        File second = StatusFiles.add(folder, "c.jpg", now - 2000);
        File newest = StatusFiles.add(folder, "d.jpg", now - 1000);
        StoryShowCaseActivity story = openFromDashboard(newest);

        // Only the images, newest first; each stays for the story duration (5 s unless set).
        assertEquals(Arrays.asList(newest, second, first), StoryShowCaseActivity.getStoryFiles(story));
        assertEquals(0, StoryShowCaseActivity.getCounter(story));
        assertTrue(story.date.getText().length() > 0);
        advance(5200);
        assertEquals(1, StoryShowCaseActivity.getCounter(story));

        story.btnsaved.performClick();
        advance(12000);
        assertEquals(1, StoryShowCaseActivity.getCounter(story));
        story.next.performClick();
        assertEquals(2, StoryShowCaseActivity.getCounter(story));
        story.privious.performClick();
        assertEquals(1, StoryShowCaseActivity.getCounter(story));

        story.fab_save.performClick();
        Intent saved = shadowOf(story).getNextStartedActivity();
        assertEquals(DownloadSuccessfully.class.getName(), saved.getComponent().getClassName());
        File copy = new File(saved.getStringExtra("_file_path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story "), copy.getParentFile());
        assertEquals(second.length(), copy.length());
        assertTrue(new AppPreferences(story).preferences.getBoolean("dummmydownload", false));

        story.fab_share.performClick();
        Intent chooser = shadowOf(story).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(shared.getPath()).length() > 0);

        story.fab_story.performClick();
        Intent post = shadowOf(story).getNextStartedActivity();
        assertEquals(PostWA_Status.class.getName(), post.getComponent().getClassName());
        assertNotNull(post.getStringExtra(PostWA_Status.filepathKey));

        // After the last image the story closes.
        story.next.performClick();
        story.next.performClick();
        assertTrue(story.isFinishing());
    }
}
