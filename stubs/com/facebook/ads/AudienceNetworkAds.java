// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk). No ad ever
// fills: every load ends in onError(NO_FILL), unless a test calls setTestFill(true).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    static boolean fill;

    public static void setTestFill(boolean fill) {
        AudienceNetworkAds.fill = fill;
    }

    public static void initialize(Context context) {
    }

    static void deliver(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
