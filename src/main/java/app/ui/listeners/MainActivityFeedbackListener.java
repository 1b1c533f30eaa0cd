/*
 * Handles a drawer feedback tap. It logs an analytics event, requests a full-screen ad with its
 * flag false, then opens the feedback dialog labelled with the send_feedback string.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.ads2.AdsHelper;

import app.ads.AdManager;
import analytics.util.AnalyticsHelper;

import com.drasator.shareall.R;

public class MainActivityFeedbackListener implements View.OnClickListener 
{
    public final Activity activity;

    public MainActivityFeedbackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_Feedback");
        AdManager.getInstance().showFullAds(activity, false);
        // A new AdsHelper is created on each click.
        new AdsHelper().showFeedbackDialog(activity, activity.getString(R.string.send_feedback));
    }
}
