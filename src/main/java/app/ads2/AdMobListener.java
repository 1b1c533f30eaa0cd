/*
 * Bridges AdMob banner events to a ContentListener. A successful load hands the held AdView to
 * attachView, and a failed load reports its error code under the AdMob network tag. Open, close,
 * leave-app and click events do nothing.
 */
package app.ads2;

import app.listener.ContentListener;
import app.ads.AdNetwork;

import java.lang.Exception;
import java.lang.String;

public class AdMobListener extends com.google.android.gms.ads.AdListener {

    public final ContentListener adsListener;
    public final com.google.android.gms.ads.AdView mAdView;

    public AdMobListener(com.google.android.gms.ads.AdView mAdView, ContentListener adsListener) throws Exception {
        this.mAdView = mAdView;
        this.adsListener = adsListener;
        // Either argument being null makes construction throw, so a usable instance holds both.
        if (mAdView == null || adsListener == null)
            throw new Exception("AdView and AppAdsListener cannot be null ");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The integer code is sent as its decimal text, so code 3 arrives as "3".
        adsListener.onResult(AdNetwork.ADS_ADMOB, String.valueOf(i));
    }
    @Override
    public void onAdLoaded() {
        adsListener.attachView(mAdView);
    }
    @Override
    public void onAdOpened() {
    }
    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdLeftApplication() {
    }
    @Override
    public void onAdClicked() {
    }
}
