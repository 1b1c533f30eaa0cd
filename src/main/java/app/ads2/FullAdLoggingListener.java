/*
 * Forwards AdMob full-screen ad events for one ad unit to the app's Listener, with debug logging
 * at each step. Load results reach the listener only when notifyListener is set. A close is always
 * forwarded, and then reloadFullAdAlt is asked for the next ad on the same unit.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import app.ads.AdNetwork;
import app.listener.Listener;

import com.google.android.gms.ads.AdListener;

public class FullAdLoggingListener extends AdListener {
    public final FullAdLoader loader;
    public final boolean notifyListener;
    public final Listener listener;
    public final Context context;
    public final String adUnitId;

    public FullAdLoggingListener(FullAdLoader loader, boolean notifyListener, Listener listener, Context context, String adUnitId) {
        this.loader = loader;
        this.notifyListener = notifyListener;
        this.listener = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdMobAds", "Hello onAdLeftApplication  adclosed >>>>>> 0088" + notifyListener);
        if (notifyListener) {
            listener.onOpened();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failure passes the numeric error code on as text, so code 2 arrives as "2". Opened and
        // left-application events are only logged.
        if (notifyListener) {
            listener.onEvent(AdNetwork.FULL_ADS_ADMOB, String.valueOf(i));
        }
    }

    @Override
    public void onAdOpened() {
        Log.d("AdMobAds", "Hello onAdLeftApplication  adclosed >>>>>> 0099");
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("AdMobAds", "Hello onAdLeftApplication  adclosed >>>>>>");
    }

    @Override
    public void onAdClosed() {
        Log.d("AdMobAds", "Hello onAdLeftApplication  adclosed >>>>>> 002");
        listener.onClosed();
        loader.reloadFullAdAlt(context, adUnitId, listener, false);
    }


}
