/*
 * Passes a decrypted topic reply from FcmTopicResponseListener to its EngineHandler's
 * processTopicResponse, ignoring null results.
 */
package app.ads;

import app.promo2.AdResponseCallbacks;

public class TopicResultCallback implements AdResponseCallbacks.ResultCallback {
    public final FcmTopicResponseListener fcmListener;

    public TopicResultCallback(FcmTopicResponseListener fcmListener) {
        this.fcmListener = fcmListener;
    }

    @Override
    public void onResult(String responseData) {
        if (responseData != null) {

            fcmListener.engineHandler.processTopicResponse(responseData);

        }
    }
}
