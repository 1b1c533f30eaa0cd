// Stand-in for the AppLovin SDK: a native ad (the stand-in never makes one; a test may).
package com.applovin.nativeAds;

import android.content.Context;

public interface AppLovinNativeAd {
    String getTitle();

    String getDescriptionText();

    String getCtaText();

    void launchClickTarget(Context context);
}
