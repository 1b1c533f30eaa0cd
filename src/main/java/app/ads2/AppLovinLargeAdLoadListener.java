/*
 * Connects AppLovin native-ad loading to a ContentListener for the large layout. A failure code
 * goes straight to the listener under ADS_APPLOVIN. A successful ad list goes to LargeAdLayoutTask
 * on the UI thread, and that task uses the manager, context and listener held here.
 */
package app.ads2;

import android.content.Context;

import app.ads.AdNetwork;
import app.listener.ContentListener;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.List;

/**
 * Passes AppLovin native-ad load results to a ContentListener. On success, LargeAdLayoutTask
 * builds the large-style view.
 */
public class AppLovinLargeAdLoadListener implements AppLovinNativeAdLoadListener {

    public final Context context;
    public final ContentListener listener;
    public final AppLovinNativeAds manager;

    public AppLovinLargeAdLoadListener(AppLovinNativeAds adManager, Context ctx, ContentListener lis) {
        this.manager = adManager;
        this.context = ctx;
        this.listener = lis;
    }

    @Override
    public void onNativeAdsFailedToLoad(int i) {
        // The integer error code is passed on as its decimal text, so -1 becomes "-1".
        this.listener.onResult(AdNetwork.ADS_APPLOVIN, String.valueOf(i));
    }

    @Override
    public void onNativeAdsLoaded(List<AppLovinNativeAd> nativeAdList) {
        AppLovinSdkUtils.runOnUiThread(false, new LargeAdLayoutTask(this,nativeAdList));
    }

}
