/*
 * Receives AppLovin video playback callbacks: playback start is ignored, and playback end only
 * logs its boolean argument while the double argument goes unused.
 */
package app.ads2;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinVideoListener implements AppLovinAdVideoPlaybackListener{
    public AppLovinVideoListener(AppLovinNativeAdManager appLovinNativeAdManager) {
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {

    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
        System.out.println("AppLovinAdsProvider.videoPlaybackEnded "+b);
    }
}
