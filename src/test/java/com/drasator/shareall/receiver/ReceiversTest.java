package com.drasator.shareall.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;

import app.update.AppPrefs;

/**
 * Background work: the alarm comes back after a reboot, and a removed app leaves the pending
 * update list.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Test
    public void bootReArmsTheSixHourAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(6 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
    }

    @Test
    public void removedPackageLeavesTheUpdateList() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setUpdateList(new ArrayList<>(Arrays.asList("org.example.maps", "org.example.mail")));

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                Uri.parse("package:org.example.maps")).putExtra(Intent.EXTRA_UID, 10001));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("org.example.mail"), new AppPrefs(app).getUpdateList());
    }

    @Test
    public void anUpdatedAppLeavesTheListButAFreshInstallDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        new AppPrefs(app).setUpdateList(new ArrayList<>(Arrays.asList("org.example.maps")));
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps"))
                .putExtra(Intent.EXTRA_UID, 10001);
        app.sendBroadcast(added);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("org.example.maps"), new AppPrefs(app).getUpdateList());

        app.sendBroadcast(added.putExtra(Intent.EXTRA_REPLACING, true));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, new AppPrefs(app).getUpdateList().size());
    }
}
