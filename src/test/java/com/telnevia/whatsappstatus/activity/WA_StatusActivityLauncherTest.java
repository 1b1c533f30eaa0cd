package com.telnevia.whatsappstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drasator.shareall.R;
import com.telnevia.StatusFiles;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;
import com.telnevia.whatsappstatus.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Job 1: the status dashboard shows the statuses in its slots and grid, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class WA_StatusActivityLauncherTest {

    @Test
    public void slotsAndGridShowStatusesNewestFirst() throws Exception {
        File folder = StatusFiles.statusFolder();
        long now = System.currentTimeMillis();
        StatusFiles.add(folder, "old.jpg", now - 3000);
        File video = StatusFiles.add(folder, "clip.mp4", now - 2000);
        File newest = StatusFiles.add(folder, "new.jpg", now - 1000);
        new File(folder, ".nomedia").createNewFile();

        WA_StatusActivityLauncher activity = Robolectric.buildActivity(WA_StatusActivityLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StoryFragmentV2 dashboard = (StoryFragmentV2) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        assertEquals(View.VISIBLE, dashboard.main_circular3.getVisibility());
        assertEquals(View.GONE, dashboard.main_circular4.getVisibility());
        assertEquals(View.INVISIBLE, dashboard.videoBg1Layout.getVisibility());
        assertEquals(View.VISIBLE, dashboard.videoBg2Layout.getVisibility());
        assertEquals(View.GONE, dashboard.tv_no_status.getVisibility());
        // Three statuses, and one ad cell after the first.
        assertEquals(4, dashboard.mRecyclerView.getAdapter().getItemCount());

        dashboard.main_circular1.performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryShowCaseActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), story.getStringExtra("imageuri"));
        dashboard.main_circular2.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("video"));
    }
}
