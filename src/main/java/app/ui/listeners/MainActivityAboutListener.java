/*
 * Handles the about item of the main activity's drawer. It logs an analytics event for the tap,
 * then asks the shared AdManager instance to show the about screen for that activity.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import analytics.util.AnalyticsHelper;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityAboutListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityAboutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_Abountus");
        AdManager.getInstance().showAboutUs(activity);
    }
}
