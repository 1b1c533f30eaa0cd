package com.app.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.util.Prefs;
import com.app.share.util.Utils;
import com.drasator.shareall.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.share.model.DeviceInfo;

/**
 * Job 5: the history screen lists the devices and the transfers, opens a transferred file, deletes a
 * file, an entry or both, clears all, and shares a transfer again.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndHistoryActivityTest {

    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /** A transfer as the sender screen records it when it closes: files, or an app's own entry. */
    private void sent(String device, long bytes, Object... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object file : files) {
            paths.add(file instanceof File ? ((File) file).getAbsolutePath() + ":" + ((File) file).length() : (String) file);
        }
        int before = entries(device);
        TwoDevices.setUserName(app, "pixel");
        Utils.saveTransferHistory(app, true, device, null, bytes * 100, paths);
        TwoDevices.waitUntil(() -> entries(device) == before + 1);
    }

    private int entries(String device) {
        DeviceInfo info = Prefs.getSavedObject(app, device, DeviceInfo.class);
        return info == null ? 0 : info.filesByCategory.values().iterator().next().size();
    }

    private DeviceAndHistoryActivity open() {
        TwoDevices.picasso();
        DeviceAndHistoryActivity history = Robolectric.buildActivity(DeviceAndHistoryActivity.class).setup().get();
        TwoDevices.settle();
        return history;
    }

    @Test
    public void listsDevicesAndTransfersOpensAndSharesAgain() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Received");
        File notes = TwoDevices.file(dir, "notes.txt", 500);
        File song = TwoDevices.file(dir, "song.mp3", 800);
        File apk = TwoDevices.file(dir, "base.apk", 700);
        String maps = "app:Maps:" + apk.getAbsolutePath() + ":com.example.maps";
        // The same day also holds an earlier transfer to the tablet and one to a laptop.
        sent("tablet", 100, TwoDevices.file(dir, "older.txt", 100));
        sent("laptop", 300, TwoDevices.file(dir, "slides.pdf", 300));
        sent("tablet", 2000, notes, song, "/" + maps + ":700");
        DeviceAndHistoryActivity history = open();

        RecyclerView devices = history.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":0")
                .getView().findViewById(R.id.recycler_view);
        TwoDevices.waitUntil(() -> devices.getChildCount() == 2);
        TwoDevices.row(devices, "tablet").performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tablet", detail.getStringExtra("device_name"));

        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        TwoDevices.settle();
        View transfer = TwoDevices.rowOf(() -> transfers(history), "pixel send to tablet");
        RecyclerView files = transfer.findViewById(R.id.transfer_recycler_view);
        TwoDevices.waitUntil(() -> files.getChildCount() == 3);
        TwoDevices.row(files, "notes.txt").performClick();
        Intent view = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());

        transfer.findViewById(R.id.iv_share).performClick();
        TwoDevices.waitUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(SenderDeviceActivity.class.getName(), again.getComponent().getClassName());
        // Only this transfer's files go out again. An app goes out again as the app entry, so it
        // keeps its name rather than "base.apk".
        assertEquals(Arrays.asList(notes, song, new File(maps)), again.getSerializableExtra("files_list"));
    }

    private static RecyclerView transfers(DeviceAndHistoryActivity history) {
        return history.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":1")
                .getView().findViewById(R.id.recycler_view);
    }

    private static void chooseDelete(View transfer, int option) {
        transfer.findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(option, null, items), option, option);
    }

    @Test
    public void deletesFilesEntriesOrBothAndClearsAll() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Received");
        File a = TwoDevices.file(dir, "a.jpg", 100);
        File b = TwoDevices.file(dir, "b.txt", 200);
        File c = TwoDevices.file(dir, "c.pdf", 300);
        sent("tablet", 100, a);
        sent("tablet", 200, b);
        sent("tablet", 300, c);
        sent("phone", 400, TwoDevices.file(dir, "d.txt", 400));
        sent("phone", 500, TwoDevices.file(dir, "e.txt", 500));
        DeviceAndHistoryActivity history = open();
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        TwoDevices.settle();

        chooseDelete(TwoDevices.rowOf(() -> transfers(history), "1 files, total 300 B"), 2);
        TwoDevices.waitUntil(() -> !TwoDevices.shows(transfers(history), "1 files, total 300 B"));
        assertEquals(2, entries("tablet"));
        assertFalse(c.exists());
        chooseDelete(TwoDevices.rowOf(() -> transfers(history), "1 files, total 200 B"), 1);
        TwoDevices.waitUntil(() -> !TwoDevices.shows(transfers(history), "1 files, total 200 B"));
        assertEquals(1, entries("tablet"));
        assertTrue(b.exists());
        View first = TwoDevices.rowOf(() -> transfers(history), "1 files, total 100 B");
        chooseDelete(first, 0);
        TwoDevices.waitUntil(() -> !a.exists());
        assertEquals(1, entries("tablet"));

        history.findViewById(R.id.tv_menu_title).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TwoDevices.waitUntil(() -> Prefs.getSavedObject(app, "phone", DeviceInfo.class) == null
                && Prefs.getSavedObject(app, "tablet", DeviceInfo.class) == null);
    }
}
