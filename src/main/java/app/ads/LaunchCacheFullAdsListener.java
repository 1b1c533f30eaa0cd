/*
 * Watches the caching of a launch full-screen ad. When the ad loads, the optional completion
 * callback fires; when a load fails, the shared cursor moves on and loadLaunchCacheFullAds is
 * called again with the same callback.
 */
package app.ads;

import android.app.Activity;
import app.listener.CompletionListener;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.util.AppUtils;

public class LaunchCacheFullAdsListener implements Listener {

    private final Activity context;
    private final CompletionListener listener;
    private final AdCursor adCursor;
    private final AdManager mAdManager;

    public LaunchCacheFullAdsListener(AdManager adManager, CompletionListener completionListener, AdCursor adCursor, Activity context) {
        this.mAdManager = adManager;
        this.context = context;
        this.listener = completionListener;
        this.adCursor = adCursor;
    }

    @Override
    public void onClosed() {
        System.out.println("AAA NewEngine loadLaunchCacheFullAds onFullAdClosed");
    }

    @Override
    public void onOpened() {
        // The callback may be null; completion is signalled on load, not on close.
        if (listener != null) {
            listener.onCompleted();
        }
        System.out.println("AAA NewEngine loadLaunchCacheFullAds onFullAdLoaded");
    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        int position = adCursor.position + 1;
        adCursor.position = position;
        // Passing the listener on keeps the completion callback across retries, so it can still
        // fire once a later entry loads.
        mAdManager.loadLaunchCacheFullAds(context, adCursor, listener);
        AppUtils.logDebugBuilder(new StringBuilder().append("AAA NewEngine loadLaunchCacheFullAds onAdFailed ").append(position)
                .append(" ").append(adNetwork).append(" msg "), error, "AHandler");
    }
}
