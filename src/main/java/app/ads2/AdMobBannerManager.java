/*
 * Loads AdMob adaptive banners through one process-wide instance, which starts the Mobile Ads SDK
 * when it is first built. getInstance builds that instance on the first call and returns it
 * afterwards, so later calls don't use the context they pass. loadBanner sizes a new AdView to the
 * screen width, builds a request, and hands results to an AdMobListener bound to that view and the
 * caller's ContentListener. Only a missing unit id or an exception thrown during the call is
 * reported directly here.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import app.ads.AdNetwork;
import app.listener.ContentListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AdMobBannerManager {
    public static AdMobBannerManager instance = null;

    public AdMobBannerManager(Context context) {
        // The completion listener ignores the status, and loadBanner doesn't wait for
        // initialization to finish.
        InitializationListener listener1 = new InitializationListener(this);
        // Initialize the ads SDK with the completion listener
        MobileAds.initialize(context, listener1);
    }

    public static AdMobBannerManager getInstance(Context context) {
        // Checked again inside the class lock, so two threads that both pass the first check still
        // build only one instance.
        if (instance == null) {
            synchronized (AdMobBannerManager.class) {
                if (instance == null) {
                    instance = new AdMobBannerManager(context);
                }
            }
        }
        return instance;
    }

    public void loadBanner(Activity activity, String sAdUnitId, ContentListener contentListener) {
        // The null test comes first, so equals never runs on null. An empty id is reported the
        // same way, and no view is created.
        if (sAdUnitId == null || sAdUnitId.equals("")) {
            contentListener.onResult(AdNetwork.ADS_ADMOB, "Banner Id null");
            return;
        }
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(sAdUnitId);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels divided by density gives the width in dp. For example, 1080 px at density 2.75 is
        // about 392.7, which the cast below truncates to 392.
        float dpWidth = (outMetrics.widthPixels / outMetrics.density);
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) dpWidth);
        mAdView.setAdSize(size);


        AdRequest.Builder builder = new AdRequest.Builder();

        // Each listed device id receives test ads instead of live ones when it makes this request.
        builder
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder
                .addTestDevice("CEDC45B762023FC46F0D307934A87759");
        builder
                .addTestDevice("FB491E36133BDB0BDC0077778D4A8507");
        builder
                .addTestDevice("AFAB090676092E336EAE7237E87C32A5");
        builder
                .addTestDevice("2ABA7C9256C8E53AAEAC1B527849DFD3");
        builder
                .addTestDevice("0B581D9E79B67305B4817FF96CEAF746");
        builder
                .addTestDevice("6036F888D6FDD8FACCEB6A78822A6CC1");
        builder
                .addTestDevice("81734537958DADAC9C314D45D6D6C039");
        builder
                .addTestDevice("6C9FB01EEDA5E8C9AB9D4C93DA0A26D6");
        builder
                .addTestDevice("1A22FED2D941F91E890BDFB6B9BB055C");
        builder
                .addTestDevice("D9EABDB2CA731F6DE5F54F6FB09B9E76");
        builder
                .addTestDevice("F5613A82C30D0E23E78E5C20FBAF5E3E");
        builder
                .addTestDevice("52A3459979448355CF71C343158DB35C");
        builder
                .addTestDevice("3EDAA4D8ACD0ED8F97EEB588D055BF31");
        builder
                .addTestDevice("91A5EBA8F1BFE77E2B651A3B0BFD5141");
        builder
                .addTestDevice("51F0D1C139E361B3416003A14D5C041C");
        builder
                .addTestDevice("3B56C83A3034B0A92C35452E82B5AF96");
        builder
                .addTestDevice("265106DAF956F1951CBFCE51D0E3C425CB");
        builder
                .addTestDevice("77B7C894D8FFC3E87BFB7E20AD4B2851");
        builder
                .addTestDevice("6AAB22FC94ECA083552387A320364AF7");
        builder
                .addTestDevice("1AFD88BD80A35BE3CF39500A9C2E2F6C");
        builder
                .addTestDevice("6D5FC131DF32C8F6F81C22A5BB070031");

        AdRequest adRequest = builder.build();
        // Only setAdListener and loadAd are guarded. The exception message, which may be null,
        // goes to the listener, and later load outcomes come through AdMobListener.
        try {
            mAdView.setAdListener(new AdMobListener(mAdView, contentListener));
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            contentListener.onResult(AdNetwork.ADS_ADMOB, e.getMessage());
            e.printStackTrace();
        }
    }

}
