/*
 * Handles the about button on MainActivityV2 through the shared AdManager instance: it first calls
 * showFullAds and then showAboutUs, both with the activity.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2AboutListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2AboutListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showFullAds(activity, false);
        AdManager.getInstance().showAboutUs(activity);
    }
}
