/*
 * Receives decrypted notification text and asks the messaging service to show it, reaching the
 * service through the FcmNotificationHandler that created it.
 */
package app.fcm;

import app.promo2.AdResponseCallbacks;

import com.drasator.shareall.MyFirebaseMessagingService;

public class FcmNotificationCallback implements AdResponseCallbacks.ResultCallback
{
    public final FcmNotificationHandler handler;

    public FcmNotificationCallback(FcmNotificationHandler fcmNotificationHandler) {
        this.handler = fcmNotificationHandler;
    }

    @Override
    public void onResult(String decrypted) {
        // A null result means there is nothing to display, so no notification is raised.
        if (decrypted != null) {
            MyFirebaseMessagingService.accessShowNotification(handler.service, decrypted);
        }
    }
}
