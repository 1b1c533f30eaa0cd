/*
 * Receives the result of a referral server request. On success it logs and hands the response's
 * toString text, with the engine's context, to the engine handler's referral method. On failure it
 * logs the error and clears the stored referrer status.
 */
package app.ads;

import app.update.server.request.ResponseCallback;

public class ReferralResponseListener implements ResponseCallback {

    private final EngineHandler engineHandler;
    public ReferralResponseListener(EngineHandler engineHandler) {
        this.engineHandler = engineHandler;
    }

    @Override
    public void onSuccess(Object response, int responseCode, boolean isNew) {
        System.out.println("response referal success ");
        engineHandler.mHandler.handleReferralResponse(engineHandler.mContext, response.toString());
    }

    @Override
    public void onError(String error, int errorCode) {
        String msg = "response referal Failed app launch 1 " + error;
        System.out.println(msg);
        engineHandler.prefs.setReferrerStatus(false);
    }
}
