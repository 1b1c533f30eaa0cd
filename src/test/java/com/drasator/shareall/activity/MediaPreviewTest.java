package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drasator.shareall.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The image and video previews, as a tap on a received photo or video opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.drasator.shareall.com.squareup.picasso");
    }

    private static File received(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Tech_ShareGO/" + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imagePreviewSharesAndDeletes() throws Exception {
        File photo = received("Images/beach.jpg");
        ImagePriview preview = Robolectric.buildActivity(ImagePriview.class,
                new Intent(app, ImagePriview.class).putExtra("fileuri", photo.getAbsolutePath())).setup().get();
        assertEquals("beach.jpg", ((TextView) preview.findViewById(R.id.text_header)).getText().toString());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.del_option).getVisibility());

        preview.findViewById(R.id.share).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        preview.findViewById(R.id.delete).performClick();
        confirm();
        assertFalse(photo.exists());
        assertEquals(app.getString(R.string.image_delete), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void videoPlayerPlaysSharesAndDeletes() throws Exception {
        File clip = received("Videos/clip.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 500));
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, new Intent(app, VideoPlayer.class)
                .putExtra("boolean_videogallery", true).putExtra("timedate", 1700000000000L)
                .putExtra("video", clip.getAbsolutePath())).setup().get();
        // The window gives the player its surface, and once prepared the video starts by itself.
        for (int i = 0; i < player.videoLayout.getChildCount(); i++) {
            if (player.videoLayout.getChildAt(i) instanceof SurfaceView) {
                player.videoLayout.surfaceCreated(((SurfaceView) player.videoLayout.getChildAt(i)).getHolder());
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.fileName)).getText().toString());
        assertEquals(VideoPlayer.dateFormat.format(1700000000000f), ((TextView) player.findViewById(R.id.date)).getText().toString());
        assertTrue(player.videoLayout.isPlaying());

        player.findViewById(R.id.share_video).performClick();
        assertFalse(player.videoLayout.isPlaying());
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        player.findViewById(R.id.delete_video).performClick();
        confirm();
        assertFalse(clip.exists());
        assertEquals(app.getString(R.string.video_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
