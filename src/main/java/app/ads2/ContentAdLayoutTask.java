/*
 * Runs on the UI thread after a content load succeeds. It puts the first loaded ad on the shared
 * manager, prepares it, wraps the built content view in a new LinearLayout and hands that to the
 * listener.
 */
package app.ads2;

import android.widget.LinearLayout;

import app.ads.AdNetwork;
import com.applovin.nativeAds.AppLovinNativeAd;

import java.util.List;

public class ContentAdLayoutTask implements Runnable {

    public final AppLovinContentAdLoadListener owner;
    public final List nativeAds;

    public ContentAdLayoutTask(AppLovinContentAdLoadListener owner, List nativeAds) {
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
               ll.addView(this.owner.manager.buildNativeContentView(owner.context));
               owner.listener.attachView(ll);
        } catch (Exception e) {
            this.owner.listener.onResult(AdNetwork.ADS_APPLOVIN,e.getMessage());
        }
    }
};
