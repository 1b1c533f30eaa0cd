/*
 * Links a version check to the master request: when asked to start it, it reaches the engine
 * handler through the version listener and fetches the ads config.
 */
package app.ads;

import app.promo2.AdResponseCallbacks;

public class MasterRequestCallback implements AdResponseCallbacks.RequestCallback {

    private final VersionResponseListener versionListener;

    public MasterRequestCallback(VersionResponseListener versionListener) {
        this.versionListener = versionListener;
    }

    @Override
    public void startMasterRequest() {
        System.out.println("checking version flow domasterRequest");
        versionListener.engineHandler.fetchAdsConfig();
    }
}
