/*
 * Drawer "more apps" handler that logs an analytics event and then has a new AdsHelper show its
 * more-apps content for the main screen.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;

import app.ads2.AdsHelper;
import analytics.util.AnalyticsHelper;

public class MoreAppsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreAppsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_MoreApps");
        AdsHelper helper = new AdsHelper();
        helper.showMoreApps(activity);
    }
}
