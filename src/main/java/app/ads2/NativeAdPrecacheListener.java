/*
 * Receives AppLovin's image and video precaching callbacks for native ads. Each callback, success
 * or failure, has an empty body, so precache results change no state here.
 */
package app.ads2;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;

public class NativeAdPrecacheListener implements AppLovinNativeAdPrecacheListener {
    public NativeAdPrecacheListener(AppLovinNativeAds manager) {
    }

    @Override
    public void onNativeAdImagePrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {
    }

    @Override
    public void onNativeAdImagesPrecached(AppLovinNativeAd nativeAd) {
    }

    @Override
    public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {
    }

    @Override
    public void onNativeAdVideoPreceached(AppLovinNativeAd nativeAd) {
    }
}
