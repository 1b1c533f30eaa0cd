/*
 * Handles the result of connecting to the Play install referrer client for the engine. On an OK
 * code it reads the referrer details and logs them with the stored consent status and date. It
 * then saves the referrer string under "key_referrerId_3", calls fetchTopicConfig and closes the
 * client connection. If anything in that path throws, it stores "NA" for the referrer and clears
 * the referrer status instead. Every other response code is only logged.
 */
package app.ads;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.consent.ConsentManager;

public class InstallReferrerListener implements InstallReferrerStateListener {

    private final EngineHandler engineHandler;
    public InstallReferrerListener(EngineHandler engineHandler) {
        this.engineHandler = engineHandler;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    try {
                        // getInstallReferrer may throw; that exception is handled by the catch
                        // below rather than left to escape to the caller.
                        ReferrerDetails installReferrer = engineHandler.installReferrerClient.getInstallReferrer();
                        String referrerId = installReferrer.getInstallReferrer();
                        String msg = "EngineHandler New InstallReferrer response ok.. " + referrerId +"  "+installReferrer.getReferrerClickTimestampSeconds() +"  "+installReferrer.getInstallBeginTimestampSeconds()+"  "+installReferrer.getGooglePlayInstantParam();
                        msg =  msg+"  "+engineHandler.prefs.getConsentStatus()+"  "+engineHandler.prefs.getConsentDate();
                        System.out.println(msg);
                        ConsentManager prefs = engineHandler.prefs;
                        prefs.editor.putString("key_referrerId_3", referrerId);
                        prefs.editor.commit();
                        // The referrer is committed before fetchTopicConfig is called, so the new
                        // value is already in preferences when the fetch starts.
                        EngineHandler.fetchTopicConfig(engineHandler);
                        engineHandler.installReferrerClient.endConnection();
                    } catch (Exception e) {
                        // A throw from the fetch or from endConnection also lands here, so "NA"
                        // can overwrite an id that was just saved. endConnection is not reached on
                        // this path.
                        ConsentManager prefs = engineHandler.prefs;
                        prefs.editor.putString("key_referrerId_3", "NA");
                        prefs.editor.commit();
                        engineHandler.prefs.setReferrerStatus(false);
                    }
                    break;
                // Codes other than OK store nothing and leave the referrer status as it was.
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    System.out.println("EngineHandler New InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                    break;
                case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                    System.out.println("EngineHandler New InstallReferrer Response.DEVELOPER_ERROR");
                    break;
                case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                    System.out.println("EngineHandler New InstallReferrer Response.SERVICE_DISCONNECTED");
                    break;
                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                    System.out.println("EngineHandler New InstallReferrer Response.SERVICE_UNAVAILABLE");
                    break;
            }

    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Only logs the disconnect; no reconnect is attempted here.
        System.out.println("EngineHandler.onInstallReferrerServiceDisconnected ");
    }
}
