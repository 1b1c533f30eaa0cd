/*
 * Receives a loaded AdMob unified native ad and stores it on the owning AdmobNativeAdvanced. It
 * inflates the large native layout and has the owner populate it. The result, wrapped in a new
 * LinearLayout, goes to the ContentListener.
 */
package app.ads2;

import com.drasator.shareall.R;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.listener.ContentListener;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ContentListener listener;
    public final AdmobNativeAdvanced admobAd;
    public final Activity activity;

    public NativeAdLoadedListener(AdmobNativeAdvanced admobAd, Activity activity, ContentListener listener) {
        this.admobAd = admobAd;
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The ad is stored on the owner before rendering, so the owner keeps it even when no
        // listener is set.
        admobAd.nativeAd = nativeAd;

        LinearLayout container = new LinearLayout(activity);
        // Passing false with the container only supplies layout params, so addView below attaches
        // the view just once.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_admob_native_large, container, false);

        admobAd.populateAppInstallAdView(nativeAd,adView);
        container.addView(adView);

        // With a null listener the ad is still populated but never shown.
        if(listener!=null)
            listener.attachView(container);
    }
}
