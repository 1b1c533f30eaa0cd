package com.drasator.shareall.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.share.activity.TwoDevices;
import com.app.share.util.Utils;
import com.drasator.shareall.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.filemanager.fetch.MediaStoreRows;
import app.share.handlers.BaseActivity;

/**
 * Job 1: on the send screen the user picks one item in each tab (Files, Apps, Images, Videos, Music,
 * Docs), the count and send bar follow, and Send delivers every file to the receiver byte for byte.
 */
@RunWith(RobolectricTestRunner.class)
public class SendActivityTest {

    private final TwoDevices devices = new TwoDevices();

    @After
    public void close() {
        devices.closeAll();
    }

    private static ViewGroup list(SendActivity send, int tab, int listId) {
        ((TabLayout) send.findViewById(R.id.tabLayout)).getTabAt(tab).view.performClick();
        TwoDevices.settle();
        View page = send.pagerAdapter.getItem(tab).getView();
        return page.findViewById(listId);
    }

    /** A finger held on the row until its options open, then lifted; the options are closed. */
    private static void hold(View row) {
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        TwoDevices.settle();
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void picksInEveryTabAndSendsThemAll() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File readme = TwoDevices.file(storage, "readme.txt", 3000);
        File apk = TwoDevices.file(new File(storage, "apks"), "maps.apk", 7000);
        File photo = TwoDevices.file(new File(storage, "DCIM/Camera"), "beach.jpg", 12000);
        File clip = TwoDevices.file(new File(storage, "Movies"), "clip.mp4", 20000);
        File tune = TwoDevices.file(new File(storage, "Music"), "tune.mp3", 6000);
        File plan = TwoDevices.file(new File(storage, "Documents"), "plan.pdf", 4000);
        MediaStoreRows.install();
        MediaStoreRows.add(photo, "image/jpeg", 1);
        MediaStoreRows.add(clip, "video/mp4", 3);
        MediaStoreRows.add(tune, "audio/mpeg", 2);
        MediaStoreRows.add(plan, "application/pdf", 0);
        TwoDevices.installApp(devices.app, "com.example.maps", "Maps", apk);

        TwoDevices.setUserName(devices.app, "pixel");
        SendActivity send = devices.start(SendActivity.class, new Intent(devices.app, SendActivity.class));
        TwoDevices.settle();
        TextView count = send.findViewById(R.id.txt_count);
        // Nothing looks for a receiver (not even the location check the scan starts with) before
        // files are chosen and sent.
        assertNull(BaseActivity.getPermissionCallback(send));
        assertNull(send.deviceScanner);

        TwoDevices.row(list(send, 0, android.R.id.list), "readme.txt").performClick();
        TwoDevices.row(list(send, 1, R.id.list), "Maps").performClick();
        TwoDevices.row(list(send, 2, R.id.recycler_view), "beach.jpg").performClick();
        TwoDevices.row(list(send, 3, R.id.recycler_view), "clip.mp4").performClick();
        // A long press offers Play, which hands the player the clip's date in milliseconds.
        TwoDevices.row(list(send, 3, R.id.recycler_view), "clip.mp4").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent play = shadowOf(send).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(clip.lastModified() / 1000 * 1000, play.getLongExtra("timedate", 0));
        // Held rows open their options only, and the picks stay as they were.
        hold(TwoDevices.row(list(send, 1, R.id.list), "Maps"));
        hold(TwoDevices.row(list(send, 2, R.id.recycler_view), "beach.jpg"));
        hold(TwoDevices.row(list(send, 3, R.id.recycler_view), "clip.mp4"));
        assertEquals("4 Files Selected", count.getText().toString());
        TwoDevices.row(list(send, 4, R.id.recycler_view), "tune.mp3").performClick();
        TwoDevices.row(list(send, 5, R.id.recycler_view), "plan.pdf").performClick();
        TwoDevices.settle();
        assertEquals("6 Files Selected", count.getText().toString());
        assertEquals(View.VISIBLE, send.findViewById(R.id.ll_send).getVisibility());

        send.findViewById(R.id.btn_send).performClick();
        assertEquals(View.GONE, send.findViewById(R.id.rl_bottom).getVisibility());
        devices.joinReceiverHotspot(send);
        devices.startReceiver("tablet");
        devices.tapReceiverBubble(send);

        TwoDevices.waitUntil(() -> send.allFilesSent);
        File received = new File(Utils.ROOT_DIRECTORY, "Tech_ShareGO");
        assertArrayEquals(TwoDevices.bytes(readme), TwoDevices.bytes(new File(received, "Documents/readme.txt")));
        assertArrayEquals(TwoDevices.bytes(apk), TwoDevices.bytes(new File(received, "Apps/Maps.apk")));
        assertArrayEquals(TwoDevices.bytes(photo), TwoDevices.bytes(new File(received, "Images/beach.jpg")));
        assertArrayEquals(TwoDevices.bytes(clip), TwoDevices.bytes(new File(received, "Videos/clip.mp4")));
        assertArrayEquals(TwoDevices.bytes(tune), TwoDevices.bytes(new File(received, "Audios/tune.mp3")));
        assertArrayEquals(TwoDevices.bytes(plan), TwoDevices.bytes(new File(received, "Documents/plan.pdf")));
    }
}
