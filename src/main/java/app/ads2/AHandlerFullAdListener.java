/*
 * Forwards AdMob full-screen ad events for one ad unit to the app's Listener, and starts the next
 * load when the ad closes. Load success and load failure reach the listener only when
 * notifyListener is set. A close is always forwarded, and then the loader is asked to reload the
 * same ad unit with the stored context.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import app.ads.AdNetwork;
import app.listener.Listener;

import com.google.android.gms.ads.AdListener;

public class AHandlerFullAdListener extends AdListener {
    public final FullAdLoader loader;
    public final boolean notifyListener;
    public final Listener listener;
    public final Context context;
    public final String adUnitId;

    public AHandlerFullAdListener(FullAdLoader loader, boolean notifyListener, Listener listener, Context context, String adUnitId) {
        this.loader = loader;
        this.notifyListener = notifyListener;
        this.listener = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded() {
        if (notifyListener) {
            listener.onOpened();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        if (notifyListener) {
            // The integer error code is sent as its decimal text, so code 3 becomes "3".
            listener.onEvent(AdNetwork.FULL_ADS_ADMOB, String.valueOf(i));
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
        Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onAdClosed >> ");
        listener.onClosed();
        loader.reloadFullAd(context, adUnitId, listener,false);
    }
}
