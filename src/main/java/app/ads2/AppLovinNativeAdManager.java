package app.ads2;

import android.content.Context;

import app.ads.AdNetwork;
import app.listener.Listener;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * AppLovin interstitials: one cached ad, shown on request; its close reaches the listener given
 * to showFullAds and loads the next one.
 */
public class AppLovinNativeAdManager {
    public static AppLovinNativeAdManager instance;
    public AppLovinAd currentAd;

    public static AppLovinNativeAdManager getInstance() {
        if (instance == null) {
            synchronized (AppLovinNativeAdManager.class) {
                if (instance == null) {
                    instance = new AppLovinNativeAdManager();
                }
            }
        }
        return instance;
    }

    public void loadFullAds(Context context, Listener listener, boolean notifyListener) {
        AppLovinSdk.getInstance(context).getAdService()
                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinLoadListener(this, notifyListener, listener));
    }

    public void showFullAds(Context context, Listener listener) {
        if (currentAd == null) {
            listener.onEvent(AdNetwork.FULL_ADS_APPLOVIN, "FullAds not loaded");
            return;
        }
        AppLovinAd ad = currentAd;
        currentAd = null;
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
        dialog.setAdDisplayListener(new AppLovinDisplayListener(this, listener, context));
        dialog.setAdClickListener(new AppLovinClickListener(this));
        dialog.setAdVideoPlaybackListener(new AppLovinVideoListener(this));
        dialog.showAndRender(ad);
    }
}
