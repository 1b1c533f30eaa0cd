/*
 * Handles the drawer's rate item. It logs the tap, closes the start-side drawer if it is open,
 * then shows the rate prompt through the main activity's reward helper.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import analytics.util.AnalyticsHelper;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityRateListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_RateApps");
        // The null check covers an activity with no drawer. GravityCompat.START targets the
        // start-side drawer in either layout direction.
        if(MainActivity.getNavDrawer(activity)!=null && MainActivity.getNavDrawer(activity).isDrawerOpen(GravityCompat.START))
        {
            MainActivity.getNavDrawer(activity).closeDrawer(GravityCompat.START);
        }
        MainActivity.getRewardHelper(activity).showRateApp(activity, false);
    }
}
