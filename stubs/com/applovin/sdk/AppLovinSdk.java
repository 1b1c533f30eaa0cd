// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk). No ad ever fills: loads end in
// failedToReceiveAd / onNativeAdsFailedToLoad(204), unless a test calls setTestFill(true) (and, for
// native ads, setTestNativeAd).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdService;

public class AppLovinSdk {
    public static final int NO_FILL = 204;
    static boolean fill;
    static AppLovinNativeAd testNativeAd;
    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService();
    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService();

    public static void setTestFill(boolean fill) {
        AppLovinSdk.fill = fill;
    }

    public static void setTestNativeAd(AppLovinNativeAd ad) {
        testNativeAd = ad;
    }


    public static AppLovinNativeAd getTestNativeAd() {
        return fill ? testNativeAd : null;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
