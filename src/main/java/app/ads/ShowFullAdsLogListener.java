/*
 * Listens to navigation full-screen ad display. Open and close are only logged, and each failure
 * increments the shared cursor and calls showNavigationFullAds with it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.util.AppUtils;

public class ShowFullAdsLogListener implements Listener {

    private final Activity context;
    private final AdCursor adCursor;
    private final AdManager mAdManager;

    public ShowFullAdsLogListener(AdManager adManager, AdCursor adCursor, Activity activity) {
        this.mAdManager = adManager;
        this.adCursor = adCursor;
        this.context = activity;
    }

    @Override
    public void onClosed() {
        Log.d("AHandler", "BBB NewEngine  showFullAds onFullAdClosed");
    }

    @Override
    public void onOpened() {
        Log.d("AHandler", "BBB NewEngine  showFullAds onFullAdLoaded");
    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        // A close notifies no one here; only failures cause further work, and the cursor is not
        // checked against any bound. The logged position is the one after the increment.
        adCursor.position++;
        mAdManager.showNavigationFullAds(context, adCursor);
        AppUtils.logDebugBuilder(new StringBuilder().append("BBB NewEngine  showFullAds onFullAdFailed ").append(adCursor.position)
                .append(" ").append(adNetwork.name()).append(" msg "), error, "AHandler");
    }
}
