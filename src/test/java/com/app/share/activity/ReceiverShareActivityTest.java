package com.app.share.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.share.util.Prefs;
import com.app.share.util.Utils;
import com.drasator.shareall.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.history.ReceiverShareFragment;
import app.share.model.DeviceInfo;
import app.share.model.FileEntry;

/**
 * Job 3: the receive screen brings up its hotspot screen, connects to the sender, lists the
 * incoming files with their progress, stores them under Tech_ShareGO/&lt;category&gt;/ and records
 * the transfer in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverShareActivityTest {

    private final TwoDevices devices = new TwoDevices();

    @After
    public void close() {
        devices.closeAll();
    }

    @Test
    public void receivesTheSendersFilesIntoTheirFoldersAndRecordsHistory() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Outbox");
        File photo = TwoDevices.file(dir, "cat.png", 30000);
        File movie = TwoDevices.file(dir, "trip.mp4", 50000);
        TwoDevices.setUserName(devices.app, "pixel");
        SenderDeviceActivity sender = devices.start(SenderDeviceActivity.class,
                new Intent(devices.app, SenderDeviceActivity.class).putExtra("files_list", new ArrayList<>(Arrays.asList(photo, movie))));
        devices.joinReceiverHotspot(sender);

        ReceiverShareActivity receiver = devices.startReceiver("tablet");
        assertTrue(((TextView) receiver.findViewById(R.id.tv_text)).getText().toString().startsWith("Creating hotspot (SHAREgo)"));
        assertEquals(View.VISIBLE, receiver.findViewById(R.id.rippleView_receiver).getVisibility());
        devices.tapReceiverBubble(sender);

        TwoDevices.waitUntil(() -> receiver.transferTask != null && receiver.transferTask.completed);
        ReceiverShareFragment list = receiver.transferTask;
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("cat.png", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_medianame)).getText().toString());
        assertEquals(100, ((ProgressBar) list.getView().findViewById(R.id.progressBar2)).getProgress());
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            shown.add(message == null ? null : message.getText().toString());
        }
        assertTrue(shown.contains("2 files received."));

        File store = new File(Utils.ROOT_DIRECTORY, "Tech_ShareGO");
        assertArrayEquals(TwoDevices.bytes(photo), TwoDevices.bytes(new File(store, "Images/cat.png")));
        assertArrayEquals(TwoDevices.bytes(movie), TwoDevices.bytes(new File(store, "Videos/trip.mp4")));
        TwoDevices.waitUntil(() -> Prefs.getSavedObject(devices.app, "pixel", DeviceInfo.class) != null);
        DeviceInfo history = Prefs.getSavedObject(devices.app, "pixel", DeviceInfo.class);
        FileEntry entry = history.filesByCategory.values().iterator().next().get(0);
        assertEquals("pixel", entry.folderName);
        assertEquals(Arrays.asList(new File(store, "Images/cat.png").getAbsolutePath() + ":30000",
                new File(store, "Videos/trip.mp4").getAbsolutePath() + ":50000"), entry.subPaths);
    }
}
