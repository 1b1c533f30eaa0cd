/*
 * Drives the full-screen ad shown on exit. Closing the ad hands control to onFullAdsFinished with
 * the fallback, and each failure moves the shared cursor to the next entry of
 * AppSettings.exitAdList. When the list runs out the same finish path is taken, so the fallback is
 * reached either by a closed ad or by running through every entry.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.listener.Dismissable;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.promo2.AppSettings;
import app.util.AppUtils;

public class ExitFullAdsListener implements Listener {

    private final AdManager adManager;
    private final Activity context;
    private final Dismissable fallbackListener;
    private final AdCursor adCursor;

    public ExitFullAdsListener(AdManager adManager, AdCursor adCursor, Activity activity, Dismissable fallbackListener) {
        this.adManager = adManager;
        this.adCursor = adCursor;
        this.context = activity;
        this.fallbackListener = fallbackListener;
    }

    @Override
    public void onClosed() {
        Log.d("AHandler", "Hello showFullAdsOnExit fullads checked 004");
        adManager.onFullAdsFinished(context, fallbackListener);
    }

    @Override
    public void onOpened() {
        Log.d("AHandler", "Hello showFullAdsOnExit fullads checked 002");
    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        int position = adCursor.position + 1;
        AppUtils.logDebugBuilder(new StringBuilder().append("NewEngine loadFullAdsOnExit onAdFailed ").append(position).append(" ")
                .append(adNetwork).append(" msg "), error, "AHandler");
        adCursor.position = position;
        // With three entries, a failure at position 2 gives 3, which ends the chain instead of
        // loading an entry that does not exist.
        if (position >= AppSettings.exitAdList.size()) {
            adManager.onFullAdsFinished(context, fallbackListener);
        } else {
            adManager.loadFullAdsOnExit(context, adCursor, fallbackListener);
        }
    }
}
