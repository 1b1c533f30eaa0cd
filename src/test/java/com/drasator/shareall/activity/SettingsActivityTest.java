package com.drasator.shareall.activity;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.drasator.shareall.R;
import com.drasator.shareall.notification.NotificationSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.backup.BackupPreferences;
import app.filebrowser.fragment.FolderFragment;
import app.ui.AboutUsActivityM24;

/**
 * The settings screen as the home screen's settings row opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void freshPreferences() {
        // The preferences singleton would otherwise keep the previous test's file.
        BackupPreferences.instance = null;
    }

    private static SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void rowsSaveTheirSettingsAndOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = open();
        SharedPreferences backup = BackupPreferences.getInstance(app).share;
        SharedPreferences media = app.getSharedPreferences("APP_PREFERENCE", 0);
        SharedPreferences dnd = PreferenceManager.getDefaultSharedPreferences(app);

        settings.findViewById(R.id.rl_show_hidden).performClick();
        assertFalse(backup.getBoolean("show_hidden", true));
        assertFalse(SendActivity.showHiddenFiles);

        settings.findViewById(R.id.rl_video_alert).performClick();
        assertFalse(media.getBoolean("enable_video", true));

        settings.findViewById(R.id.high_junk_switch).performClick();
        assertFalse(dnd.getBoolean("high_junk", true));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.radioGroup).getVisibility());
        settings.findViewById(R.id.radioButton3).performClick();
        assertEquals(3, dnd.getInt("key_selected", -1));
        assertEquals(1296000000L, dnd.getLong("time_key", 0));
        settings.findViewById(R.id.toggleButton).performClick();
        assertEquals(View.GONE, settings.findViewById(R.id.radioGroup).getVisibility());
        assertFalse(dnd.getBoolean("key_checked", true));

        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.rl_notification_setting).performClick();
        assertEquals(NotificationSettingActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_about_us).performClick();
        assertEquals(AboutUsActivityM24.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Language: pick one, confirm the restart, and the app starts again from the splash.
        settings.findViewById(R.id.rl_language).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, backup.getInt("app_lang", 0));
        assertTrue(settings.isFinishing());
        assertEquals(SplashActivityV3.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newStoragePathMovesTheBackedUpApks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File oldDir = new File(BackupPreferences.getInstance(app).getStoragePath());
        oldDir.mkdirs();
        new FileOutputStream(new File(oldDir, "game.apk")).close();
        new FileOutputStream(new File(oldDir, "notes.txt")).close();
        File newDir = new File(Environment.getExternalStorageDirectory(), "Backups");
        newDir.mkdirs();

        SettingsActivity settings = open();
        ChangeStorage storage = pickStorage(settings, newDir);

        waitUntil(() -> new File(newDir, "game.apk").exists());
        assertFalse(new File(oldDir, "game.apk").exists());
        assertTrue(new File(oldDir, "notes.txt").exists());
        assertEquals(newDir.getAbsolutePath(), BackupPreferences.getInstance(app).getStoragePath());
        assertEquals(newDir.getAbsolutePath(), ((TextView) settings.findViewById(R.id.txt_storage_path)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(storage).getResultCode());

        // Picking the folder that already holds them leaves them there.
        waitUntil(() -> !settings.progress.isShowing());
        pickStorage(settings, newDir);
        waitUntil(() -> !settings.progress.isShowing());
        assertTrue(new File(newDir, "game.apk").exists());
    }

    /** The user picks the folder on the storage screen that the location row opens. */
    private static ChangeStorage pickStorage(SettingsActivity settings, File dir) {
        settings.findViewById(R.id.rl_location).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ChangeStorage.class.getName(), pick.getComponent().getClassName());

        ChangeStorage storage = Robolectric.buildActivity(ChangeStorage.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FolderFragment folders = (FolderFragment) storage.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> folders.files != null && folders.files.contains(dir));
        int row = folders.files.indexOf(dir);
        folders.listView.performItemClick(null, row, row);
        storage.findViewById(R.id.btn_setpath).performClick();
        assertTrue(storage.isFinishing());
        shadowOf(settings).receiveResult(pick, shadowOf(storage).getResultCode(), shadowOf(storage).getResultIntent());
        return storage;
    }
}
