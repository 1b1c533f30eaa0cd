/*
 * Turns a server reply into a displayed notification. The reply text is parsed as JSON into a
 * NotificationPayload, its data field is decrypted, and the decrypted string goes to an
 * FcmNotificationCallback, which asks the service to show it. Each step is logged to standard
 * output, and a failed request is only logged.
 */
package app.fcm;

import app.crypto.Decryptor;
import app.update.server.request.ResponseCallback;
import app.payload.NotificationPayload;
import app.promo2.AdResponseCallbacks;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.drasator.shareall.MyFirebaseMessagingService;

public class FcmNotificationHandler implements ResponseCallback
{
    public final MyFirebaseMessagingService service;

    public FcmNotificationHandler(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.service = myFirebaseMessagingService;
    }

    @Override
    public void onSuccess(Object result, int requestId, boolean cached) {
        // Used only to build the log lines for the encrypted and decrypted values.
        String data = "";
        Gson gson = new Gson();
        Decryptor decryptor = new Decryptor();
        NotificationPayload payload = null;
        String json = result.toString();
        AdResponseCallbacks.ResultCallback callback = new FcmNotificationCallback(FcmNotificationHandler.this);
        if (json != null) {
            try {
                payload = gson.fromJson(json, NotificationPayload.class);
                data = AppUtils.newStringBuilder("parsing Notification data encrypt ").append(payload.data).toString();
                System.out.println(data);

                // The decrypted bytes become a String in the platform default charset.
                String decrypted = new String(decryptor.decrypt(payload.data));
                data = "parsing Notification data decrypt value "+decrypted;
                System.out.println(data);
                callback.onResult(decrypted);
            } catch (Exception exObj) 
            {
                // Any exception from parsing or decrypting, such as malformed JSON, is printed
                // here. The callback is then never reached, so no notification appears.
                exObj.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error, int requestId) {
        AppUtils.printConcat("response on notification ERROR ",error,System.out);
    }
}
