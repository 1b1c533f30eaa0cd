/*
 * Takes the decrypted notification text from FirebaseAlarmListener and hands it, with that
 * listener's receiver and Context, to FirebaseAlarmReceiver.dispatchNotification.
 */
package app.notification;

import app.receiver.FirebaseAlarmReceiver;

import app.promo2.AdResponseCallbacks;

public class FirebaseAlarmCallback implements AdResponseCallbacks.ResultCallback {

    public final FirebaseAlarmListener listener;

    public FirebaseAlarmCallback(FirebaseAlarmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String result) {
        // A null result dispatches nothing.
        if (result != null) {
            FirebaseAlarmReceiver.dispatchNotification(listener.receiver, listener.context, result);
        }
    }

}
