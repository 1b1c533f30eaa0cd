/*
 * When the ad closes, this finishes the hosting TransLaunchFullAdsActivity and then runs its
 * static checkAfterFullAds on that same finishing instance.
 */
package app.ads3;

import app.listener.Dismissable;

import com.app.share.engine.TransLaunchFullAdsActivity;

public class AdClosedFinish implements Dismissable {

    public final TransLaunchFullAdsActivity activity;


    public AdClosedFinish(TransLaunchFullAdsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClosed() {
        activity.finish();
        TransLaunchFullAdsActivity.checkAfterFullAds(activity);
    }
}
