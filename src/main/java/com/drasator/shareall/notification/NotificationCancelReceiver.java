/*
 * For broadcasts whose action equals "btn_action", ignoring case, reads the int extra "TYPE_4" (0
 * if absent) and cancels all notifications this app has posted.
 */
package com.drasator.shareall.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationCancelReceiver extends BroadcastReceiver {

    /**
     * Kept per receiver instance and only logged.
     */
    public int actionType = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("NotificationActionReceiver.onReceive ");
        if (intent.getAction().equalsIgnoreCase("btn_action")) {
            actionType = intent.getIntExtra("TYPE_4", 0);
            System.out.println("NotificationCancelReceiver.onReceive" + actionType);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();


        }
    }
}
