/*
 * Shows the rate-app prompt for MoreActivity when the bound view is clicked, using AdsHelper's
 * showRateApp.
 */
package app.ui.listeners;

import android.view.View;

import app.ads2.AdsHelper;

import com.drasator.shareall.activity.MoreActivity;

public class MoreActivityRateListener implements View.OnClickListener 
{
    public final MoreActivity activity;

    public MoreActivityRateListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new AdsHelper is created on each click.
        final AdsHelper adsHelper = new AdsHelper();
        adsHelper.showRateApp(activity);
    }
}
