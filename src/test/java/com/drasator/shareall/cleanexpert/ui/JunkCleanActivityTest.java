package com.drasator.shareall.cleanexpert.ui;

import static com.drasator.shareall.ToolsTestSupport.grantUsageAccess;
import static com.drasator.shareall.ToolsTestSupport.installApp;
import static com.drasator.shareall.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MapperActivity;
import com.drasator.shareall.cleanexpert.GlobalAccessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

import app.junk.model.JunkGroup;

/**
 * Junk clean: the scan sorts junk files on storage into their groups, the clean deletes the checked
 * ones and posts the "junkfile" notification.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    /** The checkbox of the group header that shows the name. */
    private static CheckBox groupBox(ExpandableListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.package_name);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i).findViewById(R.id.btn_select);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void scanGroupsJunkAndCleanDeletesItAndNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantUsageAccess();
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_enabled", 1);
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/" + GlobalAccessService.class.getName());
        File root = Environment.getExternalStorageDirectory();
        File apk = TwoDevices.file(new File(root, "Download"), "old.apk", 3000);
        File tmp = TwoDevices.file(new File(root, "a/b"), "session.tmp", 2000);
        File log = TwoDevices.file(new File(root, "logs"), "app.log", 1000);
        File note = TwoDevices.file(root, "notes.txt", 500);

        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        Button clean = activity.findViewById(R.id.do_junk_clean);
        waitUntil(clean::isEnabled);
        assertEquals(3000, ((JunkGroup) activity.junkGroups.get(2)).mSize);
        assertEquals(2000, ((JunkGroup) activity.junkGroups.get(3)).mSize);
        assertEquals(1000, ((JunkGroup) activity.junkGroups.get(4)).mSize);
        // The user leaves out the app cache, then unticks and reticks "APK files".
        ExpandableListView list = activity.findViewById(R.id.junk_list);
        groupBox(list, activity.getString(R.string.cache_clean)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        groupBox(list, activity.getString(R.string.apk_clean)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        groupBox(list, activity.getString(R.string.apk_clean)).performClick();

        clean.performClick();
        waitUntil(activity::isFinishing);
        assertFalse(apk.exists());
        assertFalse(tmp.exists());
        assertFalse(log.exists());
        assertTrue(note.exists());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MapperActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("junkfile", tap.getStringExtra("click_value"));
    }

    @Test
    public void scanCountsAppCacheOnAPhoneWithAnSdCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantUsageAccess();
        StorageManager storage = app.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setFsUuid(null).build());
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("public:8,1", new File("/storage/1234-ABCD"), "SD card",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).setFsUuid("1234-ABCD").build());
        installApp("com.example.maps", "Maps", "1.0", 10, false);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 4000;
        shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT,
                "com.example.maps", Process.myUserHandle(), stats);

        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        Button clean = activity.findViewById(R.id.do_junk_clean);
        waitUntil(clean::isEnabled);
        // The app's cache on the phone's storage is found; the SD card holds none of it.
        assertEquals(4000, ((JunkGroup) activity.junkGroups.get(1)).mSize);
    }
}
