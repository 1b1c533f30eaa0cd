/*
 * On click, asks the shared AdManager to show the remove-ads screen for the main activity, then to
 * show a full-screen ad with its flag false.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityRemoveAdsListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityRemoveAdsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AdManager.getInstance().showRemoveAds(activity);
        AdManager.getInstance().showFullAds(activity, false);
    }
}
