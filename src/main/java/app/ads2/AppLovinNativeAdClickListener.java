/*
 * Opens an AppLovin native ad's click target when a view is tapped, using the ad and Context
 * captured at construction.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;

public class AppLovinNativeAdClickListener implements View.OnClickListener {

    public final Context context;
    public final AppLovinNativeAd nativeAd;

    public AppLovinNativeAdClickListener(AppLovinNativeAds adManager, AppLovinNativeAd ad, Context ctx) {
        this.nativeAd = ad;
        this.context = ctx;
    }

    @Override
    public void onClick(View v) {
        // The stored context is used here, not the clicked view's own context.
        this.nativeAd.launchClickTarget(this.context);
    }
}
