/*
 * Follows the caching of a navigation full-screen ad. Load and close are only printed, and each
 * failure moves the shared cursor on and calls loadNavigationCacheFullAds again.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;

public class NavigationCacheFullAdsListener implements Listener {

    private final Activity context;
    private final AdCursor adCursor;
    private final AdManager mAdManager;

    public NavigationCacheFullAdsListener(AdManager adManager, AdCursor adCursor, Activity activity) {
        this.mAdManager = adManager;
        this.context = activity;
        this.adCursor = adCursor;
    }

    @Override
    public void onClosed() {
        System.out.println("BBB AHandler.onFullAdClosed");
    }

    @Override
    public void onOpened() {
        System.out.println("BBB AHandler.onFullAdLoaded");
    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        // The position is stored before the retry so the manager reads it, for example 2 after a
        // failure at 1, and no bound is checked here.
        int position = adCursor.position + 1;
        adCursor.position = position;
        mAdManager.loadNavigationCacheFullAds(context, adCursor);
        Log.d("AHandler", "BBB NewEngine loadNavigationCacheFullAds onAdFailed " + position + " " + adNetwork + " msg " + error);
    }
}
