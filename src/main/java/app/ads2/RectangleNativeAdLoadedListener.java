/*
 * Turns a loaded native ad into a rectangle view for the content listener. The ad is stored on the
 * owning AdmobNativeAdvanced. A rectangle layout is then inflated and filled by the owner's
 * populateAppInstallImageView. It is wrapped in a new LinearLayout and passed to attachView.
 */
package app.ads2;

import com.drasator.shareall.R;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.listener.ContentListener;

public class RectangleNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity context;

    public final ContentListener listener;

    public final AdmobNativeAdvanced owner;

    public RectangleNativeAdLoadedListener(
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

        // Set first so the owner's current ad is this one, replacing any earlier ad, whether or
        // not a listener is present.
        this.owner.nativeAd = nativeAd;
        final LinearLayout layout = new LinearLayout(context);
        // With attachToRoot false the wrapper only supplies layout parameters; the addView below
        // is what actually nests the ad view.
        final UnifiedNativeAdView adView =
                (UnifiedNativeAdView) this.context.getLayoutInflater().inflate(R.layout.ad_admob_native_rectangle, layout, false);

        this.owner.populateAppInstallImageView(nativeAd, adView);

        layout.addView(adView);

        if (this.listener != null) {
            this.listener.attachView(layout);
        }
    }
}
