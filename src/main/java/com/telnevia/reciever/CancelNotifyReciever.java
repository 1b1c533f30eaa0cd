/*
 * Handles broadcasts whose action is "cancel_btn", compared without case, by cancelling every
 * notification this app has posted. The "type_id" extra, 0 when absent, is stored and logged but
 * does not pick which notification goes.
 */
package com.telnevia.reciever;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CancelNotifyReciever extends BroadcastReceiver {

    public int typeId;

    @Override
    public void onReceive(Context context, Intent intent) {


        if (intent.getAction() != null) {
            if (intent.getAction().equalsIgnoreCase("cancel_btn")) {

                typeId = intent.getIntExtra("type_id", 0);

                System.out.println("CancelNotifyReciever.onReceive " + typeId);

                NotificationManager nMgr = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                nMgr.cancelAll();


            }
        }
    }
}
