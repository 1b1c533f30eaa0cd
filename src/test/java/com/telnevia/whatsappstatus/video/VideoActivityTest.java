package com.telnevia.whatsappstatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.drasator.shareall.R;
import com.telnevia.StatusFiles;
import com.telnevia.customprompt.ChatMessageDeleteActivity;
import com.telnevia.customprompt.DownloadSuccessfully;
import com.telnevia.customprompt.PostWA_Status;
import com.telnevia.whatsappstatus.activity.WA_StatusActivityLauncher;
import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Job 3: a video status plays, and is saved, shared and posted; a saved one is deleted in gallery
 * mode.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private static SurfaceView findSurface(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof SurfaceView) {
                return (SurfaceView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no surface");
    }

    @Test
    public void videoStatusIsSharedPostedSavedAndDeletedFromTheGallery() throws Exception {
        File status = StatusFiles.add(StatusFiles.statusFolder(), "clip.mp4", System.currentTimeMillis());
        // The media player of the test device plays any file as a 3 s video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        WA_StatusActivityLauncher launcher = Robolectric.buildActivity(WA_StatusActivityLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((StoryFragmentV2) launcher.getSupportFragmentManager().findFragmentById(R.id.container)).main_circular1.performClick();
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        VideoActivity video = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The window gives the player its surface; then the play control starts the video.
        SurfaceView surface = findSurface(video.videoLayout);
        video.videoLayout.surfaceCreated(surface.getHolder());
        video.findViewById(R.id.vcv_img_play).performClick();
        assertTrue(video.videoLayout.isPlaying());

        assertEquals(Uri.parse(status.getAbsolutePath()), video.videoUri);
        assertEquals(View.VISIBLE, video.savedLayout.getVisibility());
        assertEquals(View.GONE, video.deleteLayout.getVisibility());

        video.shareLayout.performClick();
        Intent share = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        File shared = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(status.length(), shared.length());
        screen.pause().resume();

        video.setStatusLayout.performClick();
        Intent post = shadowOf(video).getNextStartedActivity();
        assertEquals(PostWA_Status.class.getName(), post.getComponent().getClassName());
        assertTrue(new File(post.getStringExtra(PostWA_Status.filepathKey)).exists());
        screen.pause().resume();

        video.savedLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent saved = shadowOf(video).getNextStartedActivity();
        assertEquals(DownloadSuccessfully.class.getName(), saved.getComponent().getClassName());
        File copy = new File(saved.getStringExtra("_file_path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story /clip.mp4"), copy);
        assertEquals(status.length(), copy.length());

        // The saved copy, opened from the saved gallery, can be deleted.
        Intent fromGallery = new Intent(launcher, VideoActivity.class).putExtra("video", copy.getAbsolutePath())
                .putExtra("boolean_videogallery", true).putExtra("timedate", String.valueOf(copy.lastModified()));
        VideoActivity galleryVideo = Robolectric.buildActivity(VideoActivity.class, fromGallery).setup().get();
        assertEquals(View.VISIBLE, galleryVideo.deleteLayout.getVisibility());
        galleryVideo.deleteLayout.performClick();
        Intent confirm = shadowOf(galleryVideo).getNextStartedActivity();
        assertEquals(ChatMessageDeleteActivity.class.getName(), confirm.getComponent().getClassName());
        ChatMessageDeleteActivity prompt = Robolectric.buildActivity(ChatMessageDeleteActivity.class, confirm).setup().get();
        prompt.yesDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(copy.exists());
        assertEquals(galleryVideo.getString(R.string.video_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(galleryVideo.isFinishing());
    }
}
