package app.filebrowser.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.BackupActivity;
import com.drasator.shareall.activity.SendActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filemanager.fetch.MediaStoreRows;

/**
 * Job 6: the send screen's browser tabs. The folder tab walks folders with breadcrumbs, sorted and
 * without hidden files unless they are shown; Images switches between the grid and its buckets;
 * Docs selects all; Apps offers open and backup.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {

    private final TwoDevices devices = new TwoDevices();
    private final Application app = devices.app;

    @After
    public void close() {
        SendActivity.showHiddenFiles = true;
        devices.closeAll();
    }

    private SendActivity open(Intent intent) {
        SendActivity send = devices.start(SendActivity.class, intent);
        // The apps tab loads in the background from the start; the screen is used once it is in.
        TwoDevices.waitUntil(() -> ((AppsFragment) send.pagerAdapter.getItem(1)).adapter != null);
        return send;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((File) adapter.getItem(i)).getName());
        }
        return names;
    }

    private static ViewGroup tab(SendActivity send, int index, int listId) {
        ((TabLayout) send.findViewById(R.id.tabLayout)).getTabAt(index).view.performClick();
        TwoDevices.settle();
        return send.pagerAdapter.getItem(index).getView().findViewById(listId);
    }

    @Test
    public void walksFoldersWithBreadcrumbsSortedWithoutHiddenFiles() throws Exception {
        File root = new File(Environment.getExternalStorageDirectory(), "Browse");
        TwoDevices.file(root, "b.txt", 30);
        TwoDevices.file(root, "A.txt", 10);
        TwoDevices.file(root, ".secret", 5);
        TwoDevices.file(new File(root, "Sub"), "inner.txt", 5);
        app.getSharedPreferences("FileExplorerPreferences", Context.MODE_PRIVATE).edit().putInt("sort_by", 1).commit();
        SendActivity.showHiddenFiles = false;

        SendActivity send = open(new Intent(app, SendActivity.class).putExtra("directory", root.getAbsolutePath()));
        FolderFragment folder = (FolderFragment) send.pagerAdapter.getItem(0);
        TwoDevices.waitUntil(() -> names(folder.listView).size() == 3);
        assertEquals(List.of("A.txt", "b.txt", "Sub"), names(folder.listView));

        TwoDevices.row(folder.listView, "Sub").performClick();
        TwoDevices.waitUntil(() -> names(folder.listView).equals(List.of("inner.txt")));
        LinearLayout crumbs = folder.breadcrumbLayout;
        assertEquals(2, crumbs.getChildCount());
        assertEquals("Sub", ((TextView) crumbs.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());

        SendActivity.showHiddenFiles = true;
        crumbs.getChildAt(0).performClick();
        TwoDevices.waitUntil(() -> names(folder.listView).size() == 4);
        assertEquals(List.of(".secret", "A.txt", "b.txt", "Sub"), names(folder.listView));
        assertEquals(1, crumbs.getChildCount());
    }

    @Test
    public void imagesShowBucketsAndABucketsImagesAndDocsSelectAll() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        MediaStoreRows.install();
        MediaStoreRows.add(TwoDevices.file(new File(storage, "DCIM/Camera"), "cam.jpg", 40), "image/jpeg", 1);
        MediaStoreRows.add(TwoDevices.file(new File(storage, "Pictures/Screens"), "s1.jpg", 40), "image/jpeg", 1);
        MediaStoreRows.add(TwoDevices.file(new File(storage, "Pictures/Screens"), "s2.jpg", 40), "image/jpeg", 1);
        MediaStoreRows.add(TwoDevices.file(new File(storage, "Docs"), "one.pdf", 40), "application/pdf", 0);
        MediaStoreRows.add(TwoDevices.file(new File(storage, "Docs"), "two.txt", 40), "text/plain", 0);
        SendActivity send = open(new Intent(app, SendActivity.class));

        ViewGroup images = tab(send, 2, R.id.fragment_container);
        TwoDevices.row((ViewGroup) images.findViewById(R.id.recycler_view), "cam.jpg");
        send.pagerAdapter.getItem(2).getView().findViewById(R.id.btn_folder).performClick();
        TwoDevices.settle();
        View screens = TwoDevices.row((ViewGroup) images.findViewById(R.id.recycler_view), "Screens");
        assertEquals("(2)", ((TextView) screens.findViewById(R.id.totalcount)).getText().toString());
        screens.performClick();
        TwoDevices.settle();
        RecyclerView bucket = images.findViewById(R.id.recycler_view);
        TwoDevices.row(bucket, "s2.jpg");
        assertEquals(2, bucket.getAdapter().getItemCount());

        ViewGroup docs = tab(send, 5, R.id.recycler_view);
        TwoDevices.row(docs, "one.pdf");
        // The docs load is three fetches in a row; a view recreated while the second is pending
        // starts no second chain, so each document is listed once.
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        DocsFragment fragment = (DocsFragment) send.pagerAdapter.getItem(5);
        fragment.onViewCreated(fragment.getView(), null);
        queued.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.onViewCreated(fragment.getView(), null);
        while (!queued.isEmpty()) {
            queued.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertEquals("Total Documents : 2", fragment.totalFilesText.getText().toString());
        send.pagerAdapter.getItem(5).getView().findViewById(R.id.cb_select_all).performClick();
        TwoDevices.waitUntil(() -> send.selectedFiles.size() == 2);
        assertEquals("2 Files Selected", ((TextView) send.findViewById(R.id.txt_count)).getText().toString());
    }

    @Test
    public void appsOpenAndBackUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = TwoDevices.file(new File(Environment.getExternalStorageDirectory(), "apks"), "notes.apk", 900);
        TwoDevices.installApp(app, "org.notes", "Notes", apk);
        SendActivity send = open(new Intent(app, SendActivity.class));
        ViewGroup apps = tab(send, 1, R.id.list);

        TwoDevices.row(apps, "Notes").performLongClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 0, 0);
        assertEquals("org.notes", shadowOf(send).getNextStartedActivity().getPackage());

        TwoDevices.row(apps, "Notes").performLongClick();
        options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 1, 1);
        String done = app.getString(R.string.backup_all, BackupActivity.archivePath);
        TwoDevices.waitUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(TwoDevices.bytes(apk), TwoDevices.bytes(new File(BackupActivity.archivePath, "Notes_V0.apk")));
    }
}
