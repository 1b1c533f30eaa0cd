/*
 * Receives the master config reply and hands its text to the handler's handleMasterResponse with
 * the engine's context. On error it clears the pending new version and feeds stored data instead.
 * That is the built-in default response when the stored master data equals the default marker, and
 * otherwise the stored master data, so handleMasterResponse is called on both paths.
 */
package app.ads;

import app.update.server.request.ResponseCallback;
import app.promo2.AdConstants;
import app.util.AppUtils;

public class MasterResponseListener implements ResponseCallback {

    private final EngineHandler engineHandler;

    public MasterResponseListener(EngineHandler handler) {
        this.engineHandler = handler;
    }

    @Override
    public void onSuccess(Object response, int originator, boolean showUpdateFlag) {
        String message = AppUtils.newStringBuilder("response master OK ").append(response.toString()).append(" :").append(originator).toString();
        System.out.println(message);
        engineHandler.mHandler.handleMasterResponse(engineHandler.mContext, response.toString());
    }

    @Override
    public void onError(String errorMsg, int originator) {
        System.out.println("response master Failed " + errorMsg + " :type " + originator);
        // No master reply was taken, so the new version stays unstored and is asked for again.
        engineHandler.mHandler.newVersion = null;
        // The case-insensitive comparison means the stored marker in any letter case selects the
        // default response.
        if (engineHandler.adsConfig.getMasterData().equalsIgnoreCase(AdConstants.DEFAULT_VALUE)) {
            engineHandler.mHandler.handleMasterResponse(engineHandler.mContext, engineHandler.adsConfig.getDefaultResponse());
        } else {
            engineHandler.mHandler.handleMasterResponse(engineHandler.mContext, engineHandler.adsConfig.getMasterData());
        }
    }
}
