/*
 * On click, prints a debug line, then shows the rate-app prompt for MainActivityV2 through a new
 * AdsHelper.
 */
package app.ui.listeners;

import android.view.View;

import app.ads2.AdsHelper;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2CpCacheRateListener implements View.OnClickListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2CpCacheRateListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        System.out.println("ding checked check 01");
        AdsHelper adsHelper = new AdsHelper();
        adsHelper.showRateApp(activity);
    }
}
