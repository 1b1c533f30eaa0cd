package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import com.drasator.shareall.activity.MainActivityV2;

public class MainAdRefreshListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainAdRefreshListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showFullAds(activity, false);
        // Shows an interstitial, then asks AdManager to preload, in that order; this click
        // navigates nowhere.
        AdManager.getInstance().showAboutUs(activity);
    }
}
