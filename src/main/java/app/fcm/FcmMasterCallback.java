/*
 * Handles the reply to a master-data request for the messaging service, and every path ends by
 * passing some master response to the response handler. A success forwards the reply text with its
 * request id logged. A failure falls back to master data stored earlier or, if none is stored, to
 * a built-in default response, so the handler always gets something to work on.
 */
package app.fcm;

import android.content.Context;

import app.update.server.request.ResponseCallback;
import app.promo2.AdConstants;
import app.util.AppUtils;

import com.drasator.shareall.MyFirebaseMessagingService;

public class FcmMasterCallback implements ResponseCallback
{

    public final MyFirebaseMessagingService service;

    /**
     * Context passed to handleMasterResponse on the success path and on both fallback paths.
     */
    public final Context appContext;

    public FcmMasterCallback(MyFirebaseMessagingService myFirebaseMessagingService, Context context) {
        this.service = myFirebaseMessagingService;
        this.appContext = context;
    }

    @Override
    public void onSuccess(Object result, int requestId, boolean cached) {
        String temp = AppUtils.newStringBuilder("response master OK from firebase ").append(result.toString()).append(" :").append(requestId).toString();
        System.out.println(temp);
        MyFirebaseMessagingService.accessResponseHandler(service).handleMasterResponse(appContext, result.toString());
    }


    @Override
    public void onError(String error, int requestId) {
        String temp = "response master Failed  from firebase "+error+" :type "+requestId;
        System.out.println(temp);

        // Stored master data counts as absent when it equals AdConstants.DEFAULT_VALUE, ignoring
        // case; otherwise it is replayed as if the server had returned it.
        if (!MyFirebaseMessagingService.accessAdConstants(service).getMasterData().equalsIgnoreCase(AdConstants.DEFAULT_VALUE)){
            MyFirebaseMessagingService.accessResponseHandler(service).handleMasterResponse(appContext, MyFirebaseMessagingService.accessAdConstants(service).getMasterData());

        }else {
            // With nothing stored, a new AdConstants built on the same context supplies the
            // default response.
            MyFirebaseMessagingService.accessResponseHandler(service).handleMasterResponse(appContext, new AdConstants(appContext).getDefaultResponse());
        }

    }
}
