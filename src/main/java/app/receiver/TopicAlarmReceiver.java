/*
 * Handles a topic alarm broadcast by reading the onboarding notification id from default
 * preferences, setting it on an AdLoader built with a TopicAlarmListener, and loading an empty
 * EncryptedPayload. A JSON payload passed to handleNotification is parsed with Gson and sent to
 * one of five handler classes chosen by its type string. dispatchNotification gives code outside
 * the class a way into that routing for a given receiver.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.notification.TopicAlarmListener;
import app.net.AdLoader;
import core.notify.NotificationPayload;
import core.notify.handler.NotificationHandler;
import core.notify.handler.Type1Handler;
import core.notify.handler.Type2Handler;
import core.notify.handler.Type3Handler;
import core.notify.handler.Type4Handler;
import core.notify.handler.Type5Handler;
import app.model.EncryptedPayload;

import com.google.gson.Gson;

public class TopicAlarmReceiver extends BroadcastReceiver {
    // Static accessor used by the loader callback.
    public static void dispatchNotification(TopicAlarmReceiver receiver, Context context, String payload) {
        receiver.handleNotification(context, payload);
    }

    /**
     * The payload goes on only when its status equals "0" and its type is set. The type match
     * ignores case, so "TYPE5" picks Type5Handler, and an unrecognised type leaves the handler
     * null and nothing happens.
     */
    public final void handleNotification(Context context, String payload) {
        // Gson yields null for null or empty input, and that case is rejected by the condition
        // that follows.
        NotificationPayload notificationPayload = new Gson().fromJson(payload, NotificationPayload.class);
        if (notificationPayload != null && notificationPayload.status.equalsIgnoreCase("0") && notificationPayload.type != null) {
            NotificationHandler notificationHandler = null;
            if (notificationPayload != null) {
                if (notificationPayload.type.equalsIgnoreCase("type1")) {
                    notificationHandler = new Type1Handler();
                } else if (notificationPayload.type.equalsIgnoreCase("type2")) {
                    notificationHandler = new Type2Handler();
                } else if (notificationPayload.type.equalsIgnoreCase("type3")) {
                    notificationHandler = new Type3Handler();
                } else if (notificationPayload.type.equalsIgnoreCase("type4")) {
                    notificationHandler = new Type4Handler();
                } else if (notificationPayload.type.equalsIgnoreCase("type5")) {
                    notificationHandler = new Type5Handler();
                }
            }
            if (notificationHandler != null) {
                notificationHandler.handle(context, notificationPayload);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("response FCM topic TopicAlarmReceiver.onReceive " + "");
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPrefs.edit();
        // The id is read from the onboarding key rather than the FCM key, and defaults to an empty
        // string when absent.
        String notiid_fcm = sharedPrefs.getString("key_onboard_noti_id", "");
        EncryptedPayload encryptedPayload = new EncryptedPayload();
        // The listener holds this receiver and the broadcast's context, and the notification id is
        // placed on the loader's client before load starts.
        AdLoader adLoader = new AdLoader(context, new TopicAlarmListener(this, context), 3);
        adLoader.client.notificationId = notiid_fcm;
        adLoader.load(encryptedPayload);
    }
}
