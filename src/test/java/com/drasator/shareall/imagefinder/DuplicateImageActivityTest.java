package com.drasator.shareall.imagefinder;

import static com.drasator.shareall.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.imagefinder.gallery.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import ui.discrete.DiscreteScrollView;

/**
 * Duplicate photos: photos of one DCIM folder taken seconds apart form a group, auto-select keeps
 * the largest, the gallery swipes through the group, and deleting removes the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicateImageActivityTest {

    /** A JPEG holding only an EXIF DateTime and padding that sets its size. */
    private static File photo(File dir, String name, String dateTime, int padding) throws IOException {
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        tiff.write(new byte[]{'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x32, 0, 2, 0, 0, 0, 20, 0, 0, 0, 26, 0, 0, 0, 0});
        tiff.write((dateTime + "\0").getBytes(StandardCharsets.US_ASCII));
        byte[] exif = tiff.toByteArray();
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1});
            int length = exif.length + 8;
            out.write(new byte[]{(byte) (length >> 8), (byte) length, 'E', 'x', 'i', 'f', 0, 0});
            out.write(exif);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((padding + 2) >> 8), (byte) (padding + 2)});
            out.write(new byte[padding]);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    @Test
    public void groupKeepsLargestAndDeletesTheOthers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File first = photo(camera, "a.jpg", "2024:05:01 10:00:00", 3000);
        File largest = photo(camera, "b.jpg", "2024:05:01 10:00:03", 9000);
        File last = photo(camera, "c.jpg", "2024:05:01 10:00:07", 2000);
        File alone = photo(camera, "d.jpg", "2024:05:01 11:30:00", 4000);
        File dropped = photo(camera, "g.jpg", "2024:05:01 12:00:00", 5000);
        photo(camera, "h.jpg", "2024:05:01 12:00:02", 6000);
        File hidden = photo(new File(camera, ".thumbs"), "e.jpg", "2024:05:01 10:00:01", 1000);
        photo(new File(camera, ".thumbs"), "f.jpg", "2024:05:01 10:00:02", 1000);

        DuplicateImageActivity activity = Robolectric.buildActivity(DuplicateImageActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(2, activity.mAdapter.sections.size());
        assertEquals(3, activity.mAdapter.sections.get(0).images.size());
        TextView count = activity.findViewById(R.id.txt_image_count);
        assertEquals("3", count.getText().toString());

        // A tap on the second photo opens the gallery there; swiping on shows the third.
        RecyclerView grid = activity.findViewById(R.id.junk_list);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        Intent galleryIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryIntent).setup().get();
        DiscreteScrollView picker = gallery.findViewById(R.id.item_picker);
        assertEquals(1, picker.getCurrentItem());
        picker.smoothScrollToPosition(2);
        waitUntil(() -> picker.getCurrentItem() == 2 && picker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        gallery.findViewById(R.id.fab_share).performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("/root" + activity.mAdapter.sections.get(0).images.get(2).path, shared.getPath());

        // In manual mode, dropping the second group takes out only its checked photo and deletes nothing.
        Switch auto = activity.findViewById(R.id.enable);
        auto.setChecked(false);
        grid.scrollToPosition(6);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(6) != null);
        grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.checkBox).performClick();
        assertEquals("1", count.getText().toString());
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.close_current_section).performClick();
        assertEquals("0", count.getText().toString());
        auto.setChecked(true);
        assertEquals("2", count.getText().toString());

        activity.findViewById(R.id.btn_clean).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
        assertFalse(first.exists());
        assertFalse(last.exists());
        assertTrue(largest.exists());
        assertTrue(alone.exists());
        assertTrue(dropped.exists());
        assertTrue(hidden.exists());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("junkphoto", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("click_value"));
    }
}
