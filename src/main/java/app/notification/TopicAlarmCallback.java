/*
 * Forwards the decrypted topic notification text from TopicAlarmListener, together with its
 * receiver and Context, to TopicAlarmReceiver.dispatchNotification.
 */
package app.notification;

import app.receiver.TopicAlarmReceiver;

import app.promo2.AdResponseCallbacks;

public class TopicAlarmCallback implements AdResponseCallbacks.ResultCallback {

    public final TopicAlarmListener listener;

    public TopicAlarmCallback(TopicAlarmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String result) {
        // A null result dispatches nothing.
        if (result != null) {
            TopicAlarmReceiver.dispatchNotification(listener.receiver, listener.context, result);
        }
    }

}
