/*
 * Handles an alarm broadcast by reading a stored notification id, setting it on an AdLoader built
 * with a FirebaseAlarmListener, and loading an empty EncryptedPayload. A JSON payload given to
 * handleNotification is parsed with Gson and routed to one of five handler classes by its type
 * string. dispatchNotification lets code outside the class reach that routing with a receiver
 * instance.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.notification.FirebaseAlarmListener;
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

public class FirebaseAlarmReceiver extends BroadcastReceiver {
    // Static accessor used by the loader callback.
    public static void dispatchNotification(FirebaseAlarmReceiver receiver, Context context, String payload) {
        receiver.handleNotification(context, payload);
    }

    /**
     * Only payloads with status "0" and a non-null type are handled. The type is compared without
     * regard to case, so "Type2" selects Type2Handler, and any other type string creates no
     * handler and the payload is dropped.
     */
    public final void handleNotification(Context context, String payload) {
        // Gson returns null for a null or empty string, and the check below screens that case out.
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
        System.out.println("152 get FirebaseAlarmReceiver.onReceive " + "");
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPrefs.edit();
        // This is an empty string when no id has been stored under this key, and it is set on the
        // loader's client before load runs.
        String notiid_fcm = sharedPrefs.getString("key_fcm_noti_id", "");
        EncryptedPayload encryptedPayload = new EncryptedPayload();
        // The listener is built with this receiver and the context passed to onReceive.
        AdLoader adLoader = new AdLoader(context, new FirebaseAlarmListener(this, context), 3);
        adLoader.client.notificationId = notiid_fcm;
        adLoader.load(encryptedPayload);
    }
}
