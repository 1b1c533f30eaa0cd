/*
 * Drives the full-screen ad shown at launch. A close ends the flow through onFullAdsFinished with
 * the dismissable. Failures walk the shared cursor through AppSettings.launchAdList until an entry
 * works or the list is used up, which also ends the flow.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.listener.Dismissable;
import app.listener.Listener;
import app.model.AdCursor;
import app.ads.AdNetwork;
import app.promo2.AppSettings;

public class LaunchFullAdsListener implements Listener {

    private final Activity context;
    private final AdCursor adCursor;
    private final Dismissable dismissable;
    private final AdManager adManager;

    public LaunchFullAdsListener(AdManager adManager, AdCursor adCursor, Activity activity, Dismissable dismissable) {
        this.adManager = adManager;
        this.adCursor = adCursor;
        this.context = activity;
        this.dismissable = dismissable;
    }

    @Override
    public void onClosed() {
        Log.d("AHandler", "AAA NewEngine loadFullAdsOnLaunch onAdClosed. ");
        adManager.onFullAdsFinished(context, dismissable);
    }

    @Override
    public void onOpened() {
        System.out.println("AAA NewEngine loadFullAdsOnLaunch onFullAdLoaded");
    }

    @Override
    public void onEvent(AdNetwork adNetwork, String error) {
        // The log records the failed position before it is advanced.
        int position = adCursor.position;
        Log.d("AHandler", "AAA NewEngine loadFullAdsOnLaunch onAdFailed " + position + " " + adNetwork + " msg " + error + "   " + AppSettings.launchAdList.size());
        int next = position + 1;
        adCursor.position = next;
        // With two entries, a failure at 1 gives 2, equal to the size, so the flow finishes rather
        // than trying another load.
        if (next >= AppSettings.launchAdList.size()) {
            adManager.onFullAdsFinished(context, dismissable);
        } else {
            adManager.loadFullAdsOnLaunch(context, adCursor, dismissable);
        }
    }
}
