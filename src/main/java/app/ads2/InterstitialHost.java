package app.ads2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdNetwork;
import app.listener.ContentListener;
import app.listener.Listener;

import com.drasator.shareall.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

/**
 * Facebook Audience Network: banners, natives and the cached interstitial.
 */
public class InterstitialHost {
    public static InterstitialHost instance;
    /**
     * The native ad last shown; NativeAdClickListener registers its view on a tap.
     */
    public static NativeAd nativeAd;
    public InterstitialAd interstitialAd;

    public static InterstitialHost getInstance() {
        if (instance == null) {
            synchronized (InterstitialHost.class) {
                if (instance == null) {
                    instance = new InterstitialHost();
                }
            }
        }
        return instance;
    }

    public void loadBanner(Activity activity, String placementId, ContentListener listener) {
        if (placementId == null || placementId.isEmpty()) {
            listener.onResult(AdNetwork.ADS_FACEBOOK, "Banner Id null");
            return;
        }
        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        try {
            adView.setAdListener(new FacebookBannerListener(adView, listener));
            adView.loadAd();
        } catch (Exception e) {
            listener.onResult(AdNetwork.ADS_FACEBOOK, e.getMessage());
        }
    }

    public void loadNative(Activity activity, String placementId, ContentListener listener, boolean largeLayout) {
        NativeAd ad = new NativeAd(activity, placementId);
        ad.setAdListener(new FacebookNativeListener(this, listener, activity, largeLayout, ad));
        ad.loadAd();
    }

    public void loadNativeGrid(Activity activity, String placementId, ContentListener listener, LinearLayout container) {
        NativeAd ad = new NativeAd(activity, placementId);
        ad.setAdListener(new FacebookNativeGridListener(this, listener, activity, container, ad));
        ad.loadAd();
    }

    public void bindNativeAd(NativeAd ad, LinearLayout adView, LinearLayout background) {
        nativeAd = ad;
        ((TextView) adView.findViewById(R.id.fb_native_title)).setText(ad.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.fb_native_body)).setText(ad.getAdBodyText());
        Button action = adView.findViewById(R.id.fb_native_action);
        action.setText(ad.getAdCallToAction());
        action.setOnClickListener(new NativeAdClickListener(this, adView));
        ad.registerViewForInteraction(adView);
    }

    public void bindNativeGridAd(NativeAd ad, LinearLayout adView, ViewGroup container) {
        bindNativeAd(ad, adView, null);
    }

    public void loadInterstitial(String placementId, Activity activity, Listener listener, boolean notifyListener) {
        interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new FacebookInterstitialListener(this, placementId, activity, listener, notifyListener));
        interstitialAd.loadAd();
    }

    /**
     * Shows the cached interstitial; its dismissal reaches the listener given here.
     */
    public void showInterstitial(String placementId, Activity activity, Listener listener) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.setAdListener(new InterstitialDismissBridge(this, listener));
            interstitialAd.show();
        } else {
            listener.onEvent(AdNetwork.FULL_ADS_FACEBOOK, "Interstitial not loaded");
        }
    }

    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
