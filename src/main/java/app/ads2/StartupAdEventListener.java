/*
 * Receives StartApp load callbacks. A received ad is only logged, while a failed load is logged
 * and reported to the listener as an event.
 */
package app.ads2;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.ads.AdNetwork;
import app.listener.Listener;

public class StartupAdEventListener implements AdEventListener {

    public final Listener listener;

    public StartupAdEventListener(
            final StartupAdsHolder startupAdsProvider,
            final Listener listener
    ) {
        this.listener = listener;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        System.out.println("StartupAdsProvider.onReceiveAd ");
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        System.out.println("StartupAdsProvider.onFailedToReceiveAd ");
        // The listener must be non-null here since it is not checked. The event carries the
        // full-screen StartApp network id and a fixed message.
        listener.onEvent(AdNetwork.FULL_ADS_STARTUP, "Video Ads Failed");
    }
}
