/*
 * Reacts only to failures of a forced full-screen ad load. Open and close are ignored, and each
 * failure advances the shared cursor and calls loadForceFullAds again.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;

public class ForceFullAdsListener implements Listener {

    private final Activity context;
    private final AdCursor adCursor;
    private final AdManager mAdManager;

    public ForceFullAdsListener(AdManager adManager, AdCursor adCursor, Activity activity) {
        this.mAdManager = adManager;
        this.adCursor = adCursor;
        this.context = activity;
    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onOpened() {

    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        // The new position is stored in the cursor before the retry and is not checked against any
        // list size here.
        int position = adCursor.position + 1;
        adCursor.position = position;
        mAdManager.loadForceFullAds(context, adCursor);
        Log.d("AHandler", "NewEngine loadForceFullAds onAdFailed " + position + " " + adNetwork + " msg " + error);
    }
}
