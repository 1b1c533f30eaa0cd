/*
 * Listens to one attempt at caching a full-screen ad for exit. Open and close events are only
 * logged, while a failure moves the shared cursor forward and calls loadExitCacheFullAds again
 * with it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;

public class ExitCacheFullAdsListener implements Listener {

    private final AdManager adManager;
    private final AdCursor adCursor;
    private final Activity context;

    public ExitCacheFullAdsListener(AdManager adManager, AdCursor adCursor, Activity activity) {
        this.adManager = adManager;
        this.adCursor = adCursor;
        this.context = activity;
    }

    @Override
    public void onClosed() {
        Log.d("AHandler", "NewEngine loadExitCacheFullAds onClosedFullAds  >>>>> 003");
    }

    @Override
    public void onOpened() {
        System.out.println("NewEngine loadExitCacheFullAds.onFullAdLoaded");
    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        // The incremented position, for example 1 after a failure at 0, is stored before the call
        // so the manager reads it; no bound is checked here.
        int position = adCursor.position + 1;
        adCursor.position = position;
        adManager.loadExitCacheFullAds(context, adCursor);
        Log.d("AHandler", "NewEngine loadExitCacheFullAds onAdFailed " + position + " " + adNetwork + " msg " + error);
    }
}
