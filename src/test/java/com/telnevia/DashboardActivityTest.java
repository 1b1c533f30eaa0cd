package com.telnevia;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.telnevia.activity.AlertActivity;
import com.telnevia.activity.FileInformationActivity;
import com.telnevia.activity.ImagePreview;
import com.telnevia.customprompt.AttachmentDeletePrompt;
import com.telnevia.fragment.DownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.downloader.AppUtils;

/**
 * Job 11: the download manager lists the downloads, filters them by type, deletes a selection,
 * and offers open, share and details for one.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private static File download(String name, long age) throws Exception {
        File file = TwoDevices.file(new File(AppUtils.downloadedMediaDir), name, 512);
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    @Test
    public void downloadsAreListedFilteredDeletedAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TwoDevices.picasso();
        File[] earlier = new File(AppUtils.downloadedMediaDir).listFiles();
        for (int i = 0; earlier != null && i < earlier.length; i++) {
            earlier[i].delete();
        }
        File photo = download("photo.jpg", 1000);
        download("clip.mp4", 2000);
        File report = download("report.pdf", 3000);
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        ActivityController<DashboardActivity> screen = Robolectric.buildActivity(DashboardActivity.class).setup();
        DownloadFragment downloads = screen.get().pagerAdapter.downloadFragment;
        waitUntil(() -> downloads.mAdapter.mediaItems != null);
        // The explorer tab lists the storage.
        ListView explorer = screen.get().pagerAdapter.explorerFragment.listView;
        waitUntil(() -> explorer.getAdapter() != null);
        assertTrue(screen.get().pagerAdapter.explorerFragment.files.contains(folder));

        // Newest first, with an ad row at position 2.
        assertEquals("TOTAL: 3 FILES", downloads.mFileSize.getText().toString());
        assertEquals("photo.jpg", downloads.mAdapter.mediaItems.get(0).mName);
        assertEquals("report.pdf", downloads.mAdapter.mediaItems.get(3).mName);

        screen.get().findViewById(R.id.sort_layout).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(choices).performItemClick(1);
        waitUntil(() -> downloads.mAdapter.mediaItems.size() == 1);
        assertEquals("Images", downloads.mFilterText.getText().toString());
        assertEquals("photo.jpg", downloads.mAdapter.mediaItems.get(0).mName);

        // Open, share and details of a download.
        TwoDevices.holder(downloads.recyclerView, 0).itemView.findViewById(R.id.parent).performClick();
        Intent alert = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), alert.getStringExtra("filepath"));
        AlertActivity actions = Robolectric.buildActivity(AlertActivity.class, alert).setup().get();
        assertEquals("View", actions.appInstall.getText().toString());
        actions.findViewById(R.id.sharelayout).performClick();
        Intent share = shadowOf(actions).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        actions.findViewById(R.id.install_layout).performClick();
        assertEquals(ImagePreview.class.getName(), shadowOf(actions).getNextStartedActivity().getComponent().getClassName());
        AlertActivity info = Robolectric.buildActivity(AlertActivity.class, alert).setup().get();
        info.findViewById(R.id.file_info).performClick();
        Intent details = shadowOf(info).getNextStartedActivity();
        FileInformationActivity page = Robolectric.buildActivity(FileInformationActivity.class, details).setup().get();
        assertEquals("512 B", page.mFileSize.getText().toString());

        // A long press starts the selection; the selection is deleted from the action bar.
        screen.get().findViewById(R.id.sort_layout).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitUntil(() -> downloads.mAdapter.mediaItems.size() == 4);
        RecyclerView list = downloads.recyclerView;
        View last = TwoDevices.holder(list, 3).itemView;
        long now = SystemClock.uptimeMillis();
        float y = last.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        assertNotNull(downloads.actionMode);
        assertEquals(1, downloads.selectedItems.size());
        downloads.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        Intent confirm = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(AttachmentDeletePrompt.class.getName(), confirm.getComponent().getClassName());
        AttachmentDeletePrompt prompt = Robolectric.buildActivity(AttachmentDeletePrompt.class, confirm).setup().get();
        prompt.yesDelete.performClick();
        assertFalse(report.exists());
        screen.pause().resume();
        waitUntil(() -> "TOTAL: 2 FILES".equals(downloads.mFileSize.getText().toString()));
        assertEquals(2, downloads.mAdapter.mediaItems.size());
        assertTrue(downloads.selectedItems.isEmpty());
    }
}
