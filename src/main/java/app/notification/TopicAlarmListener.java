/*
 * Handles the server response for the topic notification fetch. The body is parsed into
 * NotificationPayload, its data field is decrypted with Decryptor, and the text goes through
 * TopicAlarmCallback to TopicAlarmReceiver. The flow matches FirebaseAlarmListener but ends at the
 * topic receiver.
 */
package app.notification;

import android.content.Context;

import app.receiver.TopicAlarmReceiver;

import app.crypto.Decryptor;
import app.update.server.request.ResponseCallback;
import app.payload.NotificationPayload;
import app.promo2.AdResponseCallbacks;
import app.util.AppUtils;

import com.google.gson.Gson;

public class TopicAlarmListener implements ResponseCallback {
    public final TopicAlarmReceiver receiver;
    public final Context context;

    public TopicAlarmListener(TopicAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onSuccess(Object response, int responseCode, boolean fromCache) {
        Gson gson = new Gson();
        Decryptor decrypter = new Decryptor();
        String responseMessSt = response.toString();
        // Built around this listener so that the callback can reach receiver and context.
        AdResponseCallbacks.ResultCallback resultCallback = new TopicAlarmCallback(this);

        if (responseMessSt != null) {

            // the payload's "data" field is encrypted; decrypt it before handing it on
            NotificationPayload notificationPayload = gson.fromJson(responseMessSt, NotificationPayload.class);
            System.out.println(AppUtils.newStringBuilder("parsing Notification data encrypt ").append(notificationPayload.data).toString());
            // Parsing happens before this try, so malformed JSON escapes onSuccess. Decrypt
            // failures are printed, and no notification follows.
            try {
                // The bytes are decoded with the platform's default charset.
                String value = new String(decrypter.decrypt(notificationPayload.data));

                System.out.println("parsing Notification data decrypt value " + value);
                resultCallback.onResult(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only logs the error text. The status code is unused, and no notification is dispatched.
     */
    @Override
    public void onError(String error, int statusCode) {
        AppUtils.printTwoStrings("response on notification ERROR ", error, System.out);
    }
}
