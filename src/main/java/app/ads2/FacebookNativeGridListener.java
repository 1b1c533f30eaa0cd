/*
 * Renders a Facebook native ad into a caller-supplied grid container once it loads. The grid ad
 * layout is inflated against that container and bound to the ad by the host. It is then added to
 * the container, which is handed to the content listener. Any exception in that sequence, and any
 * SDK error, is reported to the listener as an ADS_FACEBOOK result.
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

public class FacebookNativeGridListener implements NativeAdListener {
    public final Activity activity;
    public final InterstitialHost host;
    public final ContentListener listener;
    public final NativeAd nativeAd;
    public final LinearLayout container;


    public FacebookNativeGridListener(
            InterstitialHost host,
            ContentListener listener,
            Activity activity,
            LinearLayout container,
            NativeAd nativeAd) {
        this.host = host;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflating with the container as parent but attach set to false gives the view
                // the container's layout params without adding it, so the explicit addView below
                // adds it exactly once.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_fb_native_grid, container, false);
                // Binding comes before the view is added, so if the host's binding throws, the
                // container is left unchanged and control goes to the catch.
                host.bindNativeGridAd(nativeAd, adView, container);
                container.addView(adView);
                listener.attachView(container);
        } catch (Exception e) {
            listener.onResult(AdNetwork.ADS_FACEBOOK, e.getMessage());
        }
    }
    @Override public void onError(Ad ad, AdError adError) {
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
