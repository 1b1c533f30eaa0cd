/*
 * Turns a loaded native ad into a grid-style view for the content listener. The ad is first stored
 * on the owning AdmobNativeAdvanced. A grid layout is then inflated and filled by the owner's
 * populateGridAdView. Finally it is wrapped in a new LinearLayout, which is passed to attachView.
 */
package app.ads2;

import com.drasator.shareall.R;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.listener.ContentListener;

public class GridNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity context;

    public final ContentListener listener;

    public final AdmobNativeAdvanced owner;

    public GridNativeAdLoadedListener(
            final AdmobNativeAdvanced owner,
            final Activity context,
            final ContentListener listener
    ) {
        super();
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd nativeAd) {

        // Stored before anything else, replacing any earlier ad, so the owner keeps this ad even
        // when no listener receives the view.
        this.owner.nativeAd = nativeAd;
        final LinearLayout layout = new LinearLayout(context);
        // The wrapper is passed as parent with attachToRoot false, so the view gets LinearLayout
        // parameters without being added; addView below adds it.
        final UnifiedNativeAdView adView =
                (UnifiedNativeAdView) this.context.getLayoutInflater().inflate(R.layout.ad_admob_grid, layout, false);

        this.owner.populateGridAdView(nativeAd, adView);

        layout.addView(adView);

        if (this.listener != null) {
            System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>008");
            this.listener.attachView(layout);
        }
    }
}
