/*
 * Reacts to an AppLovin full-screen ad being shown or hidden. Showing only logs. Hiding tells the
 * app listener the ad closed, then asks the shared manager to load the next full ad with false as
 * its notification flag.
 */
package app.ads2;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import app.listener.Listener;

public class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    public final AppLovinNativeAdManager manager;
    public final Listener listener;
    public final Context context;

    public AppLovinDisplayListener(AppLovinNativeAdManager manager,Listener listener,Context context){
        this.manager=manager;
        this.listener=listener;
        this.context=context;
    }
    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        System.out.println("AppLovinAdsProvider.adDisplayed");
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        System.out.println("AppLovinAdsProvider.adHidden");
        // onClosed runs before the reload is started, so the caller learns of the close whatever
        // the reload then does.
        listener.onClosed();

        manager.loadFullAds(context, listener,false);

    }
}
