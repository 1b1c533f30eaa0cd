// Stand-in for Facebook Audience Network: a native ad. It loads only when a test turned fill on;
// its texts are the ones the test sets in the test* fields.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd implements Ad {
    public static String testAdvertiserName;
    public static String testBodyText;
    public static String testCallToAction;
    private final String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AudienceNetworkAds.deliver(this, adListener);
    }

    public String getAdvertiserName() {
        return testAdvertiserName;
    }

    public String getAdBodyText() {
        return testBodyText;
    }

    public String getAdCallToAction() {
        return testCallToAction;
    }

    public void registerViewForInteraction(View view) {
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        adListener = null;
    }
}
