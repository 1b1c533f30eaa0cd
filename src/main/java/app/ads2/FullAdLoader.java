package app.ads2;

import android.app.Activity;
import android.content.Context;

import app.ads.AdNetwork;
import app.listener.Listener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitials: one cached ad for launch, exit and forced ads, and an alternate one for
 * navigation. A shown ad reports its close to the listener given to show, then loads again.
 */
public class FullAdLoader {
    public static FullAdLoader instance;
    public InterstitialAd interstitialAd;
    public InterstitialAd interstitialAdAlt;

    public static FullAdLoader getInstance() {
        if (instance == null) {
            synchronized (FullAdLoader.class) {
                if (instance == null) {
                    instance = new FullAdLoader();
                }
            }
        }
        return instance;
    }

    public void reloadFullAd(Context context, String adUnitId, Listener listener, boolean notifyListener) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onEvent(AdNetwork.FULL_ADS_ADMOB, "FullAds Id null");
            return;
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AHandlerFullAdListener(this, notifyListener, listener, context, adUnitId));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void reloadFullAdAlt(Context context, String adUnitId, Listener listener, boolean notifyListener) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onEvent(AdNetwork.FULL_ADS_ADMOB, "FullAds Id null");
            return;
        }
        interstitialAdAlt = new InterstitialAd(context);
        interstitialAdAlt.setAdUnitId(adUnitId);
        interstitialAdAlt.setAdListener(new FullAdLoggingListener(this, notifyListener, listener, context, adUnitId));
        interstitialAdAlt.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows whichever of the two cached ads is loaded; with none, the listener hears a failure.
     */
    public void showFullAd(Activity activity, String adUnitId, Listener listener) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new FullAdReloadListener(this, listener, activity, adUnitId));
            interstitialAd.show();
        } else if (interstitialAdAlt != null && interstitialAdAlt.isLoaded()) {
            interstitialAdAlt.setAdListener(new FullAdReloadAltListener(this, listener, activity, adUnitId));
            interstitialAdAlt.show();
        } else {
            listener.onEvent(AdNetwork.FULL_ADS_ADMOB, "FullAds not loaded");
        }
    }
}
