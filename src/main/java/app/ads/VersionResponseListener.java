/*
 * Handles the version check reply. Success passes the text to handleVersionResponse along with a
 * MasterRequestCallback built on this listener, which gives the handler a way to start the master
 * fetch. On error the stored config is used directly: the default response when the stored master
 * data matches the default marker in any letter case, otherwise the stored master data.
 */
package app.ads;

import app.update.server.request.ResponseCallback;
import app.promo2.AdConstants;
import app.util.AppUtils;

public class VersionResponseListener implements ResponseCallback {

    /**
     * Left package-private because MasterRequestCallback reads it directly.
     */
    final EngineHandler engineHandler;

    public VersionResponseListener(EngineHandler handler) {
        this.engineHandler = handler;
    }

    @Override
    public void onSuccess(Object response, int originator, boolean showUpdateFlag) {
        String message = AppUtils.concatObject("response version OK ", response);
        System.out.println(message);
        engineHandler.mHandler.handleVersionResponse(engineHandler.mContext, response.toString(), new MasterRequestCallback(this));
    }

    @Override
    public void onError(String errorMsg, int originator) {
        String message = AppUtils.concatPair("response version ERROR ", errorMsg);
        System.out.println(message);
        if (engineHandler.adsConfig.getMasterData().equalsIgnoreCase(AdConstants.DEFAULT_VALUE)) {
            engineHandler.mHandler.handleMasterResponse(engineHandler.mContext, engineHandler.adsConfig.getDefaultResponse());
        } else {
            engineHandler.mHandler.handleMasterResponse(engineHandler.mContext, engineHandler.adsConfig.getMasterData());
        }
    }
}
