package com.drasator.shareall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.ads2.AdsHelper;
import app.consent.ConsentManager;
import app.fcm.FcmGcmFailureCallback;
import app.fcm.FcmMasterCallback;
import app.fcm.FcmNotificationHandler;
import app.model.EncryptedPayload;
import app.net.AdLoader;
import app.promo2.AdConstants;
import app.promo2.AdResponseCallbacks;
import app.receiver.FirebaseAlarmReceiver;
import app.receiver.TopicAlarmReceiver;
import com.drasator.shareall.firebase.InAppPrompt;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import core.notify.NotificationPayload;
import core.notify.handler.Type1Handler;

import java.util.Map;

/**
 * Push messages of the ad server. data "type": "master" asks the config again, "notification"
 * fetches notification "id" (now, or after "delay" ms), "prompt" opens the image prompt with
 * "text" ("image url,target"); any other push shows "title" and "message".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public AdResponseCallbacks responseHandler = new AdResponseCallbacks();
    public ConsentManager preferences;
    public AdConstants adConstants;

    public static AdResponseCallbacks accessResponseHandler(MyFirebaseMessagingService service) {
        return service.responseHandler;
    }

    public static ConsentManager accessPreferences(MyFirebaseMessagingService service) {
        return service.preferences;
    }

    public static AdConstants accessAdConstants(MyFirebaseMessagingService service) {
        return service.adConstants;
    }

    public static void accessShowNotification(MyFirebaseMessagingService service, String payload) {
        new TopicAlarmReceiver().handleNotification(service, payload);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new ConsentManager(this);
        adConstants = new AdConstants(this);
    }

    @Override
    public void onNewToken(String token) {
        AdLoader loader = new AdLoader(this, new FcmGcmFailureCallback(this), 2);
        loader.client.token = token;
        loader.client.request(loader.gcmApi, new EncryptedPayload(), loader.responseHandler);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String type = data.get("type");
        if ("master".equalsIgnoreCase(type)) {
            AdLoader loader = new AdLoader(this, new FcmMasterCallback(this, getApplicationContext()), 1);
            loader.client.request(loader.masterApi, new EncryptedPayload(), loader.responseHandler);
        } else if ("notification".equalsIgnoreCase(type)) {
            String delay = data.get("delay");
            if (delay == null) {
                AdLoader loader = new AdLoader(this, new FcmNotificationHandler(this), 3);
                loader.client.notificationId = data.get("id");
                loader.load(new EncryptedPayload());
            } else {
                preferences.editor.putString("key_fcm_noti_id", data.get("id")).commit();
                scheduleNotification(this, AdsHelper.randomizeDelay(Integer.parseInt(delay)));
            }
        } else if ("prompt".equalsIgnoreCase(type)) {
            startActivity(new Intent(this, InAppPrompt.class)
                    .putExtra(InAppPrompt.EXTRA_KEY, data.get("text"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            NotificationPayload payload = new NotificationPayload();
            payload.title = data.get("title");
            payload.message = data.get("message");
            new Type1Handler().handle(this, payload);
        }
    }

    /**
     * FirebaseAlarmReceiver fetches the stored notification id when the alarm goes off.
     */
    public static void scheduleNotification(Context context, int delay) {
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 2, new Intent(context, FirebaseAlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, alarmIntent);
        }
    }
}
