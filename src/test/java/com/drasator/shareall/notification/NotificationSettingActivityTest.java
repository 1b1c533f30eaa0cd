package com.drasator.shareall.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.TimePicker;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.dnd.ui.DndPreferences;
import app.update.AppPrefs;

/**
 * DND and notification settings: the alert switches and the DND window are stored; with every alert
 * off a reboot arms no check, and the update check stays quiet inside the window, also when it runs
 * past midnight.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Test
    public void alertSwitchesAndDndWindowAreStoredAndObeyed() {
        Application app = RuntimeEnvironment.getApplication();
        DndPreferences prefs = new DndPreferences(app);
        SettingsActivity appSettings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        appSettings.findViewById(R.id.rl_notification_setting).performClick();
        Intent settingsIntent = shadowOf(appSettings).getNextStartedActivity();
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class, settingsIntent).setup().get();
        settings.findViewById(R.id.high_junk_switch).performClick();
        settings.findViewById(R.id.duplicate_image_switch).performClick();
        assertFalse(prefs.isHighJunkEnabled());
        assertFalse(prefs.isImgDupAlertEnabled());
        // With every alert and the update check off, a reboot arms no background check.
        settings.findViewById(R.id.high_cache_switch).performClick();
        new AppPrefs(app).setKeyChecked(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());

        settings.findViewById(R.id.dnd_layout).performClick();
        Intent dndIntent = shadowOf(settings).getNextStartedActivity();
        DNDActivity dnd = Robolectric.buildActivity(DNDActivity.class, dndIntent).setup().get();
        dnd.findViewById(R.id.dndswitch).performClick();
        assertTrue(prefs.isDndEnabled());
        // A window from an hour ago round to two hours ago crosses midnight and holds now.
        Calendar now = Calendar.getInstance();
        int startHour = (now.get(Calendar.HOUR_OF_DAY) + 23) % 24;
        int endHour = (now.get(Calendar.HOUR_OF_DAY) + 22) % 24;
        TimePicker start = dnd.findViewById(R.id.startTimePicker);
        TimePicker end = dnd.findViewById(R.id.endTimePicker);
        start.setHour(startHour);
        start.setMinute(5);
        end.setHour(endHour);
        end.setMinute(5);
        assertEquals(String.format("%02d:05", startHour), prefs.getStartTime());
        assertEquals(String.format("%02d:05", endHour), prefs.getEndTime());

        NotificationSettingActivity reopened = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertEquals(prefs.getStartTime(), ((TextView) reopened.findViewById(R.id.startTime)).getText().toString());

        NotificationAlarmReceiver receiver = new NotificationAlarmReceiver();
        receiver.onReceive(app, new Intent(app, NotificationAlarmReceiver.class));
        assertTrue(receiver.dndActive);
        // Inside the window no store check starts, so the lists stay unset.
        assertEquals(null, receiver.pendingUpdatePackages);
    }
}
