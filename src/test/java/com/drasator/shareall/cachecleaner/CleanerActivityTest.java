package com.drasator.shareall.cachecleaner;

import static com.drasator.shareall.ToolsTestSupport.grantUsageAccess;
import static com.drasator.shareall.ToolsTestSupport.installApp;
import static com.drasator.shareall.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.drasator.shareall.R;
import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;
import com.drasator.shareall.cachecleaner.model.CleanerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import analytics.util.AnalyticsHelper;
import lib.tools.cache.cleaner.model.adapter.CleanerAdapter;

/**
 * Cache clean: the screen binds CleanerService, lists the apps with cache, sorts them, cleans and
 * closes with the "ccleaner" notification.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerActivityTest {

    private static void cache(String packageName, long bytes) {
        StorageStats stats = new StorageStats();
        stats.cacheBytes = bytes;
        StorageStatsManager manager = RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class);
        shadowOf(manager).addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    @Test
    public void scanSortsAndCleansAppCaches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantUsageAccess();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installApp("com.example.maps", "Maps", "1.0", 10, false);
        installApp("com.example.chat", "Chat", "1.0", 10, false);
        installApp("com.example.books", "Books", "1.0", 10, false);
        cache("com.example.maps", 4000);
        cache("com.example.chat", 9000);
        cache("com.example.books", 1000);
        CleanerService service = Robolectric.setupService(CleanerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanerService.class), service.onBind(new Intent()));

        CleanerActivity activity = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        CleanerFragment fragment = (CleanerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cleaner_fragment);
        CleanerAdapter adapter = fragment.cacheAdapter;
        waitUntil(() -> fragment.scanFinished);
        assertEquals(3, adapter.getItemCount());
        assertEquals(14000, service.getCacheSize());
        // The default order is the smallest cache first.
        assertEquals("Books", adapter.displayedItems.get(0).appName);

        activity.findViewById(R.id.ivSort).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 0, 0);
        assertEquals("Chat", adapter.displayedItems.get(0).appName);

        activity.findViewById(R.id.clean_cache).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(0, adapter.getItemCount());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("ccleaner", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("click_value"));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(AnalyticsHelper.formatSize(14000)));
    }

    @Test
    public void theRationaleLeadsToThePermissionAndTheClean() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantUsageAccess();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        installApp("com.example.maps", "Maps", "1.0", 10, false);
        cache("com.example.maps", 4000);
        CleanerService service = Robolectric.setupService(CleanerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanerService.class), service.onBind(new Intent()));
        CleanerActivity activity = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        CleanerFragment fragment = (CleanerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cleaner_fragment);
        waitUntil(() -> fragment.scanFinished);

        activity.findViewById(R.id.clean_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(activity::isFinishing);
        assertEquals(0, fragment.cacheAdapter.getItemCount());
    }
}
