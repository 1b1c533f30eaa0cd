/*
 * Follows a Facebook interstitial through its lifecycle for an app listener. A load or an error
 * reaches the listener only when notifyListener is set. Dismissing the ad asks the host to load a
 * new interstitial for the same placement and activity. Display only logs, and clicks and
 * impressions do nothing.
 */
package app.ads2;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads.AdNetwork;
import app.listener.Listener;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final Listener listener;
    public final boolean notifyListener;
    public final String placementId;
    public final Activity activity;
    public final InterstitialHost host;

    public FacebookInterstitialListener(InterstitialHost host,String placementId,Activity activity,Listener listener,boolean notifyListener){
        this.host=host;
        this.placementId=placementId;
        this.activity=activity;
        this.listener=listener;
        this.notifyListener=notifyListener;
    }
    @Override
    public void onError(Ad ad, AdError adError)
    {
        if(notifyListener) {
            listener.onEvent(AdNetwork.FULL_ADS_FACEBOOK, adError.getErrorMessage());
        }
    }
    @Override
    public void onAdLoaded(Ad ad)
    {
        if(notifyListener)
        listener.onOpened();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("Hello showFullAdsOnExit fullads checked 0010");

    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        System.out.println("Hello showFullAdsOnExit fullads checked 009");
        // The placement, activity and listener captured at construction are reused so the next ad
        // targets the same slot, with false passed as the reload's notification flag.
        host.loadInterstitial(placementId, activity,listener,false);
    }
}
