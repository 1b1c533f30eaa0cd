package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.listener.ContentListener;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;
import com.drasator.shareall.R;

/**
 * AppLovin native ads, shown as content (medium), banner (grid) or large views.
 */
public class AppLovinNativeAds {
    public static AppLovinNativeAds instance;
    public AppLovinNativeAd nativeAd;
    public Context context;

    public static AppLovinNativeAds getInstance() {
        if (instance == null) {
            synchronized (AppLovinNativeAds.class) {
                if (instance == null) {
                    instance = new AppLovinNativeAds();
                }
            }
        }
        return instance;
    }

    /**
     * kind: 0 large, 1 content, 2 banner.
     */
    public void loadNative(Context context, ContentListener listener, int kind) {
        this.context = context;
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        if (kind == 0) {
            sdk.getNativeAdService().loadNativeAds(1, new AppLovinLargeAdLoadListener(this, context, listener));
        } else if (kind == 2) {
            sdk.getNativeAdService().loadNativeAds(1, new AppLovinBannerAdLoadListener(this, context, listener));
        } else {
            sdk.getNativeAdService().loadNativeAds(1, new AppLovinContentAdLoadListener(this, context, listener));
        }
    }

    public static void prepareNativeAd(AppLovinNativeAds manager) {
        AppLovinSdk.getInstance(manager.context).getNativeAdService()
                .precacheResources(manager.nativeAd, new NativeAdPrecacheListener(manager));
    }

    public View buildNativeContentView(Context context) {
        return buildView(context, R.layout.ad_fb_native_medium);
    }

    public View buildNativeBannerView(Context context) {
        return buildView(context, R.layout.ad_fb_native_grid);
    }

    public View buildNativeLargeView(Context context) {
        return buildView(context, R.layout.ad_fb_native_large);
    }

    public final View buildView(Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        ((TextView) view.findViewById(R.id.fb_native_title)).setText(nativeAd.getTitle());
        ((TextView) view.findViewById(R.id.fb_native_body)).setText(nativeAd.getDescriptionText());
        Button action = view.findViewById(R.id.fb_native_action);
        action.setText(nativeAd.getCtaText());
        action.setOnClickListener(new AppLovinNativeAdClickListener(this, nativeAd, context));
        return view;
    }
}
