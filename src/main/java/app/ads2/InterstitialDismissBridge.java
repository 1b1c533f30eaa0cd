/*
 * Bridges the ad SDK's interstitial callbacks to the app's Listener; only a dismissal is
 * forwarded, as onClosed, and display, error, load, click and impression events are ignored.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.listener.Listener;

public class InterstitialDismissBridge implements InterstitialAdListener {
    public final Listener listener;

    public InterstitialDismissBridge(InterstitialHost group, Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closing the ad is the single signal the caller gets to continue.
        listener.onClosed();

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
