/*
 * Shows a full-screen ad and reports its end. A close calls onFullAdsFinished with the listener
 * given by the caller. A failure increments the shared cursor and calls showFullAds again with the
 * same listener, so that listener is still reached after later attempts.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.listener.Dismissable;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.util.AppUtils;

public class ShowFullAdsListener implements Listener {

    private final AdManager mAdManager;
    private final Activity context;
    private final Dismissable showListener;
    private final AdCursor adCursor;

    public ShowFullAdsListener(AdManager adManager, AdCursor adCursor, Activity activity, Dismissable showListener) {
        this.mAdManager = adManager;
        this.adCursor = adCursor;
        this.context = activity;
        this.showListener = showListener;
    }

    @Override
    public void onClosed() {
        mAdManager.onFullAdsFinished(context, showListener);
    }

    @Override
    public void onOpened() {
        Log.d("AHandler", "NewEngine  showFullAds onFullAdLoaded");
    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        // The increment happens in place before the retry, and the log after it records the new
        // position.
        adCursor.position++;
        mAdManager.showFullAds(context, adCursor, showListener);
        AppUtils.logDebugBuilder(new StringBuilder().append("NewEngine  showFullAds onFullAdFailed ").append(adCursor.position)
                .append(" ").append(adNetwork.name()).append(" msg "), error, "AHandler");
    }
}
