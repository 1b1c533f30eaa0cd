/*
 * Handles the server reply to sendTopicList by decrypting the wrapper's data field and handing it
 * through TopicResultCallback to EngineHandler.processTopicResponse, or on a network error
 * clearing the registration flag.
 */
package app.ads;

import app.crypto.Decryptor;
import app.update.server.request.ResponseCallback;
import app.payload.NotificationPayload;

import com.google.gson.Gson;

public class FcmTopicResponseListener implements ResponseCallback {
    public final EngineHandler engineHandler;
    public FcmTopicResponseListener(EngineHandler engineHandler) {
        this.engineHandler = engineHandler;
    }
    @Override
    public void onSuccess(Object response, int statusCode, boolean requeryTag) {
        System.out.println("response FCM topic " + response);

        Gson gson = new Gson();
        Decryptor encryptor = new Decryptor();
        String responseString = response.toString();
        TopicResultCallback callback = new TopicResultCallback(this);

        if (responseString != null) {
            NotificationPayload payload = gson.fromJson(responseString, NotificationPayload.class);


            String valueenc = "parsing FCMTopicData data encrypt " + payload.data;
            System.out.println(valueenc);

            try {
                // Any exception from decryption or from processTopicResponse is logged here and
                // the reply is dropped, with stored flags left as they were.
                String responseData = new String(encryptor.decrypt(payload.data));


                String value = "parsing FCMTopicData data decrypt value " + responseData;
                System.out.println(value);

                callback.onResult(responseData); // Callback with the result

            } catch (Exception e) {

                String exception = "parsing FCMTopicData Exception  " + e.getMessage();
                System.out.println(exception);
            }
        }


    }

    @Override
    public void onError(String error, int errorCode) {

        System.out.println("response FCM topic Failed receiver " + error);

        // Clearing the flag defeats createTopics' early return, so the next call subscribes and
        // sends again even for the same version.
        engineHandler.prefs.editor.putBoolean("_register_all_topics", false);
        engineHandler.prefs.editor.commit();

    }
}
