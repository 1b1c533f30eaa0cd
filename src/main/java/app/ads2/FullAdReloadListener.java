/*
 * Handles only the close of an AdMob full-screen ad: it tells the Listener the ad closed, then
 * asks reloadFullAd, not the alternate reload, for the next ad on the same unit. Load results and
 * other events keep AdListener's defaults.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import app.listener.Listener;

import com.google.android.gms.ads.AdListener;

public class FullAdReloadListener extends AdListener {
    public final FullAdLoader loader;
    public final Listener listener;
    public final Context context;
    public final String adUnitId;

    public FullAdReloadListener(FullAdLoader loader, Listener listener, Context context, String adUnitId) {
        this.loader = loader;
        this.listener = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClosed() {
        Log.d("AdMobAds", " NewEngine loadFullAdsOnLaunch Jordan admob_showFullAds closed ");
        listener.onClosed();
        loader.reloadFullAd(context, adUnitId, listener,false);
    }
}
