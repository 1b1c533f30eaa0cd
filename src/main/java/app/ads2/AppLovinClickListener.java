/*
 * Receives AppLovin ad-click callbacks and only prints a trace line; the manager passed to the
 * constructor is not kept.
 */
package app.ads2;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public class AppLovinClickListener implements AppLovinAdClickListener{
    public AppLovinClickListener(AppLovinNativeAdManager appLovinNativeAdManager) {
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        System.out.println("AppLovinAdsProvider.adClicked");
    }
}
