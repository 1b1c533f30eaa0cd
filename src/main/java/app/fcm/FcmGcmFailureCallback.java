/*
 * Handles the reply to a GCM-related server request for the messaging service. A successful
 * reply's text goes to the service's response handler. A failure is logged and the stored GCM
 * status is set to false.
 */
package app.fcm;

import app.update.server.request.ResponseCallback;
import app.util.AppUtils;

import com.drasator.shareall.MyFirebaseMessagingService;

public class FcmGcmFailureCallback implements ResponseCallback
{

    public final MyFirebaseMessagingService service;

    public FcmGcmFailureCallback(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.service = myFirebaseMessagingService;
    }

    @Override
    public void onSuccess(Object result, int requestId, boolean cached) {
        // result must be non-null, because toString is called on it to get the text for
        // handleGcmResponse.
        MyFirebaseMessagingService.accessResponseHandler(service).handleGcmResponse(service.getApplicationContext(), result.toString());
    }

    @Override
    public void onError(String error, int requestId) {
        AppUtils.printConcat("response GCM Failed receiver ",error,System.out);
        MyFirebaseMessagingService.accessPreferences(service).setGcmStatus(false);
    }
}
