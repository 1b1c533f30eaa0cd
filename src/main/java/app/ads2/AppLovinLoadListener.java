/*
 * Handles the result of an AppLovin ad load. A received ad is stored on the shared manager as its
 * current ad. The app listener hears of success or failure only when notifyListener was set.
 */
package app.ads2;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import app.ads.AdNetwork;
import app.listener.Listener;

public class AppLovinLoadListener implements AppLovinAdLoadListener{
    public final AppLovinNativeAdManager manager;
    /**
     * When false, both success and failure stay silent, but a received ad is still stored on the
     * manager.
     */
    public final boolean notifyListener;
    public final Listener listener;

    public AppLovinLoadListener(AppLovinNativeAdManager manager,boolean notifyListener,Listener listener){
        this.manager=manager;
        this.notifyListener=notifyListener;
        this.listener=listener;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        try {
            manager.currentAd = appLovinAd;
            if(notifyListener) {
                listener.onOpened();
            }
            System.out.println("AppLovinAdsProvider.adReceived");
        }catch (Exception e){listener.onEvent(AdNetwork.FULL_ADS_APPLOVIN,e.getMessage());}
    }

    @Override
    public void failedToReceiveAd(int i) {
        System.out.println("AppLovinAdsProvider.failedToReceiveAd");
        if(notifyListener) {
            // The SDK error code is passed on as its decimal string, e.g. 5 becomes "5".
            listener.onEvent(AdNetwork.FULL_ADS_APPLOVIN, String.valueOf(i));
        }
    }
}
