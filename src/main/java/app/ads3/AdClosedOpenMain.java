/*
 * Dismiss callback that, once the full-screen ad closes, finishes the hosting
 * TransLaunchFullAdsActivity and opens MainActivity through the activity's static launchActivity
 * helper.
 */
package app.ads3;

import android.util.Log;

import app.listener.Dismissable;

import com.app.share.engine.TransLaunchFullAdsActivity;
import com.drasator.shareall.activity.MainActivity;

public class AdClosedOpenMain implements Dismissable {

    public final TransLaunchFullAdsActivity activity;


    public AdClosedOpenMain(TransLaunchFullAdsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClosed() {
        // finish() only schedules the close, so the activity can still serve as the launch context
        // on the next line.
        activity.finish();
        Log.d("AHandler", "TransLaunchFullAdsActivity onClosedFullAds adclosed >>>>>> 00223");
        TransLaunchFullAdsActivity.launchActivity(activity, MainActivity.class);
    }
}
