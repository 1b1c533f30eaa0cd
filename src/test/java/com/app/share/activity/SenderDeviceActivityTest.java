package com.app.share.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;

import com.app.share.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/**
 * Job 2: another app shares files (ACTION_SEND_MULTIPLE); the sender screen sends exactly those to
 * the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class SenderDeviceActivityTest {

    private final TwoDevices devices = new TwoDevices();

    @After
    public void close() {
        devices.closeAll();
    }

    @Test
    public void sharedFilesArriveWholeOneAfterAnother() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Shared");
        File report = TwoDevices.file(dir, "report.pdf", 9000);
        File empty = TwoDevices.file(dir, "empty.txt", 0);
        File song = TwoDevices.file(dir, "song.mp3", 5000);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(report));
        uris.add(Uri.fromFile(empty));
        uris.add(Uri.fromFile(song));
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The system resolves the share through the manifest's filters.
        ActivityInfo target = devices.app.getPackageManager().resolveActivity(share, 0).activityInfo;
        share.setClassName(target.packageName, target.name);

        TwoDevices.setUserName(devices.app, "pixel");
        assertEquals(SenderDeviceActivity.class.getName(), target.name);
        SenderDeviceActivity sender = devices.start(SenderDeviceActivity.class, share);
        devices.joinReceiverHotspot(sender);
        devices.startReceiver("tablet");
        devices.tapReceiverBubble(sender);

        TwoDevices.waitUntil(() -> sender.allFilesSent);
        File received = new File(Utils.ROOT_DIRECTORY, "Tech_ShareGO");
        assertArrayEquals(TwoDevices.bytes(report), TwoDevices.bytes(new File(received, "Documents/report.pdf")));
        assertEquals(0, new File(received, "Documents/empty.txt").length());
        assertArrayEquals(TwoDevices.bytes(song), TwoDevices.bytes(new File(received, "Audios/song.mp3")));
    }
}
