package com.telnevia.reciever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.drasator.shareall.R;
import com.telnevia.StatusFiles;
import com.telnevia.whatsappstatus.SettingAlarmManager;
import com.telnevia.whatsappstatus.activity.SettingFragmentActivity;
import com.telnevia.whatsappstatus.activity.StoryViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.media2.AppPreferences;

/**
 * Job 8: when the alert alarm goes off, the statuses of the chosen window are counted and the
 * notification opens their story.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmManagerBroadCastReceiverTest {

    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void alarmCountsNewStatusesOfTheWindowAndNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = StatusFiles.statusFolder();
        long now = System.currentTimeMillis();
        StatusFiles.add(folder, "old.jpg", now - 8 * HOUR);
        StatusFiles.add(folder, "new1.jpg", now - 4 * HOUR);
        StatusFiles.add(folder, "new2.jpg", now - 10 * 60 * 1000L);
        StatusFiles.add(folder, "clip.mp4", now - 60 * 1000L);
        new AppPreferences(app).setNotificationInterval(1);

        // Opening the status settings arms the alarm (6 hours here).
        SettingFragmentActivity settings = Robolectric.buildActivity(SettingFragmentActivity.class).setup().get();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarm = shadowOf(alarms).getNextScheduledAlarm().operation;
        alarm.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification alert = posted.get(0);
        assertEquals(app.getString(R.string.new_status_alert), shadowOf(alert).getContentTitle().toString());
        assertTrue(shadowOf(alert).getContentText().toString().startsWith("2 "));
        Intent open = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(StoryViewActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isNotification", false));
        assertEquals(2, open.getIntExtra("latestFiles", 0));

        // With "New status alert" switched off, the next alarm posts nothing.
        notifications.cancelAll();
        ((SettingAlarmManager) settings.getSupportFragmentManager().findFragmentById(R.id.container)).enableImageSwitch.performClick();
        alarm.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
