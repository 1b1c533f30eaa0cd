// Stand-in for the AppLovin SDK: the native ad service.
package com.applovin.nativeAds;

import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public class AppLovinNativeAdService {
    public void loadNativeAds(int count, final AppLovinNativeAdLoadListener listener) {
        AppLovinSdk.post(new Runnable() {
            @Override
            public void run() {
                AppLovinNativeAd ad = AppLovinSdk.getTestNativeAd();
                if (ad != null) {
                    listener.onNativeAdsLoaded(Collections.singletonList(ad));
                } else {
                    listener.onNativeAdsFailedToLoad(AppLovinSdk.NO_FILL);
                }
            }
        });
    }

    public void precacheResources(AppLovinNativeAd ad, AppLovinNativeAdPrecacheListener listener) {
        listener.onNativeAdImagesPrecached(ad);
    }
}
