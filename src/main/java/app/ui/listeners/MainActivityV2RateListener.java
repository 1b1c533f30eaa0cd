package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;

import app.ads.AdManager;

public class MainActivityV2RateListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2RateListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showFullAds(activity, false);
        // Tab 3 is reselected only when the pager exists and already shows it; the rate prompt
        // shows regardless.
        if (activity.viewPager != null && activity.viewPager.getCurrentItem() == 3) {
            activity.viewPager.setCurrentItem(3);
        }
        MainActivityV2.getPromptHelper(activity).showRateApp(activity, false);
    }
}
