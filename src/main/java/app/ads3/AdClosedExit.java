/*
 * Dismiss callback for a full-screen ad shown on exit. When the ad closes, it finishes the hosting
 * TransLaunchFullAdsActivity and then passes that same activity to AdManager's exit handling.
 */
package app.ads3;

import android.util.Log;

import app.ads.AdManager;

import app.listener.Dismissable;

import com.app.share.engine.TransLaunchFullAdsActivity;

public class AdClosedExit implements Dismissable {

    public final TransLaunchFullAdsActivity activity;


    public AdClosedExit(TransLaunchFullAdsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClosed() {
        Log.d("AHandler","TransLaunchFullAdsActivity onClosedFullAds adclosed on exit >>>>>> 00223..");
        activity.finish();
        AdManager.getInstance().handleExit(activity);
    }
}
