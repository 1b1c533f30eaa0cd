/*
 * Renders a loaded Facebook native ad into a new wrapper layout and hands that wrapper to the
 * content listener. largeLayout picks between the large and medium native ad layouts. Both
 * branches then inflate, bind through the host, add to the wrapper and attach. Exceptions on the
 * way and SDK errors both reach the listener as ADS_FACEBOOK results, so the caller sees one
 * failure path.
 */
package app.ads2;

import com.drasator.shareall.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import app.ads.AdNetwork;
import app.listener.ContentListener;

public class FacebookNativeListener implements NativeAdListener {
    public final Activity activity;
    public final InterstitialHost host;
    public final ContentListener listener;
    public final NativeAd nativeAd;
    public final boolean largeLayout;

    public FacebookNativeListener(
            InterstitialHost host,
            ContentListener listener,
            Activity activity,
            boolean largeLayout,
            NativeAd nativeAd) {
        this.host = host;
        this.listener = listener;
        this.activity = activity;
        this.largeLayout = largeLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // A new wrapper is built for each load, unlike the grid variant, which fills a
            // container supplied by the caller. The wrapper is also the parent passed to inflate
            // and to the host's binding.
            LinearLayout adbackground = new LinearLayout(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Only the layout resource differs between the branches; for example, largeLayout
            // false inflates ad_fb_native_medium and then takes the same steps.
            if (largeLayout) {
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_fb_native_large, adbackground, false);
                host.bindNativeAd(nativeAd, adView, adbackground);
                adbackground.addView(adView);
                listener.attachView(adbackground);
            } else {
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_fb_native_medium, adbackground, false);
                host.bindNativeAd(nativeAd, adView, adbackground);
                adbackground.addView(adView);
                listener.attachView(adbackground);
            }
        } catch (Exception e) {
            listener.onResult(AdNetwork.ADS_FACEBOOK, e.getMessage());
        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        listener.onResult(AdNetwork.ADS_FACEBOOK, adError.getErrorMessage());
    }
    @Override
    public void onAdClicked(Ad ad) {

    }
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
