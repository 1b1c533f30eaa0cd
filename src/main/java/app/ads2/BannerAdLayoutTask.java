/*
 * Runs on the UI thread after a banner load succeeds. It puts the first loaded ad on the shared
 * manager, prepares it, wraps the built banner view in a new LinearLayout and hands that to the
 * listener.
 */
package app.ads2;

import android.widget.LinearLayout;

import app.ads.AdNetwork;
import com.applovin.nativeAds.AppLovinNativeAd;

import java.util.List;

public class BannerAdLayoutTask implements Runnable {

    public final AppLovinBannerAdLoadListener owner;
    public final List nativeAds;

    public BannerAdLayoutTask(AppLovinBannerAdLoadListener owner, List nativeAds) {
        this.owner = owner;
        this.nativeAds = nativeAds;
    }

    @Override
    public void run() {
        try {
            // The manager's nativeAd is set before prepareNativeAd and the view builder run on
            // that manager. An empty list makes get(0) throw, and the catch reports the exception
            // message, which can be null, to onResult.
            owner.manager.nativeAd = (AppLovinNativeAd) this.nativeAds.get(0);
            AppLovinNativeAds.prepareNativeAd(this.owner.manager);
            LinearLayout ll=new LinearLayout(owner.context);
            ll.addView(this.owner.manager.buildNativeBannerView(owner.context));
            owner.listener.attachView(ll);
        } catch (Exception e) {
            this.owner.listener.onResult(AdNetwork.ADS_APPLOVIN, e.getMessage());
        }
    }
}
