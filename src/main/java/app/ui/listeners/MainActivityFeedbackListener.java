package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import app.analytics.AnalyticsHelper;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityFeedbackListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityFeedbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_Feedback");
        // The ad is requested before the feedback action runs.
        AdManager.getInstance().showFullAds(activity, false);
        MainActivity.accessAppActions(activity).sendFeedback(activity);
    }
}
