/*
 * Receives the result of a GCM server request. On success it passes the response's toString text,
 * with the engine's context, to the engine handler. On error it logs the message and clears the
 * stored GCM status.
 */
package app.ads;

import app.update.server.request.ResponseCallback;

public class GcmReceiverCallback implements ResponseCallback {
    private final EngineHandler engineHandler;

    public GcmReceiverCallback(EngineHandler engineHandler) {
        this.engineHandler = engineHandler;
    }

    @Override
    public void onSuccess(Object response, int responseCode, boolean isNew) {
        engineHandler.mHandler.handleGcmResponse(engineHandler.mContext, response.toString());
    }

    @Override
    public void onError(String error, int errorCode) {
        System.out.println("response GCM Failed receiver " + error);
        engineHandler.prefs.setGcmStatus(false);
    }
}
