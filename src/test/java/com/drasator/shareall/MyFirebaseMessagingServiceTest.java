package com.drasator.shareall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.drasator.shareall.firebase.InAppPrompt;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.fcm.FcmNotificationHandler;
import app.receiver.FirebaseAlarmReceiver;

/**
 * Pushes: the image prompt, a plain notification, and a notification fetched later by alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static MyFirebaseMessagingService receive(String... data) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("app");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        service.onMessageReceived(message.build());
        return service;
    }

    @Test
    public void aPromptPushOpensTheImagePrompt() {
        MyFirebaseMessagingService service = receive("type", "prompt", "text", "https://img.example/sale.png,https://promo.example/sale");
        Intent prompt = shadowOf(service).getNextStartedActivity();
        assertEquals(InAppPrompt.class.getName(), prompt.getComponent().getClassName());
        assertEquals("https://img.example/sale.png,https://promo.example/sale", prompt.getStringExtra(InAppPrompt.EXTRA_KEY));
    }

    @Test
    public void aPlainPushPostsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        receive("title", "Files received", "message", "3 photos");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Files received", shadowOf(posted).getContentTitle().toString());
        assertEquals("3 photos", shadowOf(posted).getContentText().toString());
    }

    @Test
    public void aDelayedNotificationPushKeepsItsIdForTheAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        receive("type", "notification", "id", "77", "delay", "60000");
        assertEquals("77", PreferenceManager.getDefaultSharedPreferences(app).getString("key_fcm_noti_id", ""));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(FirebaseAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(alarm.triggerAtTime >= System.currentTimeMillis() + 59000);
    }

    @Test
    public void aFetchedNotificationWhoseDataIsNoTextPostsNothing() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        new FcmNotificationHandler(service).onSuccess(new JSONObject("{\"data\":{}}"), 3, false);
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
