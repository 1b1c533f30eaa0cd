package com.drasator.shareall.activity;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.SenderDeviceActivity;
import com.app.share.activity.TwoDevices;
import com.app.share.util.Utils;
import com.drasator.shareall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * Received files, as the home screen's received row opens them: counts per category, then one
 * category in dated sections, where a tapped video plays.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivedDataActivityTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Application app;
    private File images;
    private long today;

    private File receive(String folder, String name, long modified) throws Exception {
        File dir = Utils.getDirectory(folder);
        File file = new File(dir, name);
        new FileOutputStream(file).close();
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void receivedFiles() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
        today = System.currentTimeMillis();
        // The app's folder path is fixed when it loads, so earlier tests may have left files there.
        for (String folder : new String[]{"Apps", "Images", "Audios", "Videos", "Documents", "Other"}) {
            for (File old : Utils.getDirectory(folder).listFiles()) {
                old.delete();
            }
        }
        receive("Images", "a.jpg", today);
        receive("Images", "b.jpg", today);
        receive("Images", "c.jpg", today - 3 * DAY);
        receive("Videos", "clip.mp4", today);
        receive("Other", "notes.bin", today);
        images = Utils.getDirectory("Images");
    }

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ReceivedFilesActivityNew openCategory(ShadowActivity.IntentForResult open) {
        ReceivedFilesActivityNew files = Robolectric.buildActivity(ReceivedFilesActivityNew.class, open.intent).setup().get();
        waitUntil(() -> files.mAdapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        return files;
    }

    /** The grid tile of the received file with this name. */
    private static View tile(ReceivedFilesActivityNew files, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = files.list;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            if (files.mAdapter.isHeader(position)) {
                continue;
            }
            int[] at = files.mAdapter.resolvePosition(position);
            if (files.data.get(at[0]).get(at[1]).mediaPath.endsWith("/" + name)) {
                return child;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void categoryCountsSelectionDeleteAndSend() throws Exception {
        ReceivedDataActivity received = Robolectric.buildActivity(ReceivedDataActivity.class,
                new Intent(app, ReceivedDataActivity.class)).setup().get();
        assertEquals("Photos (3)", text(received, R.id.tv_image));
        assertEquals("Videos (1)", text(received, R.id.tv_video));
        assertEquals("Apps (0)", text(received, R.id.tv_app));
        assertEquals("Others (1)", text(received, R.id.tv_other));

        received.findViewById(R.id.btn_image).performClick();
        ShadowActivity.IntentForResult open = shadowOf(received).getNextStartedActivityForResult();
        assertEquals(101, open.requestCode);
        ReceivedFilesActivityNew files = openCategory(open);
        SimpleDateFormat day = new SimpleDateFormat("EEEE  MMM dd, yyyy");
        List<String> headers = files.mAdapter.getHeaders();
        assertEquals(2, headers.size());
        assertTrue(headers.contains(day.format(new Date(today)) + "  (2)"));
        assertTrue(headers.contains(day.format(new Date(today - 3 * DAY)) + "  (1)"));

        // A long press starts the selection, a tap then adds to it; send hands both to the sender.
        tile(files, "a.jpg").performLongClick();
        tile(files, "b.jpg").performClick();
        assertEquals("2 selected", files.actionMode.getTitle().toString());
        assertTrue(files.selectedFiles.contains(new File(images, "a.jpg")));
        files.onActionItemClicked(files.actionMode, new RoboMenuItem(R.id.action_copy));
        Intent send = shadowOf(files).getNextStartedActivity();
        assertEquals(SenderDeviceActivity.class.getName(), send.getComponent().getClassName());
        assertTrue(send.hasExtra("files_list"));

        // Select all, then delete one of today's photos: the count goes back to the category.
        tile(files, "a.jpg").performLongClick();
        files.onActionItemClicked(files.actionMode, new RoboMenuItem(R.id.action_select_all));
        assertEquals(3, files.selectedFiles.size());
        files.onActionItemClicked(files.actionMode, new RoboMenuItem(R.id.action_deselect_all));
        tile(files, "b.jpg").performLongClick();
        files.onActionItemClicked(files.actionMode, new RoboMenuItem(R.id.action_delete));
        waitUntil(() -> "Files Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(images, "b.jpg").exists());
        assertTrue(new File(images, "a.jpg").exists());
        assertEquals(2, files.mAdapter.getHeaders().size());
        assertTrue(files.mAdapter.getHeaders().contains(day.format(new Date(today)) + "  (1)"));
        assertTrue(files.mAdapter.getHeaders().contains(day.format(new Date(today - 3 * DAY)) + "  (1)"));

        files.onBackPressed();
        assertTrue(files.isFinishing());
        shadowOf(received).receiveResult(open.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertEquals("Photos (2)", text(received, R.id.tv_image));
    }

    @Test
    public void receivedVideoPlaysWithItsDateSharesAndDeletes() throws Exception {
        // 50 seconds into its minute.
        long modified = 1638400050000L;
        File clip = receive("Videos", "clip.mp4", modified);
        // A received video whose length can't be read is listed all the same.
        TwoDevices.file(Utils.getDirectory("Videos"), "cut.mp4", 2000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 500));
        ReceivedDataActivity received = Robolectric.buildActivity(ReceivedDataActivity.class,
                new Intent(app, ReceivedDataActivity.class)).setup().get();
        received.findViewById(R.id.btn_video).performClick();
        ReceivedFilesActivityNew files = openCategory(shadowOf(received).getNextStartedActivityForResult());
        tile(files, "cut.mp4");
        tile(files, "clip.mp4").performClick();
        Intent play = shadowOf(files).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());

        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, play).setup().get();
        // The window gives the player its surface, and once prepared the video starts by itself.
        for (int i = 0; i < player.videoLayout.getChildCount(); i++) {
            if (player.videoLayout.getChildAt(i) instanceof SurfaceView) {
                player.videoLayout.surfaceCreated(((SurfaceView) player.videoLayout.getChildAt(i)).getHolder());
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("clip.mp4", text(player, R.id.fileName));
        assertEquals(VideoPlayer.dateFormat.format(new Date(modified)), text(player, R.id.date));
        assertTrue(player.videoLayout.isPlaying());

        player.findViewById(R.id.share_video).performClick();
        assertFalse(player.videoLayout.isPlaying());
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        player.findViewById(R.id.delete_video).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertEquals(app.getString(R.string.video_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
