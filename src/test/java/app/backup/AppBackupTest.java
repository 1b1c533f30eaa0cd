package app.backup;

import static com.drasator.shareall.ToolsTestSupport.installApp;
import static com.drasator.shareall.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.drasator.shareall.activity.BackupActivity;
import com.drasator.shareall.fmanager.appsbackup.NewAppInstalledPrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * App backup: a new install offers a backup, and accepting it copies the app's APK into the archive
 * folder and posts the "appbackup" notification; the restore tab lists archived APKs to install or
 * delete.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBackupTest {

    @Test
    public void newInstallIsBackedUpToTheArchive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Another cached app sorts first in the list.
        AppCacheHelper.getInstance(app).insertApp(installApp("com.example.atlas", "Atlas", "1.0", 1024, true));
        installApp("com.example.notes", "Notes", "2.1", 4096, true);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes"))
                .putExtra(Intent.EXTRA_UID, 10001));
        shadowOf(Looper.getMainLooper()).idle();
        // The backup offer is started after the media tracker's app landing.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewAppInstalledPrompt.class.getName(), started.getComponent().getClassName());
        NewAppInstalledPrompt prompt = Robolectric.buildActivity(NewAppInstalledPrompt.class, started).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent backup = shadowOf(prompt).getNextStartedActivity();
        assertTrue(backup.getBooleanExtra("isNewBackup", false));

        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class, backup).setup().get();
        // The copy is named after the label and the version code (0 here).
        File copy = new File(BackupActivity.archivePath, "Notes_V0.apk");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(4096, copy.length());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("appbackup", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("click_value"));
        // The backed-up app, not the first in the list, is marked.
        AppsBackupAdapter list = ((InstalledAppsFragment) activity.getCurrentFragment()).adapter;
        assertEquals("com.example.atlas", list.getItem(0).packageName);
        assertFalse(list.getItem(0).checked);
        assertTrue(list.getItem(1).checked);
    }

    @Test
    public void anUpdateIsNeitherANewInstallNorARemoval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCacheHelper.getInstance(app).insertApp(installApp("com.example.notes", "Notes", "2.1", 4096, true));
        int listed = AppCacheHelper.getInstance(app).getApps(false, true).size();
        // An update sends REMOVED and ADDED, both with EXTRA_REPLACING, then REPLACED.
        for (String action : new String[]{Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED}) {
            app.sendBroadcast(new Intent(action, Uri.parse("package:com.example.notes"))
                    .putExtra(Intent.EXTRA_UID, 10001).putExtra(Intent.EXTRA_REPLACING, true));
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(NewAppInstalledPrompt.class.getName().equals(started.getComponent().getClassName()));
        }
        assertEquals(listed, AppCacheHelper.getInstance(app).getApps(false, true).size());
    }

    @Test
    public void restoreTabListsArchivedApksToInstallAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo notes = installApp("com.example.notes", "Notes", "2.1", 4096, true);
        AppCacheHelper.getInstance(app).insertApp(notes);
        File archived = new File(BackupActivity.archivePath, "Notes_V0.apk");
        archived.getParentFile().mkdirs();
        Files.copy(new File(notes.applicationInfo.sourceDir).toPath(), archived.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(archived.getAbsolutePath(), notes);

        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        BackupFragment restore = (BackupFragment) activity.getCurrentFragment();
        waitUntil(() -> restore.adapter.getItemCount() == 1);
        assertEquals(archived.getAbsolutePath(), restore.adapter.getItem(0).path);

        View row = restore.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Share goes out through the FileProvider.
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", shared.getScheme());
        assertEquals("/root" + archived.getAbsolutePath(), shared.getPath());

        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(archived.exists());
        assertEquals(0, restore.adapter.getItemCount());
    }
}
