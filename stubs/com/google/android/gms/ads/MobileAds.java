// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, the v19 API the app calls).
// No ad ever fills: every load ends in onAdFailedToLoad(3), unless a test calls setTestFill(true)
// (and, for native ads, setTestNativeAd); then loads succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final int ERROR_CODE_NO_FILL = 3;
    static boolean fill;
    static UnifiedNativeAd testNativeAd;

    public static void setTestFill(boolean fill) {
        MobileAds.fill = fill;
    }

    public static void setTestNativeAd(UnifiedNativeAd ad) {
        testNativeAd = ad;
    }

    public static void initialize(Context context, String appId) {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus());
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A shown full-screen ad stays up this long.
     */
    static void postDelayed(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 5000);
    }

    static void deliver(final AdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
